/*
 * Runs the app's screens in one Robolectric pass. It builds the first activity from system
 * properties, then repeatedly drains the main looper and replaces the current activity with any
 * activity it has just started. Only that current-activity reference carries state from step to
 * step. When the loop ends, whichever activity is current has its window views walked for text and
 * its decor view drawn into a bitmap.
 */
package app.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here (not a test: surefire's default includes skip it).
 * Starts the manifest's launcher, or -Dactivity=NAME with -Dextra=key=value, follows the screens it
 * opens, prints the texts on screen and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Robolectric's app has no native library folder; SoLoader (Fresco) needs one
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File("target").getAbsolutePath();
        // The property must name a class on the test classpath that extends Activity:
        // Class.forName throws for an unknown name, and asSubclass throws ClassCastException for
        // any other class.
        Class<?> cls = Class.forName(System.getProperty("activity", "com.vallerel.minovan.SplashActivity"));
        Intent intent = new Intent();
        String extra = System.getProperty("extra", "");
        // Only the first '=' splits key from value, so -Dextra=url=a=b gives key "url" and value
        // "a=b"; a value without '=' adds no extra at all.
        if (extra.contains("=")) {
            intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        Activity activity = (Activity) Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
        // At most 100 rounds with a 100 ms sleep each. A round with no new start stops the loop
        // once the screen is finishing or after round 20, so only a chain of starts can carry it
        // on toward the cap.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component, such as an implicit one, is not followed, and the
            // loop treats the round as having no new start.
            if (next != null && next.getComponent() != null) {
                activity = (Activity) Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } else if (activity.isFinishing() || i > 20) {
                break;
            }
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        // An activity that was never laid out has width or height 0, which createBitmap rejects,
        // so each side is floored at 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        // Creates target when absent; when the folder already exists, mkdirs returns false and
        // nothing changes.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + out.getAbsolutePath());
    }

    /**
     * Walks depth first in child order. A view that is not VISIBLE is skipped together with its
     * whole subtree, and a TextView with empty text prints nothing. Buttons and edit fields are
     * TextViews, so their text is printed as well.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
