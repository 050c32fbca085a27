/*
 * Maps lifecycle events to two callbacks: onResume runs on ON_RESUME and onPause on ON_PAUSE.
 * Every other event is ignored.
 */
package lifecycle

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import app.designsystem.component.OnLifecycleEvent

/** Calls [onResume] and [onPause] as the screen's lifecycle reaches those events. */
@Composable
fun LifecycleObserver(onResume: () -> Unit, onPause: () -> Unit) {
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            else -> Unit
        }
    }
}
