/*
 * Wraps the BookmarkEffect function as a two-argument function for an event flow. Each invoke
 * hands the event and continuation to a suspend lambda, which calls BookmarkEffect with the event
 * and the seven captured values. The argument list starts with the event, so it does not fit this
 * class's constructor and the call goes to the function.
 */
package app.book.audio

import android.content.Context
import android.content.ServiceConnection
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * AudioSessionStarter's collector in the compiled form it constructs (the suspend lambda it hands
 * the view model's requests' onEach, with its seven values and a continuation): each event goes to
 * the first commit's BookmarkEffect with those values.
 */
class BookmarkEffect(
    private val bookmarkState: State<BookContentUiState>,
    private val appContext: Context,
    private val scope: CoroutineScope,
    private val snackbarScope: CoroutineScope,
    private val snackbarHost: y0.d4,
    private val connection: MutableState<ServiceConnection>,
    private val sheetState: y0.c3_2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    /**
     * A null event, or one that is not a BookContentEvent, makes the cast throw.
     */
    private val body: suspend (Any?) -> Unit = { event ->
        BookmarkEffect(event as BookContentEvent, bookmarkState, appContext, scope, snackbarScope, snackbarHost, connection, sheetState)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>)(event, continuation)
}
