/*
 * Runs a click in the message dialog as two calls that carry the current "don't show again" value.
 */
package app.adhan2

/**
 * A click in the message dialog's content (ListWriter2 kind 0, now MessageDialogContent): the
 * dialog is dismissed first ([onDismiss] with whether "don't show again" is ticked), then [onAction]
 * runs with the same flag: kind 0 is the message's button, kind 1 the link to the messages list.
 */
class MessageDialogAction(
    private val onDismiss: Function1<*, *>,
    private val onAction: Function1<*, *>,
    private val hideForever: f1.a1_2<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The flag is read once, so both callbacks get the same value even if the first one
        // changes the state.
        val hide = hideForever.value
        (onDismiss as (Any?) -> Any?).invoke(hide)
        (onAction as (Any?) -> Any?).invoke(hide)
    }
}
