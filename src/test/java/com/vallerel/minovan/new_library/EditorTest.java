/*
 * Robolectric tests that drive the image editor through its real views, starting the way the crop
 * screen starts it: a 100×100 PNG passed as a file URI under "imagePath" together with "crop".
 * Each test opens a fresh editor in open(). The helpers lay out RecyclerViews so their rows exist,
 * click tool rows, find the newest dialog fragment and send raw MotionEvents. The main looper is
 * then drained so posted work runs before the asserts. Results of activities started for a result
 * are fed back through the ShadowActivity, and the tests read the editor's own fields to check
 * brush, filter, emoji, text sticker, clip-art, camera, gallery, crop and save-on-exit behaviour.
 */
package com.vallerel.minovan.new_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.vallerel.minovan.CreatePackTest;
import com.vallerel.minovan.R;
import com.vallerel.minovan.stickers_new.MainActivityStickersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.sticker.maker.model.SelectedSticker;
import app.sticker.textedit.ClipArtTextView;
import app.sticker.textedit.FontAdapter;
import app.sticker.textedit.FontItem;
import app.sticker.textedit.StickerClipArtView;
import app.sticker.textedit.TextEditorSheet;
import ja.burhanrashid52.photoeditor.DrawingView;
import ja.burhanrashid52.photoeditor.ImageFilterView;

/** The image editor as the crop screen opens it: a PNG under "imagePath" with "crop". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h900dp")
public class EditorTest {
    /**
     * Used by the tests to reach the files directory, string and colour resources, shared
     * preferences and permission grants.
     */
    Application app;
    /**
     * The editor under test, rebuilt before every test so no sticker, stroke or dialog carries
     * over from one test to the next.
     */
    ImageEditorMainAppEditImage editor;
    /**
     * Records the activities the editor starts for a result and the result it finishes with, and
     * hands results back to it through receiveResult.
     */
    ShadowActivity shadow;

    @Before
    public void open() throws Exception {
        // The PNG is written inside the app's own files directory, so the editor can read it back
        // through a file URI.
        app = RuntimeEnvironment.getApplication();
        File source = CreatePackTest.writeImage(new File(app.getFilesDir(), "source.png"), 100, 100, 0xFF1E88E5);
        // setup() takes the activity through create, start and resume, so its views and tool list
        // exist before any test touches them.
        editor = Robolectric.buildActivity(ImageEditorMainAppEditImage.class, new Intent(app, ImageEditorMainAppEditImage.class)
                .putExtra("crop", true).putExtra("imagePath", Uri.fromFile(source).toString())).setup().get();
        shadow = shadowOf(editor);
    }

    void idle() {
        // Runs every task queued on the main looper, so posted work finishes before the next
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    View row(int id, int position) {
        RecyclerView list = editor.getWindow().getDecorView().findViewById(id);
        // A list that is not in the activity window is looked up in the dialog of the newest
        // fragment, as with the brush, text or sticker sheets.
        if (list == null) {
            list = lastDialog().requireDialog().findViewById(id);
        }
        // Without an explicit measure and layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null. The width is fixed at 1600 and the height
        // may grow to 1600, so the low positions the tests use get holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1600, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks a row of the bottom tool list and drains the looper. The positions the tests use are
     * 0 brush, 1 text, 2 eraser, 3 filter, 4 sticker sheet, 5 emoji and 6 sticker catalogue.
     */
    void tool(int position) {
        row(R.id.rvConstraintTools, position).performClick();
        idle();
    }

    DialogFragment lastDialog() {
        List<Fragment> fragments = editor.getSupportFragmentManager().getFragments();
        // Takes the last fragment as the one most recently shown. The cast throws if that fragment
        // is not a DialogFragment, and an empty list throws an index error.
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }

    <T extends View> T inDialog(int id) {
        return lastDialog().requireDialog().findViewById(id);
    }

    DrawingView drawing() {
        return editor.photoEditorView.getDrawingView$photoeditor_release();
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are the same, and meta state is 0. The event goes back to the
        // pool after dispatch, so it must not be kept.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * One down, move and up on the drawing view makes exactly one path.
     */
    void stroke() {
        touch(drawing(), MotionEvent.ACTION_DOWN, 10, 10);
        touch(drawing(), MotionEvent.ACTION_MOVE, 60, 40);
        touch(drawing(), MotionEvent.ACTION_UP, 60, 40);
    }

    Bitmap source() {
        // Assumes the source ImageView holds a BitmapDrawable, which is true once an image has
        // been set.
        return ((BitmapDrawable) editor.photoEditorView.getSource().getDrawable()).getBitmap();
    }

    <T> List<T> added(Class<T> type) {
        List<T> views = new ArrayList<>();
        for (int i = 0; i < editor.photoEditorView.getChildCount(); i++) {
            // Keeps only the direct children of the editor view that are instances of the type, in
            // child order. Stickers nested deeper are not counted.
            if (type.isInstance(editor.photoEditorView.getChildAt(i))) views.add(type.cast(editor.photoEditorView.getChildAt(i)));
        }
        return views;
    }

    /** Back on the edited image, which asks through a dialog. */
    AlertDialog exitDialog() {
        // The dialog is read from the shadow's latest dialog, so it must be the one back just
        // opened.
        editor.onBackPressed();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Drags a slider's thumb to value (of 0..100) and draws it while held, which shows its value label. */
    static void slide(Slider slider, float value) {
        // The target x is the track start plus that share of the track width. For example, a
        // padding of 24 and a track of 400 give x = 24 + 400 × 50 / 100 = 224 for value 50.
        float y = slider.getHeight() / 2f, x = slider.getTrackSidePadding() + slider.getTrackWidth() * value / 100f;
        touch(slider, MotionEvent.ACTION_DOWN, slider.getTrackSidePadding(), y);
        touch(slider, MotionEvent.ACTION_MOVE, x, y);
        // The canvas is sized to the slider, so the slider must already be laid out. A zero width
        // or height would make createBitmap throw.
        slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)));
        touch(slider, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void brushSheetEraserUndoRedoAndDiscard() {
        // Checks that the 100-pixel-wide PNG from open() really became the editor's source.
        assertEquals(100, source().getWidth());
        tool(0);
        assertEquals("Brush", editor.labelText.getText().toString());
        assertTrue(editor.photoEditor.getBrushDrawableMode());
        // Swatch 4 of the colour strip is expected to set the brush colour to red_color_picker.
        row(R.id.rvColors, 4).performClick();
        idle();
        assertEquals(app.getColor(R.color.red_color_picker), editor.photoEditor.getBrushColor());
        // A second tap on the brush tool opens its sheet, whose opacity and size bars the next
        // lines drive.
        tool(0);
        ((SeekBar) inDialog(R.id.sbOpacity)).setProgress(50);
        ((SeekBar) inDialog(R.id.sbSize)).setProgress(40);
        // Progress 50 gives 127, which matches 255 × 50 / 100 with the fraction dropped.
        assertEquals(127, (int) drawing().getCurrentShapeBuilder().getShapeOpacity());
        assertEquals(40f, editor.photoEditor.getBrushSize(), 0f);
        stroke();
        // first holds the finished paths. One stroke leaves one of them.
        assertEquals(1, drawing().getDrawingPath().first.size());

        tool(2);
        assertEquals("Eraser Mode", editor.labelText.getText().toString());
        stroke();
        // The eraser stroke is the newest path, and it carries a transfer mode on its paint where
        // a brush stroke does not.
        assertNotNull(drawing().getDrawingPath().first.peek().getPaint().getXfermode());

        editor.findViewById(R.id.imgUndo).performClick();
        editor.findViewById(R.id.imgUndo).performClick();
        // Two undos remove both the brush and the eraser paths, and one redo brings back a single
        // path.
        assertEquals(0, drawing().getDrawingPath().first.size());
        editor.findViewById(R.id.imgRedo).performClick();
        assertEquals(1, drawing().getDrawingPath().first.size());

        // with edits, Close asks; Cancel keeps the editor, Discard leaves without a result
        editor.findViewById(R.id.imgClose).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.msg_save_image), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel must close the dialog and leave the editor running.
        assertFalse(dialog.isShowing() || editor.isFinishing());
        // Back with edits shows the same question, and its neutral button discards the edits.
        exitDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
    }

    @Test
    public void filterStripEmojiAndStickerSheet() {
        tool(3);
        assertEquals("Filter", editor.labelText.getText().toString());
        // The filter tool opens the filter strip, and this flag records that the strip is showing.
        assertTrue(editor.filterPanelVisible);
        row(R.id.rvFilterView, 1).performClick();
        // Picking filter 1 makes the editor's ImageFilterView visible.
        assertEquals(View.VISIBLE, added(ImageFilterView.class).get(0).getVisibility());
        // Back first closes the strip only
        editor.onBackPressed();
        assertFalse(editor.filterPanelVisible);
        assertFalse(editor.isFinishing());

        // Child count before anything is added, so each added emoji or sticker is counted as one
        // more child.
        int before = editor.photoEditorView.getChildCount();
        tool(5);
        TextView emoji = (TextView) row(R.id.rvEmoji, 0);
        // The first emoji row shows U+1F600, built here as its surrogate pair.
        assertEquals(new String(Character.toChars(0x1F600)), emoji.getText().toString());
        emoji.performClick();
        idle();
        assertEquals(before + 1, editor.photoEditorView.getChildCount());
        // Adding the emoji puts it in the editor's cache of added views.
        assertFalse(editor.photoEditor.isCacheEmpty());

        tool(4);
        row(R.id.rvSticker, 0).performClick();
        idle();
        assertEquals(before + 2, editor.photoEditorView.getChildCount());
        // After a sticker is picked the sticker sheet is gone, and no fragment remains.
        assertTrue(editor.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void textStickerTypedStyledRestyledDraggedAndDeleted() {
        tool(1);
        EditText input = inDialog(R.id.add_text_edit_text);
        input.setText("Hi");
        // Font row 2 sets the input's typeface. That instance is kept to check that the sticker
        // gets the same object.
        row(R.id.add_text_font_picker_recycler_view, 2).performClick();
        Typeface font = input.getTypeface();
        row(R.id.add_text_color_picker_recycler_view, 4).performClick();
        assertEquals(app.getColor(R.color.red_color_picker), input.getCurrentTextColor());
        inDialog(R.id.add_text_done_tv).performClick();
        idle();
        assertEquals(1, added(ClipArtTextView.class).size());
        ClipArtTextView sticker = editor.textStickerManager.stickers.get(0);
        // The sticker text is expected to carry a leading space before the typed "Hi".
        assertEquals(" Hi", sticker.getTextView().getText().toString());
        assertSame(font, sticker.getTextView().getTypeface());
        assertEquals(app.getColor(R.color.red_color_picker), sticker.getTextView().getCurrentTextColor());

        // a press selects it, a move drags it by the finger's travel
        touch(sticker, MotionEvent.ACTION_DOWN, 100, 100);
        touch(sticker, MotionEvent.ACTION_MOVE, 150, 160);
        assertEquals(0, editor.textStickerManager.selectedIndex);
        assertEquals(View.VISIBLE, sticker.deleteButton.getVisibility());
        // The move is 50 right and 60 down from the press, and the margins end at 50 and 60, so
        // the sticker starts at margin 0.
        assertEquals(50, sticker.layoutParams.leftMargin);
        assertEquals(60, sticker.layoutParams.topMargin);
        // its size bar's 0..100 sets the largest text size from 10 to 120
        touch(sticker.sizeSeekBar, MotionEvent.ACTION_DOWN, sticker.sizeSeekBar.getWidth(), 5);
        // Pressing at the right end of the bar takes it to its top value.
        assertEquals(120f, sticker.textView.getMaxTextSize(), 0f);
        // a second text takes the selection; selecting the first again brings back its pencil
        tool(1);
        ((EditText) inDialog(R.id.add_text_edit_text)).setText("Yo");
        inDialog(R.id.add_text_done_tv).performClick();
        idle();
        touch(editor.textStickerManager.stickers.get(1), MotionEvent.ACTION_DOWN, 100, 100);
        // When the second sticker is selected, the first hides its edit button.
        assertEquals(View.INVISIBLE, sticker.editButton.getVisibility());
        touch(sticker, MotionEvent.ACTION_DOWN, 150, 160);
        assertEquals(View.VISIBLE, sticker.editButton.getVisibility());

        sticker.editButton.performClick();
        idle();
        // The pencil opens this sheet, and the sticker keeps a reference to it.
        TextEditorSheet sheet = sticker.getTextEditorSheet();
        View sheetView = sheet.requireView();
        // text swatch 2 (#b21f35) at the stored text opacity 100, background swatch at opacity 30
        row(R.id.recyclerviewTfColor, 2).performClick();
        assertEquals(0xFFB21F35, sticker.getTextView().getCurrentTextColor());
        // Picking a text swatch hides the selector icon on the text colour card.
        assertEquals(View.INVISIBLE, sheet.textSelectorIcon.getVisibility());
        row(R.id.recyclerviewTfBg, 3).performClick();
        assertEquals(0x4CD82735, ((ColorDrawable) sticker.getTextView().getBackground()).getColor());
        // the cards bring their selector back and clear the swatch choice
        sheetView.findViewById(R.id.colorlltf).performClick();
        assertEquals(View.VISIBLE, sheet.textSelectorIcon.getVisibility());
        // -1 means no swatch is marked in the text colour list.
        assertEquals(-1, sheet.fontColorAdapter.selectedPosition);
        // opacity sliders: the label formatter applies the value to the colours
        slide(sheetView.findViewById(R.id.slider_tf), 50f);
        // Shifting right by 24 keeps the alpha byte. Slider value 50 gives 127.
        assertEquals(127, sticker.getTextView().getCurrentTextColor() >>> 24);
        slide(sheetView.findViewById(R.id.slider_bg), 100f);
        // Background opacity 100 gives full alpha on the last background swatch colour.
        assertEquals(0xFFD82735, ((ColorDrawable) sticker.getTextView().getBackground()).getColor());
        // The stored item for the first sticker keeps a top of 100 after these edits.
        assertEquals(100, editor.textStickerManager.items.get(0).top);
        // fonts grid and alignment cycle
        sheetView.findViewById(R.id.font_btn).performClick();
        assertEquals(View.VISIBLE, sheetView.findViewById(R.id.fontLayout).getVisibility());
        Typeface before = sticker.getTextView().getTypeface();
        row(R.id.fontRecyclerView, 0).findViewById(R.id.fontView).performClick();
        // Compares references. Any other typeface object counts as a change.
        assertFalse(before == sticker.getTextView().getTypeface());
        sheetView.findViewById(R.id.align_btn).performClick();
        // One press of the align button sets the horizontal gravity to left. The vertical bits are
        // masked off.
        assertEquals(Gravity.LEFT, sticker.getTextView().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        sheetView.findViewById(R.id.apply_btn).performClick();
        idle();
        // Apply removes the sheet from the fragment manager.
        assertFalse(sheet.isAdded());
        // opened again, the sheet offers the same 29 colours, not a second copy
        sticker.editButton.performClick();
        idle();
        assertEquals(29, sticker.getTextEditorSheet().fontColorAdapter.getItemCount());

        sticker.deleteButton.performClick();
        // The delete button removes the first sticker, so only the second text sticker is left.
        assertEquals(1, added(ClipArtTextView.class).size());
    }

    @Test
    public void darkFontListHasWhiteLabels() {
        // The third argument set to true selects the dark list, whose font labels are expected to
        // be white.
        FontAdapter fonts = new FontAdapter(editor, new ArrayList<>(Collections.singletonList(new FontItem(R.font.urdu_font1, "A"))), true);
        // The adapter is driven by hand with a throwaway parent, so no RecyclerView or layout is
        // needed.
        RecyclerView.ViewHolder row = fonts.onCreateViewHolder(new FrameLayout(editor), 0);
        fonts.onBindViewHolder(row, 0);
        assertEquals(app.getColor(R.color.white), ((TextView) row.itemView.findViewById(R.id.fontView)).getCurrentTextColor());
    }

    @Test
    public void catalogStickersCameraGalleryAndRecrop() throws Exception {
        tool(6);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(MainActivityStickersActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The catalogue picker is started for a result with request code 10101.
        assertEquals(10101, picker.requestCode);
        File sticker = CreatePackTest.writeImage(new File(app.getFilesDir(), "cat.png"), 64, 64, 0xFF43A047);
        ArrayList<SelectedSticker> list = new ArrayList<>(Collections.singletonList(new SelectedSticker(sticker.getAbsolutePath())));
        // receiveResult sends the result to the editor's onActivityResult with the picker's own
        // intent. The extra carries one SelectedSticker that points at the 64×64 file.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("selectedDataList", list));
        assertEquals(1, added(StickerClipArtView.class).size());
        StickerClipArtView clipArt = editor.clipArtManager.views.get(0);
        // A new clip-art sticker shows its image at alpha 204.
        assertEquals(204, clipArt.getImageView().getImageAlpha());
        clipArt.performClick();
        // A click selects the clip-art sticker at index 0 and shows its delete button.
        assertEquals(0, editor.clipArtManager.selectedIndex);
        assertEquals(View.VISIBLE, clipArt.deleteButton.getVisibility());

        editor.findViewById(R.id.imgCamera).performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(52, camera.requestCode);
        Bitmap thumbnail = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        // The camera result's "data" bitmap, which is 40 wide, replaces the source image.
        assertEquals(40, source().getWidth());

        editor.findViewById(R.id.imgGallery).performClick();
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(53, gallery.requestCode);
        File picked = CreatePackTest.writeImage(new File(app.getFilesDir(), "picked.png"), 70, 50, 0xFFFDD835);
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Robolectric's MediaStore.getBitmap hands back a blank stand-in bitmap, not the file's
        assertNotSame(thumbnail, source());

        // the quick re-crop works on the image the editor was opened with
        editor.findViewById(R.id.iv_crop).performClick();
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // The real crop activity is built from the editor's intent and confirmed with its done
        // button. Its result code and intent are then passed back to the editor.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.crop_image_done).performClick();
        Bitmap before = source();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
        // A new source bitmap object shows that the crop result was applied.
        assertNotSame(before, source());
    }

    @Test
    public void backWithChangesSavesAfterPermissionAndReturnsThePng() throws Exception {
        tool(5);
        row(R.id.rvEmoji, 1).performClick();
        idle();
        // Positive on the exit dialog asks for the image to be saved.
        exitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // no storage permission yet: only the request goes out
        assertEquals(52, shadow.getLastRequestedPermission().requestCode);
        assertFalse(editor.isFinishing());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting in the shadow does not call back, so the permission result is delivered by hand
        // after the grant.
        editor.onRequestPermissionsResult(52, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Polls up to 100 times, 50 ms apart, which is about five seconds, so the save can finish
        // even if it completes away from the main thread.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The result intent carries "skip" set to true and the saved file's path under
        // "imagePath".
        assertTrue(result.getBooleanExtra("skip", false));
        File saved = new File(result.getStringExtra("imagePath"));
        Bitmap png = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertTrue(saved.getName().endsWith(".png"));
        // A pixel near the bottom-right corner still matches the value the source PNG was written
        // with. This shows that the source image was saved at that spot.
        assertEquals(0xFF1E88E5, png.getPixel(png.getWidth() - 3, png.getHeight() - 3));
        // Saving also sets the "more" flag in the MinoVanPrefs preferences.
        assertTrue(app.getSharedPreferences("MinoVanPrefs", 0).getBoolean("more", false));
    }
}
