// Stand-in for the native-ad templates' com.google.android.ads.nativetemplates.TemplateView: a plain
// view that shows the native ad's headline, advertiser and body in its primary, secondary and body texts.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerel.minovan.R;

import d.g.b.a.a.a_2;
import d.g.b.c.a.z.b_2;

public class TemplateView extends LinearLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setStyles(a_2 styles) {
        if (styles.a != null) {
            setBackground(styles.a);
        }
    }

    public void setNativeAd(b_2 nativeAd) {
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
