// Stand-in for MaterialPreferences' AbsMaterialPreference (library not served): a titled preference
// row, keyed by mp_key, that reads its value from the storage module when it is set and saves through it.
package com.yarolegovich.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerel.minovan.R;

import com.yarolegovich.mp.io.StorageModule;
import com.yarolegovich.mp.util.Utils;

public abstract class AbsMaterialPreference extends LinearLayout {

    public String key;
    public TextView titleView;
    public StorageModule storageModule;

    public AbsMaterialPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialPreference);
        key = a.getString(R.styleable.MaterialPreference_mp_key);
        titleView = new TextView(context);
        titleView.setText(a.getString(R.styleable.MaterialPreference_mp_title));
        titleView.setTextSize(16);
        onCreate(a);
        a.recycle();
        int pad = Utils.dpToPixels(context, 12);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(titleView, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Builds the value control from the attributes. */
    protected abstract void onCreate(TypedArray a);

    /** Shows the value the module holds for key. */
    protected abstract void onStorageModuleSet();

    public void setStorageModule(StorageModule storageModule) {
        this.storageModule = storageModule;
        onStorageModuleSet();
    }
}
