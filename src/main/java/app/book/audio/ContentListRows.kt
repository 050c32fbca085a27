package app.book.audio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.adhan2.ButtonContentLambda
import app.designsystem.component.AppButton
import app.designsystem.component.composable
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.fonts.bodyMedium
import app.fonts.bodySmall

/*
 * The rows of the book contents' list after its contents (ContentListBuilder, the list content of
 * BookContentScreenKt's BookContentList), as its values reach them from the screen's state.
 */

/**
 * The invitation banner, as the first commit compiles it in BookContentList (BookContentScreen.kt:1563:
 * AnimatedVisibility over AnimatedChapterListContent, both out): while [show] (the state's
 * showInvitationBanner), a divider above a card of the invitation's title and description
 * ([text]: the state's invitationText, their string resources); a click hands the title to
 * [onClick], a long click to [onLongClick] (the list's invitation callbacks: DismissInvitationBanner
 * and OnInvitationClick take it).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PageStateContent(show: Boolean, text: Pair<*, *>, onClick: (Int) -> Unit, onLongClick: (Int) -> Unit) {
    val title = text.first as Int
    AnimatedVisibility(show) {
        Column {
            Spacer(Modifier.fillMaxWidth().height(1.dp).background(ObronixTheme.colors.divider))
            Column(
                Modifier.padding(horizontal = 16.dp, vertical = 20.dp).fillMaxWidth()
                    .background(ObronixTheme.colors.surface, RoundedCornerShape(14.dp))
                    .combinedClickable(onLongClick = { onLongClick(title) }, onClick = { onClick(title) }).padding(16.dp),
            ) {
                Text(stringResource(title), style = ObronixTheme.typography.bodyMedium, color = ObronixTheme.colors.onSurface)
                Text(stringResource(text.second as Int), style = ObronixTheme.typography.bodySmall, color = ObronixTheme.colors.onSurface)
            }
        }
    }
}

/**
 * The next surah's button ([query]: its name, in the go-to-surah label between the two shapes,
 * ButtonContentLambda's kind 3, which the first commit compiles inside BookContentList); a click
 * opens it ([onSearch]).
 */
@Composable
fun SearchBar(onSearch: () -> Unit, query: String) {
    AppButton(onSearch, rowModifier, content = ButtonContentLambda(query, 3).composable())
}

/**
 * The telralor's next segment button ([title]: its name, "start" it), or its end ([isNightMode]:
 * the state's shouldEndTelralor); a click goes on ([onClick]).
 */
@Composable
fun BookmarkLimitItem(onClick: () -> Unit, isNightMode: Boolean, title: String) {
    AppButton(onClick, rowModifier) { TelralorEndBannerContent(isNightMode, title) }
}

/** The list's buttons span its width, as the first commit's BookContentList places its button (20 dp aside, 16 above). */
private val rowModifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 16.dp, end = 20.dp)
