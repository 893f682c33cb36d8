package app.main.drawer;

import android.view.Gravity;
import android.view.View;

/**
 * Click handler that branches on drawerLayout.r for the START edge, calling c or u on the owner's
 * drawer.
 */
public final class DrawerToggleListener implements View.OnClickListener {

    public final MainFragment owner;

    public DrawerToggleListener(final MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.drawerLayout.r(Gravity.START)) {
            owner.drawerLayout.c(Gravity.START);
        } else {
            owner.drawerLayout.u(Gravity.START);
        }

    }
}
