/*
 * Holds three untyped values that are read in one of two ways. Content casts them to a dismiss
 * callback, a visibility state and dialog content, and draws a dimmed, tap-to-dismiss dialog.
 * invoke, as a two-float function, casts the same fields to a coroutine scope, a progress state
 * and a back-stack entry, then launches a ProgressTask. A caller must use the path that matches
 * what it stored, because the casts fail otherwise.
 */
package app.quran.queries

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.animation.ProgressState
import app.animation.ProgressTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DialogContent(
    private val items: Any?,
    private val selected: Any?,
    private val callback: Any?
) : Function2<Float, Float, Unit> {

    /** Dimmed backdrop that dismisses on tap, with the dialog body centred above it. */
    @Composable
    fun Content() {
        val onDismiss = items as () -> Unit
        val visible = selected as State<Boolean>
        val content = callback as @Composable () -> Unit
        // The backdrop box is drawn first, so the dialog box declared after it sits on top and
        // receives taps first.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.24f))
                .padding(PaddingValues(0.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Full-size box behind the dialog; a tap anywhere outside the dialog calls onDismiss,
            // with no ripple because indication is null.
            Box(
                Modifier.fillMaxSize().clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onDismiss() }
                )
            )
            // Consumes taps on the dialog so they don't reach the backdrop.
            Box(
                Modifier
                    .padding(horizontal = 48.dp, vertical = 20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
            ) {
                // Reading visible.value here makes this part recompose when the state changes,
                // passing the current visibility to AnimatedDialogBody.
                AnimatedDialogBody(visible.value, content)
            }
        }
    }

    override fun invoke(
        first: Float,
        second: Float
    ) {
        val scope = items as CoroutineScope
        val progressState = selected as ProgressState
        val entry = callback as NavBackStackEntry
        // ProgressTask receives first, the progress state, the entry and null; the Job is not
        // kept, so the task runs until it finishes or scope is cancelled.
        scope.launch(block = ProgressTask(first, progressState, entry, null))
    }
}
