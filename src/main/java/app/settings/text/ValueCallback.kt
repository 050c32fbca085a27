/*
 * Pairs a callback with a MutableState and uses kind to choose one of several handlers. Some
 * handlers write the state after the callback and some before it. A kind-3 and a kind-4 instance
 * that share the same state cooperate: one stores a text layout, and the other uses it to map
 * positions. Both constructors set the same three fields and differ only in parameter order.
 */
package app.settings.text

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import app.browse.EntrySelected
import app.content.ContentEntry
import app.content.DisplayMode
import app.mode.ModeSelected
import app.ui.DisposeCallback

class ValueCallback : (Any?) -> Any? {
    // Selects which of the merged handlers runs.
    @JvmField
    val kind: Int

    @JvmField
    val state: MutableState<Any?>

    @JvmField
    val callback: (Any?) -> Any?

    constructor(state: MutableState<Any?>, callback: (Any?) -> Any?, kind: Int) {
        this.kind = kind
        this.state = state
        this.callback = callback
    }

    constructor(callback: (Any?) -> Any?, state: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.callback = callback
        this.state = state
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                callback(value as Float)
                state.value = false
            }
            // This is the same forward as kind 0, but it leaves the state true instead of false.
            1 -> {
                callback(value as Float)
                state.value = true
            }
            2 -> {
                callback(value as DisplayMode)
                state.value = null
            }
            3 -> {
                val layoutResult = value as TextLayoutResult
                // The layout is stored before the callback runs, so a kind-4 handler on this state
                // can resolve positions.
                state.value = layoutResult
                callback(layoutResult)
            }
            4 -> {
                val offset = value as Offset
                // Until a layout has been stored, positions are ignored and the callback is not
                // called.
                val layoutResult = state.value as TextLayoutResult?
                if (layoutResult != null) {
                    // The callback receives the character offset nearest the tapped position.
                    callback(layoutResult.getOffsetForPosition(offset))
                }
            }
            5 -> {
                value as DisposableEffectScope
                // This is the only branch that returns something other than Unit; it hands back a
                // DisposeCallback built from the same callback and state.
                return DisposeCallback(callback, state)
            }
            6 -> {
                val mode = value as DisplayMode
                callback(ModeSelected(mode))
                state.value = null
            }
            else -> {
                val entry = value as ContentEntry
                // The entry is stored before EntrySelected is sent, with the entry's key passed
                // alongside it.
                state.value = entry
                callback(EntrySelected(entry.key, entry))
            }
        }
        return Unit
    }
}
