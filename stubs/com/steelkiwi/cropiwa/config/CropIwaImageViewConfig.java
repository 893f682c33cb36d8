// Stand-in for CropIwa's config.CropIwaImageViewConfig (library not served), R8 field letters as called.
package com.steelkiwi.cropiwa.config;

import java.util.ArrayList;
import java.util.List;

public class CropIwaImageViewConfig {

    /** Scale gesture enabled. */
    public boolean c = true;
    /** Translate gesture enabled. */
    public boolean d = true;
    /** Zoom, 0.01 (image covers the crop area) .. 1 (four times that). */
    public float e = 0.01f;
    public List<ConfigChangeListener> g = new ArrayList<>();

    /** apply(): tells every listener that the config changed. */
    public void a() {
        for (ConfigChangeListener listener : new ArrayList<>(g)) {
            listener.f();
        }
    }
}
