package app.crop.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;
import com.vallerel.minovan.admanager.MyApplication;
import com.vallerel.minovan.cropimage.ManualCropActivity;
import com.steelkiwi.cropiwa.CropIwaView;
import com.steelkiwi.cropiwa.config.ConfigChangeListener;
import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import com.steelkiwi.cropiwa.shape.CropIwaOvalShape;
import com.steelkiwi.cropiwa.shape.CropIwaRectShape;
import com.steelkiwi.cropiwa.shape.CropIwaShape;
import com.yarolegovich.mp.MaterialPreferenceScreen;
import com.yarolegovich.mp.MaterialSeekBarPreference;

import app.crop.ratio.AspectRatioAdapter;
import d.q.a.e_2;
import d.q.a.g.g_2;

import java.io.File;

/**
 * Maps preference keys to crop view settings: getters read the current config, and setters write
 * it and call a() on the config they changed.
 */
public class CropSettingsController implements g_2, ConfigChangeListener, AspectRatioAdapter.RatioListener {

    public Context context;
    public Uri sourceUri;

    public CropIwaView cropView;
    public MaterialSeekBarPreference scaleSeekBar;
    public RecyclerView ratioList;

    public CropIwaSaveConfig.Builder saveOptions;

    public CropSettingsController(CropIwaView cropView, MaterialPreferenceScreen screen, Uri source, Context context) {
        this.cropView = cropView;
        File filesDir = MyApplication.instance.getFilesDir();
        // Named after the current time in milliseconds, so each controller gets its own output
        // file in the app files directory.
        String fileName = System.currentTimeMillis() + ".png";
        Uri output = Uri.fromFile(new File(filesDir, fileName));
        this.saveOptions = new CropIwaSaveConfig.Builder(output);
        this.scaleSeekBar = (MaterialSeekBarPreference) screen.findViewById(R.id.scale_seek_bar);

        AspectRatioAdapter adapter = new AspectRatioAdapter();
        adapter.listener = this;

        ratioList = (RecyclerView) screen.findViewById(R.id.fixed_ratio_list);
        ratioList.setLayoutManager(new LinearLayoutManager(cropView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        ratioList.setAdapter(adapter);

        this.sourceUri = source;
        this.context = context;
        this.cropView.e.g.add(this);
    }

    @Override
    public int a(@NonNull String key, int defaultVal) {
        CropPreferenceKeys keys = CropPreferenceKeys.keys;
        if (keys.gridColorKey.equals(key)) {
            return cropView.d_5.d;
        } else if (keys.overlayColorKey.equals(key)) {
            return cropView.d_5.a;
        } else if (keys.cornerColorKey.equals(key)) {
            return cropView.d_5.c;
        } else if (keys.borderColorKey.equals(key)) {
            return cropView.d_5.b;
        } else if (keys.scaleKey.equals(key)) {
            // Scale is kept as a fraction and shown as a percent: 0.75 gives 75.
            return (int) (cropView.e.e * 100);
        } else if (keys.qualityKey.equals(key)) {
            return saveOptions.a.b;
        }
        // Unknown keys return 0; defaultVal is not used.
        return 0;
    }

    @Override
    public boolean b(@NonNull String key, boolean defaultVal) {
        CropPreferenceKeys keys = CropPreferenceKeys.keys;

        if (keys.drawGridKey.equals(key)) {
            return cropView.d_5.m;
        } else if (keys.enableTranslateGestureKey.equals(key)) {
            return cropView.e.d;
        } else if (keys.enableScaleGestureKey.equals(key)) {
            return cropView.e.c;
        } else if (keys.dynamicCropKey.equals(key)) {
            return cropView.d_5.l;
        } else if (keys.dashedGridKey.equals(key)) {
            // The dashed-grid setting is read back from whether a path effect is set.
            return cropView.d_5.n.d.getPathEffect() != null;
        }

        return false;
    }

    @Override
    public void c(@NonNull String key, boolean value) {
        CropPreferenceKeys keys = CropPreferenceKeys.keys;

        if (keys.drawGridKey.equals(key)) {
            cropView.d_5.m = value;
            cropView.d_5.a();
        } else if (keys.enableTranslateGestureKey.equals(key)) {
            cropView.e.d = value;
            cropView.e.a();
        } else if (keys.enableScaleGestureKey.equals(key)) {
            cropView.e.c = value;
            cropView.e.a();
        } else if (keys.dynamicCropKey.equals(key)) {
            cropView.d_5.l = value;
            cropView.d_5.a();
            // The fixed-ratio list is hidden while dynamic crop is on.
            ratioList.setVisibility(value ? View.GONE : View.VISIBLE);
        } else if (keys.dashedGridKey.equals(key)) {
            // DashPathEffect intervals alternate between drawn length and gap: 2 on, 4 off.
            float intervals[] = { e_2.c(cropView.getContext(), 2),
                    e_2.c(cropView.getContext(), 4) };
            DashPathEffect pathEffect = (value) ? new DashPathEffect(intervals, 0) : null;
            cropView.d_5.n.d.setPathEffect(pathEffect);
            // The paint is changed directly without a(), so the view is redrawn here.
            cropView.invalidate();
        }

    }

    @Override
    public void d(@NonNull String key, int value) {
        CropPreferenceKeys keys = CropPreferenceKeys.keys;

        if (keys.gridColorKey.equals(key)) {
            cropView.d_5.d = value;
            cropView.d_5.a();
        } else if (keys.overlayColorKey.equals(key)) {
            cropView.d_5.a = value;
            cropView.d_5.a();
        } else if (keys.cornerColorKey.equals(key)) {
            cropView.d_5.c = value;
            cropView.d_5.a();
        } else if (keys.borderColorKey.equals(key)) {
            cropView.d_5.b = value;
            cropView.d_5.a();
        } else if (keys.qualityKey.equals(key)) {
            saveOptions.a.b = value;
        } else if (keys.scaleKey.equals(key)) {
            // Percent to fraction, 75 gives 0.75; differences of 0.01 or less are ignored, e.g. 75
            // while the scale is 0.752.
            float scale = value / 100f;
            if (Math.abs(scale - cropView.e.e) > 0.01) {
                CropIwaImageViewConfig imageConfig = cropView.e;
                imageConfig.e = scale;
                imageConfig.a();
            }
        }
    }

    @Override
    public String e(@NonNull String key, @NonNull String defaultVal) {
        CropPreferenceKeys keys = CropPreferenceKeys.keys;

        if (keys.saveFormatKey.equals(key)) {
            // Enum constant name, e.g. "PNG".
            return saveOptions.a.a.name();
        } else if (keys.cropShapeKey.equals(key)) {
            CropIwaShape overlay = cropView.d_5.n;
            if (overlay instanceof CropIwaRectShape) {
                return "Rectangle";
            } else if (overlay instanceof CropIwaOvalShape) {
                return "Oval";
            } else if (overlay == null) {
                return "Manual Crop";
            } else {
                // Any other shape type is an error.
                throw new IllegalArgumentException("Instance of unknown class");
            }
        }

        return "";
    }

    @Override
    public void f() {
        // Never below 1: a scale of 0.004 gives 0.4, raised to 1.
        int scale = (int) Math.max(1, cropView.e.e * 100);
        scaleSeekBar.setValue(scale);
    }

    @Override
    public void g(@NonNull String key, @NonNull String val) {
        CropPreferenceKeys keys = CropPreferenceKeys.keys;
        if (keys.saveFormatKey.equals(key)) {
            // Upper-cased so "png" maps to PNG; names not in CompressFormat make valueOf throw
            // IllegalArgumentException.
            saveOptions.a.a = Bitmap.CompressFormat.valueOf(val.toUpperCase());
        } else if (keys.cropShapeKey.equals(key)) {
            CropIwaShape overlay = createShape(val);
            if(overlay!= null){
                CropIwaOverlayConfig overlayConfig = cropView.d_5;
                CropIwaShape shape = createShape(val);
                CropIwaShape previous = overlayConfig.n;
                if (previous != null) {
                    // The old shape is removed from o before the new one is set.
                    overlayConfig.o.remove(previous);
                }
                overlayConfig.n = shape;
                overlayConfig.a();
            }else{
                // A null shape, meaning any name other than rectangle or oval, opens
                // ManualCropActivity with request code 101; context must be an Activity or the
                // cast throws.
                Uri inputUri = sourceUri;
                Activity activity = (Activity) context;
                Intent intent = new Intent(context, ManualCropActivity.class);
                intent.putExtra("", inputUri);
                activity.startActivityForResult(intent, 101);
            }

        }
    }

    private CropIwaShape createShape(String shape) {
        // Case-insensitive match on "rectangle" and "oval"; every other name returns null.
        if ("rectangle".equals(shape.toLowerCase())) {
            return new CropIwaRectShape(cropView.d_5);
        } else if ("oval".equals(shape.toLowerCase())) {
            return new CropIwaOvalShape(cropView.d_5);
        } else if ("Manual Crop".equals(shape.toLowerCase())) {
            return null;
        } else return null;
    }
}
