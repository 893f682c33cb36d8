// Stand-in for CropIwa's config.CropIwaOverlayConfig (library not served), R8 field letters as called.
package com.steelkiwi.cropiwa.config;

import com.steelkiwi.cropiwa.AspectRatio;
import com.steelkiwi.cropiwa.shape.CropIwaRectShape;
import com.steelkiwi.cropiwa.shape.CropIwaShape;

import java.util.ArrayList;
import java.util.List;

public class CropIwaOverlayConfig {

    /** Overlay, border, corner and grid colours. */
    public int a = 0x99000000;
    public int b = 0xFFFFFFFF;
    public int c = 0xFFFF4081;
    public int d = 0x88FFFFFF;
    public AspectRatio j = new AspectRatio(1, 1);
    /** Dynamic crop: the crop area is resized freely instead of keeping ratio j. */
    public boolean l;
    /** Draw grid. */
    public boolean m = true;
    public List<ConfigChangeListener> o = new ArrayList<>();
    public CropIwaShape n = new CropIwaRectShape(this);

    /** apply(): tells every listener (shape, view) that the config changed. */
    public void a() {
        for (ConfigChangeListener listener : new ArrayList<>(o)) {
            listener.f();
        }
    }
}
