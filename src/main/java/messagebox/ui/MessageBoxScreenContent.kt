/*
 * Draws the message box as a column whose top bar always shows and whose body follows uiState: two
 * placeholder cards, the empty state, or a scrolling list of cards. Each card calls back out. Its
 * button runs telralor.DispatchAction with the context, the message and both navigation callbacks.
 * Its action asks the view model to mark that message read.
 */
package messagebox.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.ObronixMessage

/**
 * The message box under its top bar: placeholder cards while the messages load, the empty state
 * when there is none, else a card for each message; a card's button opens its destination
 * (navigateToDestination: the app's web page in its web view, its app link as a deep link, any other
 * link in the system's viewer).
 */
@Composable
fun MessageBoxScreenContent(
    onNavigateUp: () -> Unit,
    modifier: Modifier,
    context: Context,
    onNavigateToGeneralWebView: (url: String) -> Unit,
    onNavigateToDeeplink: (link: String) -> Unit,
    viewModel: ToggleActionHandler,
    uiState: MessageBoxState,
) {
    Column(modifier.fillMaxSize()) {
        // The first commit's compiled bar of the message box: app.adhan2.ScreenContent's kind 15.
        app.adhan2.ScreenContent(15, onNavigateUp)()
        // A new uiState replaces only the body below the bar; the bar is composed on every pass
        // whatever the state.
        when (uiState) {
            is MessageBoxLoading -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The number of placeholders is fixed at two, whatever number of messages later
                // arrives.
                repeat(2) { AnnouncementCardShimmer(Modifier.fillMaxWidth()) }
            }
            is SuccessState -> if (uiState.messages.isEmpty()) {
                // onNavigateUp is passed to the empty state as well as to the bar.
                EmptyMessageBox(onNavigateUp, Modifier.fillMaxSize())
            } else {
                // 8 dp of padding at the top and bottom, and 8 dp gaps between cards.
                LazyColumn(Modifier.fillMaxSize().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each element is cast to ObronixMessage, so an element of any other type
                    // throws ClassCastException here; no key is given, so items are tracked by
                    // position.
                    items(uiState.messages.map { it as ObronixMessage }) { message ->
                        MessageCard(
                            message.imageUrl, message.timeMillis, message.title, message.description,
                            hasImage = message.destination.isNotEmpty(), buttonText = message.buttonText,
                            // The first commit's card button (telralor.DispatchAction's last variant: its fallback
                            // ServiceFactory kind 26 does nothing).
                            onButtonClick = { telralor.DispatchAction(context, message, onNavigateToGeneralWebView, onNavigateToDeeplink, 3).invoke() },
                            onAction = { viewModel.markRead(message) },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}
