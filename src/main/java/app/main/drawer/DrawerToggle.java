/*
 * A drawer toggle bound to a MainFragment. On drawer open and close it first lets
 * ActionBarDrawerToggle update its state, then invalidates the options menu of the fragment's
 * activity so the menu is rebuilt for the new drawer state. The open path fails fast when the
 * fragment has no activity; the close path dereferences the activity directly.
 */
package app.main.drawer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Objects;

public class DrawerToggle extends ActionBarDrawerToggle {

    public final MainFragment owner;

    public DrawerToggle(final MainFragment owner, final Activity activity, final DrawerLayout drawerLayout,
                        final Toolbar toolbar, final int openDrawerContentDescRes, final int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.owner = owner;
    }

    // drawer opened
    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        Activity activity = owner.getActivity();
        Objects.requireNonNull(activity);
        activity.invalidateOptionsMenu();
    }

    // drawer closed
    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        owner.getActivity().invalidateOptionsMenu();
    }
}
