/*
 * Tests the crop screens on real PNGs drawn with native graphics. CropActivity gets its source
 * image as intent data. It is configured through fixed-ratio rows, through material preferences
 * found by key with pref, and through list dialogs picked with choose. The results are read back
 * from CropIwaView's overlay and image configs and from the activity's save settings. Crop done
 * writes the image and passes its URI to the editor. The manual shape hands over to
 * ManualCropActivity, which crops to a traced outline, and results from the editor or the manual
 * crop finish the calling activity.
 */
package com.vallerel.minovan.cropimage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.steelkiwi.cropiwa.AspectRatio;
import com.steelkiwi.cropiwa.CropIwaView;
import com.steelkiwi.cropiwa.shape.CropIwaOvalShape;
import com.steelkiwi.cropiwa.shape.CropIwaRectShape;
import com.steelkiwi.cropiwa.shape.CropIwaShape;
import com.vallerel.minovan.CreatePackTest;
import com.vallerel.minovan.R;
import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;
import com.yarolegovich.mp.AbsMaterialPreference;
import com.yarolegovich.mp.MaterialSeekBarPreference;

import app.crop.ratio.AspectRatioAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    /** A 200x200 PNG, red, in the files dir. */
    private static Uri image() throws Exception {
        // Each call rewrites the same source.png with a 200x200 red image.
        Context context = RuntimeEnvironment.getApplication();
        return Uri.fromFile(CreatePackTest.writeImage(new File(context.getFilesDir(), "source.png"), 200, 200, Color.RED));
    }

    /** Decodes through a stream: BitmapFactory.decodeFile's descriptor handling fails under surefire. */
    private static Bitmap decode(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Builds a fully set up CropActivity with the red image as its intent data.
     */
    private static CropActivity startCrop() throws Exception {
        return Robolectric.buildActivity(CropActivity.class, new Intent().setData(image())).setup().get();
    }

    private static AbsMaterialPreference pref(View view, int keyRes) {
        // Depth-first search: a match is a preference view whose key equals the string resource;
        // the first match in child order wins, and null means none in this subtree.
        if (view instanceof AbsMaterialPreference && view.getContext().getString(keyRes).equals(((AbsMaterialPreference) view).key)) {
            return (AbsMaterialPreference) view;
        }
        // Leaf views fail the ViewGroup test, which ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AbsMaterialPreference found = pref(((ViewGroup) view).getChildAt(i), keyRes);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the preference and picks the dialog's item. */
    private static void choose(Activity activity, int keyRes, int item) {
        pref(activity.getWindow().getDecorView(), keyRes).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Clicks list row item with a null view and the position doubling as the id, which is what
        // the dialog's item listener receives.
        dialog.getListView().performItemClick(null, item, item);
    }

    @Test
    public void ratioAndPreferencesChangeCropViewAndSaveConfig() throws Exception {
        CropActivity activity = startCrop();
        CropIwaView crop = activity.cropView;
        View root = activity.getWindow().getDecorView();
        RecyclerView ratios = activity.findViewById(R.id.fixed_ratio_list);
        // Row 0 holds the 3:2 ratio.
        ratios.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.aspect_ratio_preview).performClick();
        assertEquals(new AspectRatio(3, 2), crop.configureOverlay().getAspectRatio());
        // 3 / 2 = 1.5: the crop rect takes the chosen ratio.
        assertEquals(1.5f, crop.cropRect.width() / crop.cropRect.height(), 0.01f);

        // One click on each of these five preferences; the asserts below give the state these
        // clicks must leave.
        pref(root, R.string.key_draw_grid).performClick();
        pref(root, R.string.key_dashed_grid).performClick();
        pref(root, R.string.key_enable_translate_gesture).performClick();
        pref(root, R.string.key_enable_scale_gesture).performClick();
        pref(root, R.string.key_dynamic_crop).performClick();
        assertFalse(crop.configureOverlay().shouldDrawGrid());
        // The dashed grid shows as a path effect on the grid paint.
        assertNotNull(crop.configureOverlay().getCropShape().getGridPaint().getPathEffect());
        assertFalse(crop.configureImage().isImageTranslationEnabled());
        assertFalse(crop.configureImage().isImageScaleEnabled());
        assertTrue(crop.configureOverlay().isDynamicCrop());
        // With dynamic crop on, the fixed-ratio list is gone.
        assertEquals(View.GONE, ratios.getVisibility());

        // Blue (item 5) for each colour
        choose(activity, R.string.key_overlay_color, 5);
        choose(activity, R.string.key_border_color, 5);
        choose(activity, R.string.key_corner_color, 5);
        choose(activity, R.string.key_grid_color, 5);
        // Item 5's colour, set for the overlay, border, corner and grid alike.
        int blue = 0xFF2196F3;
        assertArrayEquals(new int[]{blue, blue, blue, blue}, new int[]{crop.configureOverlay().getOverlayColor(), crop.configureOverlay().getBorderColor(),
                crop.configureOverlay().getCornerColor(), crop.configureOverlay().getGridColor()});
        // The shape's grid paint follows the grid colour too.
        assertEquals(blue, crop.configureOverlay().getCropShape().getGridPaint().getColor());

        MaterialSeekBarPreference scale = activity.findViewById(R.id.scale_seek_bar);
        // The seek bar and the image scale stay linked both ways as a percentage: 50 sets 0.5, and
        // a scale of 0.3 shows as 30.
        scale.setValue(50);
        assertEquals(0.5f, crop.configureImage().getScale(), 0.001f);
        crop.configureImage().setScale(0.3f).apply();
        assertEquals(30, scale.getValue());

        ((MaterialSeekBarPreference) pref(root, R.string.key_quality)).setValue(40);
        // Save-format item 2 is WEBP; quality 40 and this format both reach the built save
        // options.
        choose(activity, R.string.key_save_format, 2);
        assertEquals(40, activity.settings.saveOptions.build().getQuality());
        assertEquals(Bitmap.CompressFormat.WEBP, activity.settings.saveOptions.build().getCompressFormat());
    }

    @Test
    public void aRatioRowRecycledForAnotherRatioIsNotSelected() throws Exception {
        CropActivity activity = startCrop();
        RecyclerView ratios = activity.findViewById(R.id.fixed_ratio_list);
        RecyclerView.ViewHolder row = ratios.findViewHolderForAdapterPosition(0);
        View preview = row.itemView.findViewById(R.id.aspect_ratio_preview);
        // Selects row 0, then rebinds the same holder to position 3, as recycling would.
        preview.performClick();
        ((AspectRatioAdapter) ratios.getAdapter()).onBindViewHolder(row, 3);
        // The rebound row must drop the selected state it had for ratio 0.
        assertFalse(preview.isSelected());
        preview.performClick();
        // Clicking it now chooses position 3's ratio, 1:1.
        assertEquals(new AspectRatio(1, 1), activity.cropView.configureOverlay().getAspectRatio());
    }

    @Test
    public void fixedRatioCropStaysInsideThePicture() throws Exception {
        // A 600x400 picture, wider than tall.
        File wide = CreatePackTest.writeImage(new File(RuntimeEnvironment.getApplication().getFilesDir(), "wide.png"), 600, 400, Color.RED);
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, new Intent().setData(Uri.fromFile(wide))).setup().get();
        // a drag far to the right stops where the picture's left edge meets the crop area's
        long t = SystemClock.uptimeMillis();
        activity.cropView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Moves from x 10 to x 2000 in a single step.
        activity.cropView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2000, 10, 0));
        activity.findViewById(R.id.crop_done).performClick();
        Bitmap square = decode(Uri.parse(shadowOf(activity).getNextStartedActivity().getStringExtra("imagePath")).getPath());
        // The saved crop is square and its corner pixel is still red, so no area outside the
        // picture was taken in.
        assertEquals(square.getWidth(), square.getHeight());
        assertEquals(Color.RED, square.getPixel(0, 0));
    }

    @Test
    public void shapesAreCroppedIntoTheEditor() throws Exception {
        CropActivity activity = startCrop();
        CropIwaView crop = activity.cropView;
        // Keeps the rectangle shape to check that it is cut off from the overlay after the switch.
        CropIwaShape rect = crop.configureOverlay().getCropShape();
        // Item 1 is the oval shape.
        choose(activity, R.string.key_crop_shape, 1);
        assertTrue(crop.configureOverlay().getCropShape() instanceof CropIwaOvalShape);
        // the old shape no longer follows the overlay's colours
        crop.configureOverlay().setGridColor(Color.GREEN).apply();
        assertNotEquals(Color.GREEN, rect.getGridPaint().getColor());

        activity.findViewById(R.id.crop_done).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditorMainAppEditImage.class.getName(), editor.getComponent().getClassName());
        // Done starts the editor with the crop flag set and the cropped file's URI string under
        // imagePath.
        assertTrue(editor.getBooleanExtra("crop", false));
        Bitmap oval = decode(Uri.parse(editor.getStringExtra("imagePath")).getPath());
        // The pixel at (1,1) lies outside the oval and is transparent, while the centre keeps the
        // red.
        assertEquals(0, Color.alpha(oval.getPixel(1, 1)));
        assertEquals(Color.RED, oval.getPixel(oval.getWidth() / 2, oval.getHeight() / 2));

        choose(activity, R.string.key_crop_shape, 0);
        assertTrue(crop.configureOverlay().getCropShape() instanceof CropIwaRectShape);

        // Item 2 opens ManualCropActivity instead of selecting a shape, passing the source URI
        // under the empty-string key.
        choose(activity, R.string.key_crop_shape, 2);
        Intent manual = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManualCropActivity.class.getName(), manual.getComponent().getClassName());
        assertEquals(activity.getIntent().getData(), manual.getParcelableExtra(""));

        Intent result = new Intent().putExtra("imagePath", "/x.png");
        // A manual crop result is passed on unchanged, as the same Intent object, as this
        // activity's RESULT_OK result, and the activity finishes.
        shadowOf(activity).receiveResult(manual, Activity.RESULT_OK, result);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertSame(result, shadowOf(activity).getResultIntent());
    }

    @Test
    public void freeHandCropKeepsInsideOfDrawnOutline() throws Exception {
        ManualCropActivity activity = Robolectric.buildActivity(ManualCropActivity.class,
                new Intent().putExtra("", image())).setup().get();
        View view = activity.cropView;
        // The crop view's laid-out size; every touch below is placed relative to its middle.
        float w = view.getWidth(), h = view.getHeight();
        long t = SystemClock.uptimeMillis();
        // A tap has no area: no outline
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 2, h / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w / 2, h / 2, 0));
        // Done with no outline shows a toast and starts nothing.
        activity.findViewById(R.id.manual_crop_done).performClick();
        assertEquals("Draw around the part to keep", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A triangle: top centre, bottom right, bottom left of the middle of the view.
        float[][] points = {{w / 2, h / 2 - 50}, {w / 2 + 50, h / 2 + 50}, {w / 2 - 50, h / 2 + 50}};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0][0], points[0][1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, points[1][0], points[1][1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, points[2][0], points[2][1], 0));
        // The down event, two moves and the up event trace the three corners in one stroke.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, points[2][0], points[2][1], 0));
        activity.findViewById(R.id.manual_crop_done).performClick();

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditorMainAppEditImage.class.getName(), editor.getComponent().getClassName());
        // The manual crop passes its output to the editor as a Uri under the empty-string key.
        Bitmap cropped = decode(((Uri) editor.getParcelableExtra("")).getPath());
        // Half the width at three quarters of the height falls in the triangle's wide lower part
        // and is expected red; the pixel near the top-left corner is expected transparent.
        assertEquals(Color.RED, cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() * 3 / 4));
        assertEquals(0, Color.alpha(cropped.getPixel(2, 2)));

        // An editor result finishes the manual crop screen.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
    }
}
