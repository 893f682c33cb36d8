package app.main.drawer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Objects;

/**
 * Drawer toggle bound to a MainFragment, whose activity's options menu is invalidated on each open
 * and close callback.
 */
public class DrawerToggle extends b.b.c.c_2 {

    public final MainFragment owner;

    public DrawerToggle(final MainFragment owner, final Activity activity, final DrawerLayout drawerLayout,
                        final Toolbar toolbar, final int openDrawerContentDescRes, final int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.owner = owner;
    }

    // drawer opened
    @Override
    public void c(View drawerView) {
        h(1f);
        if (f) a.d(h);
        Activity activity = owner.getActivity();
        // Throws NullPointerException here if the fragment is no longer attached to an activity.
        Objects.requireNonNull(activity);
        // Rebuilds the options menu so it matches the new drawer state.
        activity.invalidateOptionsMenu();
    }

    // drawer closed
    @Override
    public void d(View drawerView) {
        h(0f);
        if (f) a.d(g);
        owner.getActivity().invalidateOptionsMenu();
    }
}
