package app.main.drawer;

import android.view.Gravity;
import android.view.View;

/**
 * Click handler that closes the owner's START drawer when it is open and opens it otherwise.
 */
public final class DrawerToggleListener implements View.OnClickListener {

    public final MainFragment owner;

    public DrawerToggleListener(final MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.drawerLayout.isDrawerOpen(Gravity.START)) {
            owner.drawerLayout.closeDrawer(Gravity.START);
        } else {
            owner.drawerLayout.openDrawer(Gravity.START);
        }

    }
}
