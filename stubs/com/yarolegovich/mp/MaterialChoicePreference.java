// Stand-in for MaterialPreferences' MaterialChoicePreference (library not served): shows the current
// value; a tap offers mp_entry_values in a dialog and saves the one picked.
package com.yarolegovich.mp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.vallerel.minovan.R;

public class MaterialChoicePreference extends AbsMaterialPreference implements View.OnClickListener, DialogInterface.OnClickListener {

    public CharSequence[] entries;
    public TextView valueView;

    public MaterialChoicePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    protected void onCreate(TypedArray a) {
        entries = a.getTextArray(R.styleable.MaterialPreference_mp_entry_values);
        valueView = new TextView(getContext());
        addView(valueView);
    }

    @Override
    protected void onStorageModuleSet() {
        // The fallback is always an empty string here, while the library falls back to the
        // mp_default_value attribute.
        valueView.setText(storageModule.getString(key, ""));
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(getContext()).setTitle(titleView.getText()).setItems(entries, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        valueView.setText(entries[which]);
        storageModule.saveString(key, entries[which].toString());
    }
}
