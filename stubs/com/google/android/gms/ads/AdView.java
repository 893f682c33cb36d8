// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdView.
// There is no network here: a load succeeds at once and shows a plain "Test Ad" banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest adRequest) {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("Test Ad");
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        // A missing size wraps the text here, where Google Mobile Ads throws IllegalStateException
        // if size or ad unit id is unset at loadAd.
        int height = adSize != null ? (int) (adSize.height * density + 0.5f) : LayoutParams.WRAP_CONTENT;
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
