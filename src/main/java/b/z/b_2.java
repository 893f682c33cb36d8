package b.z;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistry$1;

import java.util.Map;

/**
 * Restores and saves the state of a {@link SavedStateRegistry} for its owner.
 */
public final class b_2 {

    public final c_2 a;
    public final SavedStateRegistry b_5;

    public b_2(c_2 owner) {
        a = owner;
        b_5 = new SavedStateRegistry();
    }

    /**
     * Restores the registry from the given state. Must be called while the
     * owner's lifecycle is still {@link Lifecycle.State#INITIALIZED}.
     *
     * @param bundle a previously saved state, or null
     */
    public void a(Bundle bundle) {
        Lifecycle lifecycle = a.getLifecycle();
        // Throws unless the owner's lifecycle is still INITIALIZED, so this must run before the
        // owner moves past initialization.
        if (((LifecycleRegistry) lifecycle).b_5 != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }
        lifecycle.a(new Recreator(a));
        SavedStateRegistry registry = b_5;
        // c is set only at the end of this method, so a second call throws here.
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle leaves registry.b untouched; a bundle without the key sets it to null.
        if (bundle != null) {
            registry.b = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    /**
     * Writes the registry's state into the given bundle.
     *
     * @param bundle Bundle in which to place a saved state
     */
    public void b(Bundle bundle) {
        SavedStateRegistry registry = b_5;
        Bundle state = new Bundle();
        // Restored entries are copied first, so a provider writing the same key overwrites them.
        Bundle restoredState = registry.b;
        if (restoredState != null) {
            state.putAll(restoredState);
        }
        b.c.a.b.b_2.d_2 iterator = registry.a.f();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            state.putBundle((String) entry.getKey(), ((SavedStateRegistry.SavedStateProvider) entry.getValue()).a());
        }
        // Same key that a(Bundle) reads, so this output can be passed back to a(Bundle).
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state);
    }
}
