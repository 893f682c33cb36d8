// Stand-in for AutoImageSlider com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
// (R8 name d.m.a.a.d.d.e_2).
package d.m.a.a.d.d;

public enum e_2 {
    WORM
}
