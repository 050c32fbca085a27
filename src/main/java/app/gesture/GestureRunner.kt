package app.gesture

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.LongPressState
import kotlinx.coroutines.coroutineScope

/**
 * Обрабатывать долгие нажатия, жест за жестом.
 */
internal suspend fun PointerInputScope.detectLongPresses(state: LongPressState) = coroutineScope {
    // awaitEachGesture restarts after each gesture ends, so a gesture that is ignored early does
    // not stop detection.
    awaitEachGesture {
        awaitLongPress(this@coroutineScope, state)
    }
}

/**
 * Передать события указателя обработчику в одной области ожидания.
 */
internal suspend fun PointerInputScope.observePointerEvents(state: LongPressState) = coroutineScope {
    awaitPointerEventScope {
        // The outer scope is passed so launched work lives until this function is cancelled.
        handlePointerEvents(this@coroutineScope, state)
    }
}
