package b.z;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * A lifecycle owner that keeps its UI-related state in a {@link SavedStateRegistry}.
 */
public interface c_2 extends LifecycleOwner {

    /**
     * Returns the {@link SavedStateRegistry} attached to this owner.
     *
     * @return The {@link SavedStateRegistry} attached to this owner.
     */
    SavedStateRegistry getSavedStateRegistry();
}
