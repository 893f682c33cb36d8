package b.z;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * A lifecycle owner that keeps its UI-related state in a {@link SavedStateRegistry}.
 */
public interface c_2 extends SavedStateRegistryOwner {

    /**
     * Returns the {@link SavedStateRegistry} attached to this owner.
     *
     * @return The {@link SavedStateRegistry} attached to this owner.
     */
    SavedStateRegistry getSavedStateRegistry();
}
