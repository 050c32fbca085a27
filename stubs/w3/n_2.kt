// Adapter: `w3.n_2.e(name, builder)` is navigation-common's navArgument(name, builder), the
// builder a compiled NavArgumentBuilder lambda; `w3.n_2.b` is Compose Material's (Material 2)
// SnackbarHost(hostState, modifier, snackbar) in its compiled shape (the composer, changed bits
// and the defaults' mask; the snackbar a compiled composable lambda).
package w3

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

object n_2 {
    @JvmStatic
    fun e(name: String, builder: (Any?) -> Any?): NamedNavArgument = navArgument(name) { builder(this) }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun b(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any, composer: Composer, changed: Int, defaults: Int) {
        // changed and defaults are ignored, so the snackbar handed in is always used, never the
        // library's default Snackbar.
        val content: @Composable () -> Unit = { SnackbarHost(hostState, modifier ?: Modifier, snackbar.unchecked<@Composable (SnackbarData) -> Unit>()) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A cast without Kotlin's arity check: a ComposableLambda is every FunctionN at once. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.unchecked(): T = this as T
}
