// Stand-in for AutoImageSlider com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    /**
     * The library's enum has more values than WORM.
     */
    WORM
}
