// Stand-in for AutoImageSlider com.smarteist.autoimageslider.SliderAnimations.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
