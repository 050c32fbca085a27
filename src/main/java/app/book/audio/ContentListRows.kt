/*
 * Three rows of the book contents list share one layout. The first is a banner shown through
 * AnimatedVisibility. The other two are full-width buttons that both take rowModifier, so they
 * line up with 20 dp side margins and 16 dp above. Each composable only forwards its values and
 * callbacks and keeps no state of its own.
 */
package app.book.audio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adhan2.ButtonContentLambda
import app.designsystem.component.AppButton
import app.designsystem.component.composable

/*
 * The rows of the book contents' list after its contents (ContentListBuilder, the list content of
 * BookContentScreenKt's BookContentList), as its values reach them from the screen's state.
 */

/**
 * The invitation banner (BookContentScreen.kt:1563, whose compiled item ScreenContent kind 0 is out
 * with the adhan settings' kind it shares): while [show] (the state's showInvitationBanner), the
 * first commit's AnimatedChapterListContent (variant 0) with [text] (the state's invitationText:
 * the title's and description's string resources); its close hands the title to [onClick]
 * (DismissInvitationBanner), its button to [onLongClick] (OnInvitationClick).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PageStateContent(show: Boolean, text: Pair<*, *>, onClick: (Int) -> Unit, onLongClick: (Int) -> Unit) {
    // The unchecked cast relies on the caller passing a pair of two Ints; another pair type fails
    // with ClassCastException only when the content runs. Content(this) draws inside the
    // AnimatedVisibility scope, so the banner animates in and out as show flips.
    AnimatedVisibility(show) { AnimatedChapterListContent(text as Pair<Int, Int>, onClick, onLongClick, 0).Content(this) }
}

/**
 * The next surah's button ([query]: its name, in the go-to-surah label between the two shapes,
 * ButtonContentLambda's kind 3, which the first commit compiles inside BookContentList); a click
 * opens it ([onSearch]).
 */
@Composable
fun SearchBar(onSearch: () -> Unit, query: String) {
    // The label comes from ButtonContentLambda with kind 3 and the query text. A click runs
    // onSearch with no argument.
    AppButton(onSearch, rowModifier, content = ButtonContentLambda(query, 3).composable())
}

/**
 * The telralor's next segment button ([title]: its name, "start" it), or its end ([isNightMode]:
 * the state's shouldEndTelralor); a click goes on ([onClick]).
 */
@Composable
fun BookmarkLimitItem(onClick: () -> Unit, isNightMode: Boolean, title: String) {
    // Both isNightMode and title go to TelralorEndBannerContent, so the button's look and click
    // stay the same whichever content it shows.
    AppButton(onClick, rowModifier) { TelralorEndBannerContent(isNightMode, title) }
}

/** The list's buttons span its width, as the first commit's BookContentList places its button (20 dp aside, 16 above). */
private val rowModifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 16.dp, end = 20.dp)
