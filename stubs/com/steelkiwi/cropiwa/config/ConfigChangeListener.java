// Stand-in for CropIwa's config.ConfigChangeListener (library not served).
package com.steelkiwi.cropiwa.config;

public interface ConfigChangeListener {
    void onConfigChanged();
}
