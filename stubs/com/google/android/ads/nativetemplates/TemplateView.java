// Stand-in for the native-ad templates' com.google.android.ads.nativetemplates.TemplateView: a plain
// view that shows the native ad's headline, advertiser and body in its primary, secondary and body texts.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerel.minovan.R;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends LinearLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.getMainBackgroundColor() != null) {
            setBackground(styles.getMainBackgroundColor());
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        setText(R.id.primary, nativeAd.getHeadline());
        setText(R.id.secondary, nativeAd.getAdvertiser());
        setText(R.id.body, nativeAd.getBody());
    }

    private void setText(int id, String text) {
        TextView view = findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }
}
