// Stand-in for AutoImageSlider com.smarteist.autoimageslider.SliderAnimations (R8 name d.m.a.d_2).
package d.m.a;

public enum d_2 {
    SIMPLETRANSFORMATION
}
