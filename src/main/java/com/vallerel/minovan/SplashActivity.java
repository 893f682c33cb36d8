package com.vallerel.minovan;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.pm.PackageInfoCompat;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.listeners.OpenPlayStoreListener;
import app.listeners.SplashResultCallback;
import app.listeners.SplashStateCallback;
import d.d.a.imageloader.ImageLoader;

/**
 * Launcher. Asks the update server (the setting update_url) for the latest version code. A newer
 * one than the installed build offers the store page; otherwise, or when the request fails, the
 * home screen opens.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new ImageLoader(this).requestQueue.add(new StringRequest(Request.Method.GET, getString(R.string.update_url),
                new SplashStateCallback(this), new SplashResultCallback(this)));
    }

    /**
     * An answer that is not a plain number counts as no update.
     */
    public void onVersion(String latestVersion) {
        long latest;
        long installed;
        try {
            latest = Long.parseLong(latestVersion.trim());
            installed = PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0));
        } catch (NumberFormatException | PackageManager.NameNotFoundException e) {
            openHome();
            return;
        }
        if (latest <= installed) {
            openHome();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Update available")
                .setMessage("A new version of " + getString(R.string.app_name) + " is available.")
                .setCancelable(false)
                .setPositiveButton("Update", new OpenPlayStoreListener(this))
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openHome();
                    }
                }).show();
    }

    public void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
