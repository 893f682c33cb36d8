// Stand-in for MaterialPreferences' MaterialPreferenceScreen (library not served): a scrolling screen
// of preference views that hands its storage module to every preference inside it.
package com.yarolegovich.mp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.yarolegovich.mp.io.StorageModule;

public class MaterialPreferenceScreen extends ScrollView {

    public MaterialPreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStorageModule(StorageModule storageModule) {
        setStorageModule(this, storageModule);
    }

    private static void setStorageModule(View view, StorageModule storageModule) {
        if (view instanceof AbsMaterialPreference) {
            ((AbsMaterialPreference) view).setStorageModule(storageModule);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setStorageModule(((ViewGroup) view).getChildAt(i), storageModule);
            }
        }
    }
}
