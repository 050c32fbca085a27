/*
 * Undoes a registration or releases a resource when disposed, with the action picked by kind and
 * the tag cast to the type that kind expects; a wrong tag type fails the cast. Kind 0 reverses a
 * ResultLauncherRegister registration: it frees the request code unless the key is reserved,
 * removes the launcher and drops any pending results for the key. Kind 1 cancels every listener of
 * a ListenerHolder, as returned by NavHostLambda kind 0. Kinds 2 to 5 clear or flag a single
 * field. Any other kind disposes a ComposeHostView's composition and removes the view from its
 * window.
 */
package app.ui

import android.os.Build
import android.os.Parcelable
import android.support.v4.media.d_2
import androidx.lifecycle.z0_2
import app.activity.ActivityResult
import app.callbacks2.CallbackHolder
import app.compose.DisposableHandle
import app.registry.ParcelableCompat
import app.state.CloseFlagHolder
import app.state.MeasureHolder
import app.state.StateHolder
import app.view.ComposeHostView
import io.sentry.android.core.e0_2

class CleanupTask(
    val kind: Int,
    val tag: Any
) : DisposableHandle {
    override fun dispose() {
        when (kind) {
            0 -> {
                // ResultLauncherRegister sets the launcher before returning this task; if it is
                // still unset, dispose throws IllegalStateException.
                val launcher = (tag as LauncherHolder).launcher ?: throw IllegalStateException("Launcher has not been initialized")
                val registryState = launcher.state
                val key = launcher.requestKey
                val pendingBundle = registryState.pendingBundle
                val pendingResults = registryState.pendingResults
                // Reserved keys keep their code. Otherwise the key/code mapping is removed in both
                // directions together, so neither map is left pointing at a missing entry.
                if (!registryState.reservedKeys.contains(key)) {
                    val code = registryState.keyToCode.remove(key)
                    if (code != null) {
                        registryState.codeToKey.remove(code)
                    }
                }
                registryState.launchers.remove(key)
                // The launcher for this key was just removed, so pending results are discarded
                // here rather than delivered.
                if (pendingResults.containsKey(key)) {
                    e0_2.p(
                        "ActivityResultRegistry",
                        d_2.E(
                            "Dropping pending result for request ",
                            key,
                            ": "
                        ).append(pendingResults[key]).toString()
                    )
                    pendingResults.remove(key)
                }
                if (pendingBundle.containsKey(key)) {
                    // On API 34 and above the lookup goes through ParcelableCompat. Below that,
                    // the stored parcelable is kept only if it is an ActivityResult, so any other
                    // type appears as null in the message.
                    val parcel: Any? = if (Build.VERSION.SDK_INT >= 34) {
                        ParcelableCompat.getParcelable(key, pendingBundle)
                    } else {
                        val resultClass = ActivityResult::class.java
                        val stored = pendingBundle.getParcelable<Parcelable>(key)
                        if (resultClass.isInstance(stored)) stored else null
                    }
                    e0_2.p(
                        "ActivityResultRegistry",
                        "Dropping pending result for request " + key + ": " + (parcel as ActivityResult?)
                    )
                    pendingBundle.remove(key)
                }
                if (registryState.keyToContract[key] != null) {
                    throw ClassCastException()
                }
            }
            1 -> {
                for (cancellable in (tag as ListenerHolder).listeners) {
                    cancellable.cancel()
                }
            }
            2 -> (tag as StateHolder).value = null
            3 -> {
                val holder = tag as MeasureHolder
                // The previous measure result is marked invalid before the holder lets go of it.
                val result = holder.measureResult
                if (result != null) {
                    result.isValid = false
                }
                holder.measureResult = null
            }
            4 -> (tag as CloseFlagHolder).closed = true
            5 -> (tag as CallbackHolder).callback = null
            else -> {
                // The composition is disposed before the view leaves the window manager, and
                // removeViewImmediate detaches the view synchronously.
                val view = tag as ComposeHostView
                view.disposeComposition()
                z0_2.k(view, null)
                view.windowManager.removeViewImmediate(view)
            }
        }
    }
}
