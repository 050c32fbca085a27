/*
 * Shows the library as a column of cards and sends taps to navigation. The public LibraryScreen
 * takes a ListState and draws something only for Success: first a support card, then one BookCard
 * per book. The internal overload reads the state from a Hilt-provided MediaSessionViewModel and
 * passes it down. It also sends book taps to the Navigator and support taps to the NavigateAction.
 * BookCard logs an analytics event before it calls the click callback.
 */
package app.mediacontrol

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.actions.NavigateAction
import app.analytics.LocalAnalytics
import app.analytics.logBookClick
import app.content.Book
import app.designsystem.AppScaffold
import app.fonts.AppFonts
import app.fonts.body
import app.fonts.card
import app.navigation3.Navigator
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme

@Composable
fun LibraryScreen(
    uiState: ListState,
    onBookClick: (Book) -> Unit,
    navigateToSupportScreen: () -> Unit
) {
    AppScaffold(
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Only a Success state draws anything; any other ListState leaves the
                // column empty.
                when (uiState) {
                    is Success -> Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                    ) {
                        // The support card always sits above the books. Its click passes no data
                        // and only calls navigateToSupportScreen.
                        ComposableCard(
                            onItemClick = { navigateToSupportScreen() }
                        )
                        // Books appear in list order. Column composes every card at once, so an
                        // empty list leaves only the support card.
                        uiState.books.forEach { book ->
                            BookCard(
                                book = book,
                                onBookClick = onBookClick
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    )
}

@Composable
fun BookCard(
    book: Book,
    onBookClick: (Book) -> Unit,
) {
    // The CompositionLocal is read during composition, and the click lambda below captures this
    // instance.
    val analytics = LocalAnalytics.current

    // The background is drawn with the card shape, then clip comes before clickable, so the ripple
    // stays inside the same rounded shape.
    val cardModifier = Modifier
        .fillMaxWidth()
        .background(AppTheme.colors.cardBackground, AppTheme.shapes.card)
        .clip(AppTheme.shapes.card)
        .clickable {
            // The event is logged before the callback runs, so it is recorded even when
            // onBookClick navigates away.
            analytics.logBookClick(book)
            onBookClick(book)
        }

    // Padding is added after clickable, so the padded area is still part of the touch target.
    Column(
        modifier = cardModifier.padding(horizontal = 40.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = book.name,
            color = AppTheme.colors.onCardBackground,
            style = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.yekanFamily,
                lineHeight = 40.sp,
            ),
        )
        Text(
            text = book.description,
            color = AppTheme.colors.onCardBackground,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
internal fun LibraryScreen(
    navigator: Navigator,
    navigate: NavigateAction,
    mediaSession: MediaSessionViewModel = hiltViewModel()
) {
    // The view model's state is read at composition time and must hold a ListState for the cast to
    // succeed.
    LibraryScreen(
        uiState = mediaSession.sessionState.value as ListState,
        onBookClick = { book -> navigator.openBook(book) },
        navigateToSupportScreen = { navigate.invoke() }
    )
}
