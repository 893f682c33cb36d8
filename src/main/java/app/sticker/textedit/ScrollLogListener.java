/*
 * Shared scroll listener that only logs scroll positions under the tag "BottomSheetTextEditor".
 */
package app.sticker.textedit;

import android.util.Log;
import android.view.View;

public final class ScrollLogListener implements View.OnScrollChangeListener {
    public static final ScrollLogListener instance = new ScrollLogListener();

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        int i5 = TextEditorSheet.DEFAULT_ALIGNMENT;
        // By the View.OnScrollChangeListener signature, i is scrollX, i3 is oldScrollX and i4 is
        // oldScrollY; scrollY (i2) is not logged.
        Log.e("BottomSheetTextEditor", "onScrollChange: i " + i);
        Log.e("BottomSheetTextEditor", "onScrollChange:i2 " + i3);
        Log.e("BottomSheetTextEditor", "onScrollChange:i3 " + i4);
        Log.e("BottomSheetTextEditor", "onScrollChange: end");
    }
}
