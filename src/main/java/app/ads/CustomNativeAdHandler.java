/*
 * Shows a loaded Google native ad in a native-templates TemplateView from custom_native_ad_view,
 * replacing all content of the container and making it visible. No loading view is involved,
 * unlike NativeAdFrameHandler.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.vallerel.minovan.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class CustomNativeAdHandler implements NativeAd.OnNativeAdLoadedListener {

    public final AdManager manager;
    public final ViewGroup container;

    public CustomNativeAdHandler(AdManager manager, ViewGroup container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ColorDrawable background = new ColorDrawable();
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
        // Inflating with a null parent drops the root's layout_ attributes. The cast requires the
        // layout's root to be a CardView, or the inflated view fails the cast.
        FrameLayout adLayout = (CardView) ((LayoutInflater) manager.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_native_ad_view, null);
        TemplateView template = (TemplateView) adLayout.findViewById(R.id.my_template);
        template.setVisibility(View.VISIBLE);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adLayout);
        container.setVisibility(View.VISIBLE);
    }
}
