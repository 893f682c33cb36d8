// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdSize.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {
    public final int height;

    public AdSize(int height) {
        this.height = height;
    }

    /**
     * Anchored adaptive size for the current orientation: the height scales with the width (320x50,
     * 468x60 or 728x90 bands), capped at 15% of the screen height and at 90 dp, never below 50 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        int adHeight;
        if (width > 655) {
            adHeight = Math.round(width / 728.0F * 90.0F);
        } else if (width > 632) {
            adHeight = 81;
        } else if (width > 526) {
            adHeight = Math.round(width / 468.0F * 60.0F);
        } else if (width > 432) {
            adHeight = 68;
        } else {
            adHeight = Math.round(width / 320.0F * 50.0F);
        }
        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
        return new AdSize(Math.max(Math.min(adHeight, maxHeight), 50));
    }
}
