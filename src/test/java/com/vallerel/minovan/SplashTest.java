/*
 * Tests the splash screen's update check against a local VersionServer. launch starts the server
 * with the given latest version and builds SplashActivity. It then polls the main looper until the
 * splash finishes or shows a new dialog, and stops the server. A version equal to the installed
 * one, or no server at all, leads straight to MainActivity. A newer version shows an update dialog
 * whose buttons open the store or go home.
 */
package com.vallerel.minovan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.server.VersionServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch: the splash asks the update setting's URL; the installed versionCode is 1. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Starts the splash with the server answering latestVersion (null: no server), waits for the answer. */
    private SplashActivity launch(String latestVersion) throws Exception {
        // Port 8765 serves latestVersion; with null no server is started, so the check gets no
        // answer.
        VersionServer server = latestVersion == null ? null : new VersionServer(8765, latestVersion);
        try {
            // Dialogs from earlier launches stay in ShadowDialog's list, so only a rise above this
            // count means a new dialog.
            int dialogs = ShadowDialog.getShownDialogs().size();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // At most 100 rounds of 50 ms, about five seconds, while the answer is awaited.
            for (int i = 0; i < 100 && !splash.isFinishing() && ShadowDialog.getShownDialogs().size() == dialogs; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return splash;
        } finally {
            // Stopped in finally so the port is free for the next launch, even if setup throws.
            if (server != null) {
                server.stop();
            }
        }
    }

    @Test
    public void sameVersionOrNoAnswerGoesHome() throws Exception {
        // "1" matches the installed versionCode; null means no answer.
        for (String version : new String[]{"1", null}) {
            SplashActivity splash = launch(version);
            assertTrue(version, splash.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void newerOffersTheStoreOrLater() throws Exception {
        // A trailing newline in the answer still counts as version 2.
        SplashActivity splash = launch("2\n");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update available", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Update opens a VIEW intent for the app's store page and leaves the splash running.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.vallerel.minovan", store.getDataString());
        assertFalse(splash.isFinishing());

        // On a second launch, Later sends the user to MainActivity and finishes the splash.
        splash = launch("2");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
