/*
 * Carries navigation commands and back/forward flags for a WebView. Commands are emitted into a
 * shared flow, and handleNavigationEvent applies each one to the given view on the main thread.
 */
package web

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class WebViewNavigator(coroutineScope: CoroutineScope) {
    /**
     * With replay = 1, a collector that starts later, such as one for a recreated view, still
     * receives the most recent command.
     */
    val commands: MutableSharedFlow<(WebView) -> Unit> = MutableSharedFlow(replay = 1)
    val canGoBack: MutableState<Boolean> = mutableStateOf(false)
    val canGoForward: MutableState<Boolean> = mutableStateOf(false)

    // Applies queued commands to the view on the main thread; never returns normally.
    suspend fun handleNavigationEvent(webView: WebView) {
        // WebView methods must be called on the UI thread, hence the main dispatcher.
        withContext(Dispatchers.Main) {
            commands.collect { command -> command(webView) }
        }
    }
}
