/*
 * Adapts a no-argument click into a call of the captured dismiss callback, reading the holder's
 * value at the moment of the click rather than when this object was built.
 */
package app.adhan2

/**
 * The message dialog's dismiss request (StringUtils.MessageDialog): hands [onDismiss] whether
 * "don't show again" ([hideForever]) is ticked. [kind] picks the body; the dialog makes only 0.
 */
class MessageDialogDismiss(
    private val onDismiss: Function1<*, *>,
    private val hideForever: f1.a1_2<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onDismiss as (Any?) -> Any?).invoke(hideForever.value)
    }
}
