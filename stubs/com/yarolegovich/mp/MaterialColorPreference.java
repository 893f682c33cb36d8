// Stand-in for MaterialPreferences' MaterialColorPreference (library not served): shows the current
// colour; a tap offers a few colours in a dialog and saves the one picked.
package com.yarolegovich.mp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.mp.util.Utils;

public class MaterialColorPreference extends AbsMaterialPreference implements View.OnClickListener, DialogInterface.OnClickListener {

    public static final String[] NAMES = {"White", "Black", "Grey", "Red", "Green", "Blue", "Yellow", "Pink"};
    public static final int[] COLORS = {0xFFFFFFFF, 0xFF000000, 0x99000000, 0xFFF44336, 0xFF4CAF50, 0xFF2196F3, 0xFFFFEB3B, 0xFFFF4081};
    public View colorView;

    public MaterialColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    protected void onCreate(TypedArray a) {
        colorView = new View(getContext());
        int size = Utils.dpToPixels(getContext(), 24);
        addView(colorView, new LayoutParams(size, size));
    }

    @Override
    protected void onStorageModuleSet() {
        colorView.setBackgroundColor(storageModule.getInt(key, 0));
    }

    @Override
    public void onClick(View v) {
        // Offers only the eight fixed colours in NAMES as a plain list, whereas the library's
        // colour preference opens a colour picker.
        new AlertDialog.Builder(getContext()).setTitle(titleView.getText()).setItems(NAMES, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        colorView.setBackgroundColor(COLORS[which]);
        storageModule.saveInt(key, COLORS[which]);
    }
}
