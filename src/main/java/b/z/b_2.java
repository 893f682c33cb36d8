package b.z;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;

/**
 * Restores and saves the state of a {@link SavedStateRegistry} for its owner.
 */
public final class b_2 {

    public final c_2 a;
    public final SavedStateRegistry b_5;
    public final SavedStateRegistryController controller;

    public b_2(c_2 owner) {
        a = owner;
        controller = SavedStateRegistryController.create(owner);
        b_5 = controller.getSavedStateRegistry();
    }

    /**
     * Restores the registry from the given state. Must be called while the
     * owner's lifecycle is still {@link Lifecycle.State#INITIALIZED}.
     *
     * @param bundle a previously saved state, or null
     */
    public void a(Bundle bundle) {
        controller.performRestore(bundle);
    }

    /**
     * Writes the registry's state into the given bundle.
     *
     * @param bundle Bundle in which to place a saved state
     */
    public void b(Bundle bundle) {
        controller.performSave(bundle);
    }
}
