// Stand-in for CropIwa's config.ConfigChangeListener (library not served); f() = onConfigChanged().
package com.steelkiwi.cropiwa.config;

public interface ConfigChangeListener {
    void f();
}
