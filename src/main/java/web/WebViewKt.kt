/*
 * Hosts an Android WebView inside Compose. WebViewWithModifier wraps WebViewContent in a box with
 * match-parent layout params. WebViewContent creates the view once through AndroidView and stores
 * it in state.webView, and points the clients at the current state and navigator. Once a view
 * exists, it launches one effect that runs navigator commands on the view and another that loads
 * the state's content. The remember helpers keep a single state and navigator across
 * recompositions.
 */
package web

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.CoroutineScope

// Built when the file is loaded; nothing in this file reads it.
private val webStateSaver = listSaver<WebViewState, Any?>(
    save = { listOf(it.content.value) },
    restore = { WebViewState(it[0] as UrlContent) }
)

@Composable
fun WebViewContent(
    state: WebViewState,
    params: FrameLayout.LayoutParams,
    captureBackPresses: Boolean,
    navigator: WebViewNavigator,
    onCreated: (WebView) -> Unit,
    onDispose: (WebView) -> Unit,
    client: StateWebViewClient,
    chromeClient: StateWebChromeClient
) {
    // This is null until the AndroidView factory below has stored a view, so back handling and
    // both effects only act once one exists.
    val webView = state.webView.value
    // Back presses are taken over only when capture is enabled and the navigator reports history;
    // otherwise back passes on to other handlers.
    BackHandler(captureBackPresses && navigator.canGoBack.value) {
        webView?.goBack()
    }
    if (webView != null) {
        // This is keyed on the view and navigator, so collection restarts if either instance
        // changes and is cancelled when this leaves composition.
        LaunchedEffect(webView, navigator) {
            navigator.handleNavigationEvent(webView)
        }
        LaunchedEffect(webView, state) {
            state.loadContent(webView)
        }
    }

    // These are reassigned on every recomposition, so the remembered client instances always refer
    // to the current state and navigator.
    client.state = state
    client.navigator = navigator
    chromeClient.state = state

    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // onCreated runs before the layout params and clients are assigned, so any clients
                // it installs are overwritten by the next lines.
                onCreated(this)
                layoutParams = params
                webChromeClient = chromeClient
                webViewClient = client
            }.also { state.webView.value = it }
        },
        modifier = Modifier,
        onRelease = { onDispose(it) }
    )
}

@Composable
fun WebViewWithModifier(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    onCreated: (WebView) -> Unit,
    onDispose: (WebView) -> Unit = {},
    client: StateWebViewClient = remember { StateWebViewClient() },
    chromeClient: StateWebChromeClient = remember { StateWebChromeClient() }
) {
    BoxWithConstraints(modifier = modifier) {
        WebViewContent(
            state = state,
            params = FrameLayout.LayoutParams(-1, -1),
            captureBackPresses = captureBackPresses,
            navigator = navigator,
            onCreated = onCreated,
            onDispose = onDispose,
            client = client,
            chromeClient = chromeClient
        )
    }
}

@Composable
fun rememberWebViewNavigator(
    coroutineScope: CoroutineScope = rememberCoroutineScope()
): WebViewNavigator = remember(coroutineScope) { WebViewNavigator(coroutineScope) }

@Composable
fun rememberWebViewState(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()): WebViewState {
    val state = remember {
        WebViewState(UrlContent(url, additionalHttpHeaders))
    }

    // Unlike the remember block, this runs on every recomposition, so a new url or new headers
    // replace the content of the same kept state.
    state.content.value = UrlContent(url, additionalHttpHeaders)

    return state
}
