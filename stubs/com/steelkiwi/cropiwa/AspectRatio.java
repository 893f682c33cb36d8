// Stand-in for CropIwa's com.steelkiwi.cropiwa.AspectRatio (library not served): a width:height pair.
package com.steelkiwi.cropiwa;

/**
 * Public fields here; the library uses getWidth() and getHeight().
 */
public class AspectRatio {

    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public float getRatio() {
        return (float) width / height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AspectRatio && ((AspectRatio) o).width == width && ((AspectRatio) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
