// Stand-in for MaterialPreferences' MaterialSeekBarPreference (library not served): a bar from
// mp_min_val to mp_max_val that saves its value when released or set.
package com.yarolegovich.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vallerel.minovan.R;

public class MaterialSeekBarPreference extends AbsMaterialPreference implements SeekBar.OnSeekBarChangeListener {

    public SeekBar seekBar;
    public TextView valueView;
    public int min;

    public MaterialSeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onCreate(TypedArray a) {
        min = a.getInt(R.styleable.MaterialPreference_mp_min_val, 0);
        seekBar = new SeekBar(getContext());
        seekBar.setMax(a.getInt(R.styleable.MaterialPreference_mp_max_val, 100) - min);
        seekBar.setOnSeekBarChangeListener(this);
        valueView = new TextView(getContext());
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        addView(valueView);
    }

    @Override
    protected void onStorageModuleSet() {
        // An unset key starts at min here, since the stub reads no mp_default_value, unlike the
        // library preference.
        seekBar.setProgress(storageModule.getInt(key, min) - min);
    }

    public int getValue() {
        return seekBar.getProgress() + min;
    }

    public void setValue(int value) {
        seekBar.setProgress(value - min);
        storageModule.saveInt(key, getValue());
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        valueView.setText(String.valueOf(getValue()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        storageModule.saveInt(key, getValue());
    }
}
