// Stand-in for MaterialPreferences' MaterialSwitchPreference (library not served): a tap toggles and saves.
package com.yarolegovich.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

public class MaterialSwitchPreference extends AbsMaterialPreference implements View.OnClickListener {

    public Switch switchView;

    public MaterialSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    protected void onCreate(TypedArray a) {
        switchView = new Switch(getContext());
        switchView.setClickable(false);
        addView(switchView);
    }

    @Override
    protected void onStorageModuleSet() {
        // Unset keys always show off here; the stub ignores mp_default_value, which the library
        // applies.
        switchView.setChecked(storageModule.getBoolean(key, false));
    }

    @Override
    public void onClick(View v) {
        switchView.toggle();
        storageModule.saveBoolean(key, switchView.isChecked());
    }
}
