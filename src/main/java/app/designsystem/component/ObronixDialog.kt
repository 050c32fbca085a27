/*
 * Provides the themed dialog and a lifecycle listener for composables. ObronixDialog opens a
 * platform dialog window and fills it with a Surface in the theme's large shape and surface
 * colours. OnLifecycleEvent keeps a LifecycleEventObserver registered while it stays in
 * composition, and moves that observer when the owner changes.
 */
package app.designsystem.component

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** The app's dialog: [content] on the theme's surface, tagged with [tag] for lookups. */
@Composable
fun ObronixDialog(
    onDismissRequest: () -> Unit,
    tag: String?,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit,
) {
    // With the default DialogProperties, a back press or a tap outside the window calls
    // onDismissRequest. The dialog closes only when the caller stops composing it.
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        // A null tag leaves the modifier empty, so the surface is then not tagged for test
        // lookups.
        Surface(
            modifier = if (tag != null) Modifier.testTag(tag) else Modifier,
            shape = ObronixTheme.shapes.large,
            color = ObronixTheme.colors.surface,
            contentColor = ObronixTheme.colors.onSurface,
            content = content,
        )
    }
}

/** Calls [onEvent] with each lifecycle event of [lifecycleOwner] (the composition's owner if null). */
@Composable
fun OnLifecycleEvent(
    lifecycleOwner: LifecycleOwner? = null,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    // The owner is resolved on every recomposition, so switching from a passed owner to null moves
    // the observer to the composition's owner.
    val owner = lifecycleOwner ?: LocalLifecycleOwner.current
    // rememberUpdatedState lets the observer always call the latest onEvent without being removed
    // and added again on each recomposition.
    val currentOnEvent by rememberUpdatedState(onEvent)
    // Keyed on owner: a new owner disposes the old registration before the new one is made.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { source, event -> currentOnEvent(source, event) }
        // A newly added observer is first sent the events that bring it up to the lifecycle's
        // current state, so onEvent may receive ON_CREATE and ON_START straight away.
        owner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops events from arriving after the caller leaves
        // composition.
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
