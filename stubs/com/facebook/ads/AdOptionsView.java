// Stand-in for Audience Network com.facebook.ads.AdOptionsView: a small "Ad" choices label.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout adLayout) {
        super(context);
        setText("AdChoices");
    }
}
