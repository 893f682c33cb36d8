// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdView (R8 name d.g.b.c.a.h_2).
// There is no network here: a load succeeds at once and shows a plain "Test Ad" banner.
package d.g.b.c.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class h_2 extends FrameLayout {
    private f_2 adSize;
    private c_2 adListener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public c_2 getAdListener() {
        return adListener;
    }

    public void loadAd(e_2 adRequest) {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("Test Ad");
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        int height = adSize != null ? (int) (adSize.height * density + 0.5f) : LayoutParams.WRAP_CONTENT;
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        if (adListener != null) {
            adListener.f();
        }
    }
}
