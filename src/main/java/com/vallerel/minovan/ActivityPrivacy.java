/*
 * Shows a fixed privacy page in a WebView under a toolbar. The toolbar's title can come from the
 * launching intent, and its up arrow acts as back.
 */
package com.vallerel.minovan;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.listeners.PrivacyWebViewClient;

public class ActivityPrivacy extends AppCompatActivity {

    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Falls back to "Privacy Policy" when there is no intent or no "title" extra. For example,
        // a launch with no extras shows that default.
        toolbar.setTitle(getIntent() != null && getIntent().getStringExtra("title") !=
                null ? getIntent().getStringExtra("title") : "Privacy Policy");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Kept in a field rather than a local so code outside onCreate can reach it.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        final WebView webview = (WebView) findViewById(R.id.webView);

        // JavaScript is turned on before loadUrl so the page's scripts run on the first load.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl("https://privacy-host.example/PrivacyPolicy.html");
        webview.setHorizontalScrollBarEnabled(false);

        webview.setWebViewClient(new PrivacyWebViewClient(this));



    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks up navigation as handled after it is sent through the back path.
        onBackPressed();
        return true;
    }


}
