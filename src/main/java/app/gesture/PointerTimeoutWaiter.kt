package app.gesture

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import app.ui.LongPressState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Один жест долгого нажатия: касание пальцем или стилусом, удерживаемое дольше
 * longPressTimeoutMillis, запускает обработку в [scope], а итоговое отпускание поглощается.
 */
internal suspend fun AwaitPointerEventScope.awaitLongPress(
    scope: CoroutineScope,
    state: LongPressState
) {
    val pressed = MutableStateFlow(false)
    val longPressTimeout = viewConfiguration.longPressTimeoutMillis
    val pass = PointerEventPass.Initial

    // The Initial pass sees events before child handlers, so the long press is detected even if a
    // child consumes them.
    val down = awaitFirstDown(pass = pass)
    // Учитываем только касание и стилус.
    if (down.type != PointerType.Touch && down.type != PointerType.Stylus) return

    try {
        try {
            // Ждём отпускания в пределах таймаута долгого нажатия.
            withTimeout(longPressTimeout) {
                waitForUpOrCancellation(pass)
            }
        } catch (e: PointerEventTimeoutCancellationException) {
            // Время вышло — это долгое нажатие.
            pressed.value = true
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                state.showWhilePressed(pressed)
            }
            // Consuming the release stops children from treating it as a click; on cancellation
            // this is null and nothing is consumed.
            waitForUpOrCancellation(pass)?.consume()
        }
    } finally {
        // This runs on every exit, including cancellation, so the flow always ends false.
        pressed.value = false
    }
}
