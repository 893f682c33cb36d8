/*
 * Handles a tap on a navigation drawer item on the main screen, chosen by the menu item id. Store
 * listing items only set a URL and break out of the switch, so they share the single
 * StickerUtils.openUrl call at the end. Every other item starts its screen or intent itself and
 * returns early. Every path returns false, so NavigationView doesn't mark the tapped item as
 * selected.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.vallerel.minovan.ActivityPrivacy;
import com.vallerel.minovan.MainActivity;
import com.vallerel.minovan.OnBoardingActivity;
import com.vallerel.minovan.PremiumActivity;
import com.vallerel.minovan.R;
import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

import common.util.StickerUtils;
import com.nabinbhandari.android.permissions.Permissions;

public final class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        String url;
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Only becomeVIP, inviteFriend, moreApp, privacy_policy and rateUs close the drawer first.
        // The other items leave it as it is.
        switch (item.getItemId()) {
            case R.id.artsketchapp:
                url = "https://play.google.com/store/apps/details?id=com.photo.editor.sketch";
                break;
            case R.id.becomeVIP:
                activity.drawerLayout.closeDrawer(GravityCompat.START);
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                // The main screen is finished after the premium screen opens, so going back from
                // there doesn't return to it.
                activity.finish();
                return false;
            case R.id.cp_applock:
                url = "https://play.google.com/store/apps/details?id=com.example.protect.applock";
                break;
            case R.id.cp_bgremover:
                url = "https://play.google.com/store/apps/details?id=com.example.backgroundremover.backgroundchanger";
                break;
            case R.id.cp_pip:
                url = "https://play.google.com/store/apps/details?id=com.example.collage.editor.pip.camera";
                break;
            case R.id.cp_recover:
                url = "https://play.google.com/store/apps/details?id=com.example.wadelete.recover.statussaver";
                break;
            // Goes through Permissions.check with the activity's permissions. The saved photos screen opens
            // from the callback, not here.
            case R.id.gallery:
                Permissions.check(activity, activity.permissions, null, null, new OpenSavedPhotosCallback(activity));
                return false;
            case R.id.howtouse:
                // The onboarding screen opens on top without closing the drawer or finishing the
                // main screen.
                intent = new Intent(activity, OnBoardingActivity.class);
                activity.startActivity(intent);
                return false;
            case R.id.inviteFriend:
                activity.drawerLayout.closeDrawer(GravityCompat.START);
                Intent intent1 = new Intent("android.intent.action.SEND");
                intent1.setType("text/plain");
                // This subject text is only a prefix of the shared message. The subject extra
                // itself carries the app name.
                String subject = "\n" + "Make Awesome Sticker for whatsapp" + "\n\n";
                String text = subject + "https://play.google.com/store/apps/details?id=" + "com.example.minovan" + "\n\n";
                intent1.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
                intent1.putExtra("android.intent.extra.TEXT", text);
                // createChooser makes the system ask which app to share with each time, instead of
                // using a remembered default.
                intent = Intent.createChooser(intent1, "choose one");
                activity.startActivity(intent);
                return false;
            case R.id.moreApp:
                activity.drawerLayout.closeDrawer(GravityCompat.START);
                url = "https://play.google.com/store/apps/developer?id=Example+Studio";
                break;
            case R.id.privacy_policy:
                activity.drawerLayout.closeDrawer(GravityCompat.START);
                intent = new Intent(activity, ActivityPrivacy.class);
                activity.startActivity(intent);
                return false;
            case R.id.rateUs:
                activity.drawerLayout.closeDrawer(GravityCompat.START);
                intent = new Intent("android.intent.action.VIEW");
                StringBuilder url_builder = new StringBuilder();
                url_builder.append("market://details?id=");
                // The market scheme asks an installed store app to open this app's own listing.
                // getPackageName() makes the link follow the installed package.
                intent.setData(Uri.parse(url_builder.append(activity.getPackageName()).toString()));
                activity.startActivity(intent);
                return false;
            // Unknown ids do nothing and still return false.
            default:
                return false;
        }
        // Only the cases that break reach this call: the store listing items and moreApp.
        StickerUtils.openUrl(activity, url);
        return false;
    }
}
