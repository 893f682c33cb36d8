// Stand-in for CropIwa's config.CropIwaImageViewConfig (library not served): the members the app calls.
package com.steelkiwi.cropiwa.config;

import java.util.ArrayList;
import java.util.List;

public class CropIwaImageViewConfig {

    private boolean imageScaleEnabled = true;
    private boolean imageTranslationEnabled = true;
    /** Zoom, 0.01 (image covers the crop area) .. 1 (four times that). */
    private float scale = 0.01f;
    private final List<ConfigChangeListener> listeners = new ArrayList<>();

    public boolean isImageScaleEnabled() {
        return imageScaleEnabled;
    }

    public CropIwaImageViewConfig setImageScaleEnabled(boolean enabled) {
        imageScaleEnabled = enabled;
        return this;
    }

    public boolean isImageTranslationEnabled() {
        return imageTranslationEnabled;
    }

    public CropIwaImageViewConfig setImageTranslationEnabled(boolean enabled) {
        imageTranslationEnabled = enabled;
        return this;
    }

    public float getScale() {
        return scale;
    }

    public CropIwaImageViewConfig setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public void addConfigChangeListener(ConfigChangeListener listener) {
        listeners.add(listener);
    }

    /** Tells every listener that the config changed. */
    public void apply() {
        for (ConfigChangeListener listener : new ArrayList<>(listeners)) {
            listener.onConfigChanged();
        }
    }
}
