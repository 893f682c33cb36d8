/*
 * Shows a loaded Google native ad in the template from native_ad_layout, forcing the body, primary
 * and secondary text to black. The template then replaces the container's content, and the
 * optional loading view is hidden.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.vallerel.minovan.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdFrameHandler implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager manager;
    public final FrameLayout container;
    public final View loadingView;

    public NativeAdFrameHandler(AdManager manager, FrameLayout container, View loadingView) {
        this.manager = manager;
        this.container = container;
        this.loadingView = loadingView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ColorDrawable background = new ColorDrawable();
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
        // A null parent means the root's layout_ attributes are ignored, and the root must be a
        // CardView for the cast to pass.
        FrameLayout adLayout = (CardView) ((LayoutInflater) manager.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.native_ad_layout, null);
        TemplateView template = (TemplateView) adLayout.findViewById(R.id.my_template);
        template.setVisibility(View.VISIBLE);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
        TextView secondaryView = (TextView) template.findViewById(R.id.secondary);
        TextView primaryView = (TextView) template.findViewById(R.id.primary);
        ((TextView) template.findViewById(R.id.body)).setTextColor(manager.context.getResources().getColor(R.color.black));
        secondaryView.setTextColor(manager.context.getResources().getColor(R.color.black));
        primaryView.setTextColor(manager.context.getResources().getColor(R.color.black));
        // With a null container the ad is bound but never displayed. The loading view is hidden
        // only after the ad is in place.
        if (container != null) {
            container.removeAllViews();
            container.addView(adLayout);
            container.setVisibility(View.VISIBLE);
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }
}
