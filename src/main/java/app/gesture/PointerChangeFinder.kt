package app.gesture

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.core.view.descendants

/**
 * Сам view, а за ним все его потомки (если это ViewGroup).
 */
internal val View.selfAndDescendants: Sequence<View>
    get() = sequence {
        // The view itself comes first, so the sequence is never empty.
        yield(this@selfAndDescendants)
        if (this@selfAndDescendants is ViewGroup) {
            yieldAll(this@selfAndDescendants.descendants)
        }
    }

/**
 * Отслеживать нажатый указатель в рамках жеста.
 * Если указатель с сохранённым id больше не нажат — берётся первый нажатый (fallback).
 * Когда ничего не нажато, id сбрасывается в -1.
 */
internal suspend fun AwaitPointerEventScope.trackPressedPointer(state: PointerChangeFinderState) {
    // requireUnconsumed = false lets tracking start even when another handler already consumed the
    // down event.
    val down = awaitFirstDown(requireUnconsumed = false)
    state.id = down.id
    state.x = down.position

    while (true) {
        val pressed = awaitPointerEvent().changes.filter { it.pressed }
        // Пытаемся найти совпадение по id, иначе первый нажатый.
        val change = pressed.firstOrNull { it.id == state.id } ?: pressed.firstOrNull()
        if (change != null) {
            state.id = change.id
            state.x = change.position
        }
        // Если ничего не касается — выходим.
        if (pressed.isEmpty()) {
            // -1 marks that no pointer is tracked; the gesture is over.
            state.id = PointerId(-1L)
            return
        }
    }
}
