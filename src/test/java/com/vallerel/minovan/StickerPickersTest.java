/*
 * Tests the two sticker pickers, whose stickers come from the app's assets under
 * stickers/<category>/. The single picker returns the asset path of one tapped sticker as its
 * result. The multi picker keeps its picks as chips, counts them and returns them as
 * SelectedSticker objects. Rows are chosen with tap, which sends a real down and up touch through
 * the list so the pickers' touch listeners see a tap.
 */
package com.vallerel.minovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.stickers.StickersActivity;
import com.vallerel.minovan.stickers_new.MainActivityStickersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.sticker.maker.model.SelectedSticker;

@RunWith(RobolectricTestRunner.class)
public class StickerPickersTest {

    /**
     * Prefix of every asset path the pickers return; tests strip it to open the asset.
     */
    static final String ASSETS = "file:///android_asset/";

    /** A finger tap on one row, read by the picker's RecyclerTouchListener. */
    static void tap(RecyclerView list, int position) {
        // Idling first applies pending adapter updates and layout so the row at that position
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        // Touches the centre of the row, in the list's coordinates.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up event 20 ms after the down, at the same point, reads as a tap rather than a drag
        // or long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void singlePickerSwitchesCategoryAndReturnsTheTappedAsset() throws Exception {
        StickersActivity activity = Robolectric.buildActivity(StickersActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The grid opens on the cake category, one cell per asset file.
        assertEquals(activity.getAssets().list("stickers/cake").length, grid.getAdapter().getItemCount());

        tap(activity.findViewById(R.id.topRecyclerView), 1); // "Birthday"
        assertEquals(activity.getAssets().list("stickers/birthday").length, grid.getAdapter().getItemCount());
        // Tapping a sticker finishes the picker with its asset path.
        tap(grid, 2);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("path");
        assertTrue(path, path.startsWith(ASSETS + "stickers/birthday/"));
        // Opening the path without the prefix shows that it names a real asset.
        activity.getAssets().open(path.substring(ASSETS.length())).close();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void multiPickerCountsPicksAndReturnsThem() {
        // AsyncTasks run inline, and the two-second idle below lets the picker's load finish.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivityStickersActivity activity = Robolectric.buildActivity(MainActivityStickersActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Save is the action view of the toolbar's save item and is clicked directly.
        View save = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_save).getActionView();
        TextView counter = activity.findViewById(R.id.counter);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        RecyclerView chips = activity.findViewById(R.id.selectionRecyclerView);

        save.performClick();
        // Saving with nothing picked only shows a toast.
        assertEquals("Please select sticker", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        tap(grid, 0);
        // The counter text is singular for one pick and plural for more.
        assertEquals("1 sticker selected", counter.getText().toString());
        tap(grid, 1);
        assertEquals("2 stickers selected", counter.getText().toString());
        chips.getLayoutManager().findViewByPosition(1).performClick(); // a chip tap drops that pick
        assertEquals("1 sticker selected", counter.getText().toString());
        tap(activity.findViewById(R.id.topRecyclerView), 1); // "Love"
        tap(grid, 0);
        // Two chips remain: the first pick from the opening category and the one from Love.
        assertEquals(2, chips.getAdapter().getItemCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        save.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picks come back as a serializable list, in the order they were made.
        List<SelectedSticker> picks = (List<SelectedSticker>) shadowOf(activity).getResultIntent().getSerializableExtra("selectedDataList");
        assertEquals(2, picks.size());
        assertTrue(picks.get(0).source, picks.get(0).source.startsWith(ASSETS + "stickers/emoji/"));
        assertTrue(picks.get(1).source, picks.get(1).source.startsWith(ASSETS + "stickers/love/"));
    }
}
