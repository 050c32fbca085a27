/*
 * The timeline slider's value callback. It reopens the player sheet and then forwards the chosen
 * value to the event handler as a SeekAudio event.
 */
package app.book.audio

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The control panel's seek (AnimatedVisibilityLambda's ScopedValueAction kind 0, written from its
 * call there, beside its ScopedAction twins, ItemSelectAction, of the same four values): the
 * timeline's slider hands it the chosen value; the panel is kept open (openPlayerSheet: shown, its
 * hide timer started again) and the value goes to the actioner as SeekAudio.
 */
class ScopedValueAction(
    private val onEvent: Function1<*, *>,
    private val scope: CoroutineScope,
    private val visible: MutableState<Any?>,
    private val hideJob: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The sheet is reopened before the event is sent, so each new value also keeps the panel
        // open. value must be a Number and is turned into a Float; an Int 30 becomes 30.0f.
        openPlayerSheet(scope, visible, hideJob)
        (onEvent as (Any?) -> Any?)(SeekAudio((value as Number).toFloat()))
    }
}
