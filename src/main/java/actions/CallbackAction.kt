package actions

/**
 * A click that runs the callback it captures (written from its caller, the first commit's
 * app.book.audio.TopAppBarContent, the book content screen's top bar row): kind 3 is the row's
 * first icon button, kind 4 its navigation icon button.
 */
class CallbackAction(val kind: Int, val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3, 4 -> callback()
            else -> error("CallbackAction kind $kind")
        }
    }
}
