package minovan.gallery;

import android.view.View;

/**
 * Shared click listener that does nothing; a pack row holds it until its real listener is set.
 */
public final class PackNoopClickListener implements View.OnClickListener {
    public static final PackNoopClickListener INSTANCE = new PackNoopClickListener();

    @Override
    public final void onClick(View view) {
    }
}
