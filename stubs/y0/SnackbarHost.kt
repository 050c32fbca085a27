// Adapter: `y0.h5_2` is the shrinker's short name of Material 2's SnackbarHostState; its static
// `b` is the compiled showSnackbar with its default arguments (mask bit 2: no action label, bit 4:
// the short duration), started with the caller's continuation as the compiled call is. `d4.a` is
// the scaffold state's snackbar host state.
package y0

import androidx.compose.material.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object h5_2 {
    /**
     * Any duration is dropped: the snackbar always shows for the library's default,
     * SnackbarDuration.Short.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(state: SnackbarHostState, message: String, actionLabel: String?, continuation: Continuation<*>, mask: Int): Any? =
        (suspend { state.showSnackbar(message, if (mask and 2 != 0) null else actionLabel) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

val d4.a: SnackbarHostState get() = snackbarHostState
