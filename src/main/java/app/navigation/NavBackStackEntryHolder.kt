/*
 * Wraps a NavBackStackEntry, taking its destination, arguments, id, saved state and host lifecycle
 * state once at construction, and drives a LifecycleRegistry for that entry. Callers change
 * hostState or currentState and then call updateLifecycleState to push the result into the
 * registry. The first call also attaches the StateRegistry and passes the saved bundle to the
 * controller.
 */
package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.enableSavedStateHandles
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import app.savedstate.StateRegistry
import com.google.android.gms.internal.measurement.j3_2

class NavBackStackEntryHolder(val navEntryState: NavBackStackEntry) {
    val destination: NavDestination = navEntryState.destination

    val arguments: Bundle? = navEntryState.immutableArgs

    var hostState: Lifecycle.State = navEntryState.hostLifecycleState
    val savedStateConfig: NavViewModelStoreProvider? = navEntryState.viewModelStoreProvider

    val entryId: String = navEntryState.id
    val savedState: Bundle? = navEntryState.savedState

    var initialized: Boolean = false
    var currentState: Lifecycle.State = Lifecycle.State.INITIALIZED

    val savedStateController = j3_2(StateRegistry(navEntryState, EntryCallback(11, navEntryState)))

    val lifecycleRegistry = LifecycleRegistry(navEntryState)

    /**
     * Returns a new Bundle, so edits by the caller leave arguments unchanged, or returns null when
     * the entry has no arguments.
     */
    fun copyArguments(): Bundle? = arguments?.let { b -> 
        bundleOf().also { it.putAll(b) } 
    }

    /**
     * The lazy is read at once, so ViewModelInit(0) runs during construction rather than on first
     * access.
     */
    val viewModelStore: androidx.lifecycle.c1_2 = lazy(ViewModelInit(0)).value as androidx.lifecycle.c1_2

    val lazyEntryValue = lazy(ViewModelInit(1))

    // Attaches and restores the saved state once, then caps the lifecycle at the lower of the two states
    fun updateLifecycleState() {
        if (!initialized) {
            with(savedStateController) {
                (b as StateRegistry).attach()
                initialized = true
                if (savedStateConfig != null) navEntryState.enableSavedStateHandles()
                s(savedState)
            }
        }
        // For example, hostState STARTED with currentState RESUMED gives STARTED, and hostState
        // RESUMED with currentState CREATED gives CREATED.
        if (hostState.ordinal < currentState.ordinal) lifecycleRegistry.currentState = hostState
        else lifecycleRegistry.currentState = currentState
    }

    override fun toString(): String = "${NavBackStackEntry::class.simpleName}($entryId) destination=$destination"
}
