package tmph4;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H4ShotTmp {
    static void shot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/h4/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shot() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        File f = new File(app.getFilesDir(), "s.png");
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF43A047);
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        ImageEditorMainAppEditImage e = Robolectric.buildActivity(ImageEditorMainAppEditImage.class, new Intent(app, ImageEditorMainAppEditImage.class)
                .putExtra("crop", true).putExtra("imagePath", Uri.fromFile(f).toString())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shot(e.getWindow().getDecorView(), "editor.png");
        e.toolsRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.EditText t = ((androidx.fragment.app.DialogFragment) e.getSupportFragmentManager().getFragments().get(0)).requireView().findViewById(com.vallerel.minovan.R.id.add_text_edit_text);
        t.setText("Hello");
        ((androidx.fragment.app.DialogFragment) e.getSupportFragmentManager().getFragments().get(0)).requireView().findViewById(com.vallerel.minovan.R.id.add_text_done_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        e.textStickerManager.stickers.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot(e.getWindow().getDecorView(), "editor_text.png");
        e.textStickerManager.stickers.get(0).editButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot(e.textStickerManager.stickers.get(0).getTextEditorSheet().requireDialog().getWindow().getDecorView(), "sheet.png");
    }
}
