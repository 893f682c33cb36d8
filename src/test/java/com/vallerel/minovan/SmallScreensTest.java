/*
 * Covers several small screens under Robolectric, each built with buildActivity(...).setup(): the
 * privacy page's title and load progress, the image viewer, the onboarding page and the premium
 * plans. The privacy test calls the WebViewClient callbacks directly. The premium test replaces
 * the billing hook with a lambda to see which product Submit requests. It then checks the premium
 * flag stored in PremiumPrefs and both exits to MainActivity.
 */
package com.vallerel.minovan;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.jsibbold.zoomage.ZoomageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.prefs.PremiumPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    @Test
    public void privacyPageTakesTitleExtraAndShowsProgressWhileLoading() {
        // A title extra overrides the toolbar title.
        ActivityPrivacy titled = Robolectric.buildActivity(ActivityPrivacy.class, new Intent().putExtra("title", "Terms")).setup().get();
        assertEquals("Terms", ((Toolbar) titled.findViewById(R.id.toolbar)).getTitle().toString());

        // Without the extra, the toolbar falls back to Privacy Policy.
        ActivityPrivacy privacy = Robolectric.buildActivity(ActivityPrivacy.class).setup().get();
        assertEquals("Privacy Policy", ((Toolbar) privacy.findViewById(R.id.toolbar)).getTitle().toString());
        WebView webView = privacy.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The policy page is loaded as soon as the activity is set up.
        assertEquals("https://privacy-host.example/PrivacyPolicy.html", shadowOf(webView).getLastLoadedUrl());
        // Finishing a page hides the progress bar and starting one shows it again, in either
        // order.
        client.onPageFinished(webView, "http://127.0.0.1/");
        assertEquals(View.GONE, privacy.progressBar.getVisibility());
        client.onPageStarted(webView, "http://127.0.0.1/", null);
        assertEquals(View.VISIBLE, privacy.progressBar.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageViewShowsTheImageOfItsUriExtra() throws Exception {
        // A 40x30 PNG in the cache dir; the viewer receives it as a file URI string under the uri
        // extra.
        File file = CreatePackTest.writeImage(new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "shown.png"), 40, 30, Color.RED);
        ActivityImageView activity = Robolectric.buildActivity(ActivityImageView.class,
                new Intent().putExtra("uri", Uri.fromFile(file).toString())).setup().get();
        ZoomageView view = activity.findViewById(R.id.zoomageView);
        assertNotNull(view.getDrawable());
        // The drawable's intrinsic size matches the 40x30 file, so the file itself was decoded and
        // shown.
        assertEquals(40, view.getDrawable().getIntrinsicWidth());
        assertEquals(30, view.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void howToUseClosesOnGotIt() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // Got it finishes the onboarding activity.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnGotIt).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumHighlightsOnePlanBuysItsProductAndLeavesForHome() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        int green = ContextCompat.getColor(activity, R.color.green);
        int white = ContextCompat.getColor(activity, R.color.white);
        // On open, the six-month plan is highlighted green and the one-month plan white.
        assertEquals(green, background(activity, R.id.llsixMonth));
        assertEquals(white, background(activity, R.id.lloneMonth));

        // Tapping another plan moves the green highlight to it and turns both other plans white.
        activity.findViewById(R.id.lloneYear).performClick();
        assertEquals(green, background(activity, R.id.lloneYear));
        assertEquals(white, background(activity, R.id.llsixMonth));
        assertEquals(white, background(activity, R.id.lloneMonth));

        // No billing service: Submit leaves the app unpaid.
        activity.findViewById(R.id.submit).performClick();
        assertFalse(new PremiumPrefs(activity).isPremium());

        String[] asked = new String[1];
        // The lambda stored here records the sku it is asked for and answers with RESPONSE_CODE 7.
        activity.paymentHelper.billing.d_5 = (apiVersion, packageName, sku, type, payload) -> {
            asked[0] = sku;
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 7); // already owned
            return answer;
        };
        activity.findViewById(R.id.submit).performClick();
        // The requested sku is the one-year product id, matching the plan selected above.
        assertEquals(activity.getString(R.string.one_year_id), asked[0]);
        PremiumPrefs prefs = new PremiumPrefs(activity);
        // After that answer, the app is marked premium with oneYear as the selected package.
        assertTrue(prefs.isPremium());
        assertEquals("oneYear", prefs.prefs.getString("selectedPackage", null));

        // Close starts MainActivity and finishes; Continue free on a fresh activity does the same.
        activity.findViewById(R.id.btnClose).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        PremiumActivity free = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        free.findViewById(R.id.continueFree).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(free).getNextStartedActivity().getComponent().getClassName());
        assertTrue(free.isFinishing());
    }

    private static int background(PremiumActivity activity, int id) {
        // Reads a plain-colour background; a background that is not a ColorDrawable throws
        // ClassCastException here.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }
}
