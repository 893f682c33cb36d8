/*
 * Shows the privacy screen's progress bar while the web view loads a page and hides it when
 * loading finishes.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallerel.minovan.ActivityPrivacy;

public class PrivacyWebViewClient extends WebViewClient {

    public final ActivityPrivacy activity;

    public PrivacyWebViewClient(ActivityPrivacy activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // onPageStarted fires for each new navigation, including followed links, so the bar
        // appears again for every page.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}
