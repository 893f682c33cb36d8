/*
 * Resolves the preference key names used by the crop settings screen from string resources. The
 * shared static instance is what CropSettingsController compares incoming keys against to decide
 * which crop setting a read or write targets.
 */
package app.crop.settings;

import android.content.Context;
import android.content.res.Resources;

import com.vallerel.minovan.R;
import com.vallerel.minovan.admanager.MyApplication;

public class CropPreferenceKeys {

    /**
     * Built when the class is first initialized, so MyApplication.instance must already be set by
     * then, or getResources() is called on null.
     */
    public static final CropPreferenceKeys keys = new CropPreferenceKeys(MyApplication.instance);

    public final String saveFormatKey;
    public final String cropShapeKey;
    public final String dynamicCropKey;
    public final String enableScaleGestureKey;
    public final String enableTranslateGestureKey;
    public final String drawGridKey;
    public final String dashedGridKey;
    public final String gridColorKey;
    public final String borderColorKey;
    public final String overlayColorKey;
    public final String cornerColorKey;
    public final String qualityKey;
    public final String scaleKey;

    /**
     * Each field is filled once from its own string resource and never changes after construction.
     */
    public CropPreferenceKeys(Context context) {
        Resources res = context.getResources();
        this.cornerColorKey = res.getString(R.string.key_corner_color);
        this.borderColorKey = res.getString(R.string.key_border_color);
        this.gridColorKey = res.getString(R.string.key_grid_color);
        this.overlayColorKey = res.getString(R.string.key_overlay_color);
        this.dynamicCropKey = res.getString(R.string.key_dynamic_crop);
        this.drawGridKey = res.getString(R.string.key_draw_grid);
        this.dashedGridKey = res.getString(R.string.key_dashed_grid);
        this.cropShapeKey = res.getString(R.string.key_crop_shape);
        this.enableScaleGestureKey = res.getString(R.string.key_enable_scale_gesture);
        this.enableTranslateGestureKey = res.getString(R.string.key_enable_translate_gesture);
        this.scaleKey = res.getString(R.string.key_scale);
        this.saveFormatKey = res.getString(R.string.key_save_format);
        this.qualityKey = res.getString(R.string.key_quality);
    }
}
