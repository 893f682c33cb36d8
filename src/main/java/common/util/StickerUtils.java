/*
 * Static helpers with no shared state: path joining and unit conversion, view inflation, text
 * colour, opening a URL in another app, and copying a stream into a private file.
 */
package common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small shared helpers that the build had merged into unrelated classes.
 */
public final class StickerUtils {

    private StickerUtils() {
    }

    public static String joinPath(String first, String second) {
        // The strings are joined as they are, with no separator added, so any slash must already
        // be in one of them.
        return first + second;
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The parent only provides the context; attachment goes to root as the attach flag says.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static float dpToPx(Context context, int dp) {
        // Scales by the display density, for example 8 dp on a density-2 screen gives 16 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Copies a shared stream into the app's files folder under fileName and returns the file's path.
     */
    public static String saveStream(InputStream in, Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        // The caller's stream is closed here too, on success and on failure; a failure prints its
        // trace and returns an empty string instead of a path.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }
}
