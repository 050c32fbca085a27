/*
 * Shows one snackbar message from a launched coroutine. The suspend body is held as a lambda and
 * run through its two-argument form: scope first, then continuation.
 */
package h0

import android.content.Context
import androidx.compose.material.ScaffoldState
import ir.obronix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The book content screen's snackbar show (BookContentScreenKt.showSnackbar launches it, kind 2 of
 * this merged suspend lambda, written from that call): [message] on the scaffold's snackbar host;
 * with [withDismissAction] (the flag its callers name so: BookmarkEffect offers it with the added
 * bookmark's message only) the snackbar carries the close label as its action.
 */
class w_2(
    private val scaffoldState: ScaffoldState,
    private val withDismissAction: Boolean,
    private val message: String,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * showSnackbar suspends until the snackbar is dismissed or its action pressed, so the
     * coroutine lasts as long as the snackbar shows. A null action label shows no action.
     */
    private val body: suspend (CoroutineScope) -> Unit = {
        scaffoldState.snackbarHostState.showSnackbar(message, if (withDismissAction) context.getString(R.string.close) else null)
    }

    /** Runs the show as launch hands it a scope and a continuation (the suspend function type's own form). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>)(scope, continuation)
}
