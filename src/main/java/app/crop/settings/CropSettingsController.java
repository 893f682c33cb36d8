/*
 * Serves as the storage backend for a material preference screen: reads and writes by key go to
 * the CropIwaView's overlay and image configs, or to a save-config builder, instead of to
 * persistent storage. The constructor fixes the output file, connects the scale seek bar and ratio
 * list from the screen, and registers for image config changes. When those changes arrive,
 * onConfigChanged moves the seek bar to the current scale. Setters call apply() on the config they
 * change, with two exceptions: the dashed-grid branch redraws by hand, and save options take
 * effect only when built. Choosing a crop shape that maps to no shape class starts
 * ManualCropActivity instead.
 */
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
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import com.steelkiwi.cropiwa.shape.CropIwaOvalShape;
import com.steelkiwi.cropiwa.shape.CropIwaRectShape;
import com.steelkiwi.cropiwa.shape.CropIwaShape;
import com.yarolegovich.mp.MaterialPreferenceScreen;
import com.yarolegovich.mp.MaterialSeekBarPreference;
import com.yarolegovich.mp.io.StorageModule;
import com.yarolegovich.mp.util.Utils;

import app.crop.ratio.AspectRatioAdapter;

import java.io.File;

/**
 * Maps preference keys to crop view settings: getters read the current config, and setters write
 * it and apply the config they changed.
 */
public class CropSettingsController implements StorageModule, ConfigChangeListener, AspectRatioAdapter.RatioListener {

    /**
     * Must be an Activity for the manual crop branch of saveString, which casts it.
     */
    public Context context;
    public Uri sourceUri;

    public CropIwaView cropView;
    public MaterialSeekBarPreference scaleSeekBar;
    public RecyclerView ratioList;

    /**
     * Collects quality and compress format; the getters build a config from it on each read.
     */
    public CropIwaSaveConfig.Builder saveOptions;

    public CropSettingsController(CropIwaView cropView, MaterialPreferenceScreen screen, Uri source, Context context) {
        this.cropView = cropView;
        File filesDir = MyApplication.instance.getFilesDir();
        // The output name is the current time in milliseconds plus ".png", in the app's files
        // directory, and is fixed for this instance.
        String fileName = System.currentTimeMillis() + ".png";
        Uri output = Uri.fromFile(new File(filesDir, fileName));
        this.saveOptions = new CropIwaSaveConfig.Builder(output);
        this.scaleSeekBar = (MaterialSeekBarPreference) screen.findViewById(R.id.scale_seek_bar);

        AspectRatioAdapter adapter = new AspectRatioAdapter();
        // The adapter casts this listener back to CropSettingsController to reach cropView, so
        // this must be the object passed.
        adapter.listener = this;

        ratioList = (RecyclerView) screen.findViewById(R.id.fixed_ratio_list);
        ratioList.setLayoutManager(new LinearLayoutManager(cropView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        ratioList.setAdapter(adapter);

        this.sourceUri = source;
        this.context = context;
        // Listening on the image config lets scale changes, whatever their source, reach
        // onConfigChanged.
        this.cropView.configureImage().addConfigChangeListener(this);
    }

    @Override
    public int getInt(@NonNull String key, int defaultVal) {
        CropPreferenceKeys keys = CropPreferenceKeys.keys;
        if (keys.gridColorKey.equals(key)) {
            return cropView.configureOverlay().getGridColor();
        } else if (keys.overlayColorKey.equals(key)) {
            return cropView.configureOverlay().getOverlayColor();
        } else if (keys.cornerColorKey.equals(key)) {
            return cropView.configureOverlay().getCornerColor();
        } else if (keys.borderColorKey.equals(key)) {
            return cropView.configureOverlay().getBorderColor();
        } else if (keys.scaleKey.equals(key)) {
            return (int) (cropView.configureImage().getScale() * 100);
        } else if (keys.qualityKey.equals(key)) {
            return saveOptions.build().getQuality();
        }
        return 0;
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean defaultVal) {
        CropPreferenceKeys keys = CropPreferenceKeys.keys;

        if (keys.drawGridKey.equals(key)) {
            return cropView.configureOverlay().shouldDrawGrid();
        } else if (keys.enableTranslateGestureKey.equals(key)) {
            return cropView.configureImage().isImageTranslationEnabled();
        } else if (keys.enableScaleGestureKey.equals(key)) {
            return cropView.configureImage().isImageScaleEnabled();
        } else if (keys.dynamicCropKey.equals(key)) {
            return cropView.configureOverlay().isDynamicCrop();
        } else if (keys.dashedGridKey.equals(key)) {
            return cropView.configureOverlay().getCropShape().getGridPaint().getPathEffect() != null;
        }

        return false;
    }

    @Override
    public void saveBoolean(@NonNull String key, boolean value) {
        CropPreferenceKeys keys = CropPreferenceKeys.keys;

        if (keys.drawGridKey.equals(key)) {
            cropView.configureOverlay().setShouldDrawGrid(value).apply();
        } else if (keys.enableTranslateGestureKey.equals(key)) {
            cropView.configureImage().setImageTranslationEnabled(value).apply();
        } else if (keys.enableScaleGestureKey.equals(key)) {
            cropView.configureImage().setImageScaleEnabled(value).apply();
        } else if (keys.dynamicCropKey.equals(key)) {
            cropView.configureOverlay().setDynamicCrop(value).apply();
            // The fixed-ratio list is hidden while dynamic crop is on and shown while it is off.
            ratioList.setVisibility(value ? View.GONE : View.VISIBLE);
        } else if (keys.dashedGridKey.equals(key)) {
            // Dashes are 2dp drawn and 4dp skipped with phase 0, while null removes the dash
            // effect.
            float intervals[] = { Utils.dpToPixels(cropView.getContext(), 2),
                    Utils.dpToPixels(cropView.getContext(), 4) };
            DashPathEffect pathEffect = (value) ? new DashPathEffect(intervals, 0) : null;
            cropView.configureOverlay().getCropShape().getGridPaint().setPathEffect(pathEffect);
            // The paint is changed directly without apply(), so the view is redrawn here.
            cropView.invalidate();
        }

    }

    @Override
    public void saveInt(@NonNull String key, int value) {
        CropPreferenceKeys keys = CropPreferenceKeys.keys;

        if (keys.gridColorKey.equals(key)) {
            cropView.configureOverlay().setGridColor(value).apply();
        } else if (keys.overlayColorKey.equals(key)) {
            cropView.configureOverlay().setOverlayColor(value).apply();
        } else if (keys.cornerColorKey.equals(key)) {
            cropView.configureOverlay().setCornerColor(value).apply();
        } else if (keys.borderColorKey.equals(key)) {
            cropView.configureOverlay().setBorderColor(value).apply();
        } else if (keys.qualityKey.equals(key)) {
            saveOptions.setQuality(value);
        } else if (keys.scaleKey.equals(key)) {
            // The value is a percent: 150 becomes 1.5. If the current scale is 1.505, the 0.005
            // difference is not over 0.01, so no scale is set.
            float scale = value / 100f;
            if (Math.abs(scale - cropView.configureImage().getScale()) > 0.01) {
                cropView.configureImage().setScale(scale).apply();
            }
        }
    }

    @Override
    public String getString(@NonNull String key, @NonNull String defaultVal) {
        CropPreferenceKeys keys = CropPreferenceKeys.keys;

        if (keys.saveFormatKey.equals(key)) {
            return saveOptions.build().getCompressFormat().name();
        } else if (keys.cropShapeKey.equals(key)) {
            CropIwaShape overlay = cropView.configureOverlay().getCropShape();
            if (overlay instanceof CropIwaRectShape) {
                return "Rectangle";
            } else if (overlay instanceof CropIwaOvalShape) {
                return "Oval";
            } else if (overlay == null) {
                return "Manual Crop";
            } else {
                throw new IllegalArgumentException("Instance of unknown class");
            }
        }

        return "";
    }

    @Override
    public void onConfigChanged() {
        // Clamps to at least 1: a scale of 0.004 gives 0.4, which becomes 1.
        int scale = (int) Math.max(1, cropView.configureImage().getScale() * 100);
        scaleSeekBar.setValue(scale);
    }

    @Override
    public void saveString(@NonNull String key, @NonNull String val) {
        CropPreferenceKeys keys = CropPreferenceKeys.keys;
        if (keys.saveFormatKey.equals(key)) {
            // The value is upper-cased for Enum.valueOf, so "png" gives PNG; a name not in
            // CompressFormat throws IllegalArgumentException.
            saveOptions.setCompressFormat(Bitmap.CompressFormat.valueOf(val.toUpperCase()));
        } else if (keys.cropShapeKey.equals(key)) {
            // This first result only decides the branch; a second shape is created below and is
            // the one set on the overlay.
            CropIwaShape overlay = createShape(val);
            if(overlay!= null){
                CropIwaOverlayConfig overlayConfig = cropView.configureOverlay();
                CropIwaShape shape = createShape(val);
                CropIwaShape previous = overlayConfig.getCropShape();
                if (previous != null) {
                    // The old shape stops listening before the new one is set.
                    overlayConfig.removeConfigChangeListener(previous);
                }
                overlayConfig.setCropShape(shape);
                overlayConfig.apply();
            }else{
                // Reached for any name other than "rectangle" or "oval" in any case. It starts
                // ManualCropActivity with the source URI as an extra, request code 101.
                Uri inputUri = sourceUri;
                Activity activity = (Activity) context;
                Intent intent = new Intent(context, ManualCropActivity.class);
                intent.putExtra("", inputUri);
                activity.startActivityForResult(intent, 101);
            }

        }
    }

    /**
     * The input is lower-cased before comparing, so "Rectangle" and "OVAL" both match and give
     * shapes tied to the current overlay config. Every other name returns null, including "Manual
     * Crop", whose capitals never equal a lower-cased string.
     */
    private CropIwaShape createShape(String shape) {
        if ("rectangle".equals(shape.toLowerCase())) {
            return new CropIwaRectShape(cropView.configureOverlay());
        } else if ("oval".equals(shape.toLowerCase())) {
            return new CropIwaOvalShape(cropView.configureOverlay());
        } else if ("Manual Crop".equals(shape.toLowerCase())) {
            return null;
        } else return null;
    }
}
