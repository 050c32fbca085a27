package app.book.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.obronix.android.R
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
 * The invitation banner: while [show] (the state's showInvitationBanner), the invitation's title
 * and description ([text]: the state's invitationText, their string resources) on a card; its
 * close dismisses it ([onDismiss], the handler's DismissInvitationBanner) and a click on it shares
 * the invitation ([onShare], OnInvitationClick), each handed the title.
 */
@Composable
fun PageStateContent(show: Boolean, text: Pair<*, *>, onDismiss: (Int) -> Unit, onShare: (Int) -> Unit) {
    if (!show) return
    val title = text.first as Int
    Row(
        Modifier.fillMaxWidth().padding(16.dp).background(ObronixTheme.colors.surface, RoundedCornerShape(12.dp))
            .clickable { onShare(title) }.padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f).padding(vertical = 12.dp)) {
            Text(stringResource(title), style = ObronixTheme.typography.bodyMedium, color = ObronixTheme.colors.onSurface)
            Text(stringResource(text.second as Int), style = ObronixTheme.typography.bodySmall, color = ObronixTheme.colors.onSurface)
        }
        IconButton(onClick = { onDismiss(title) }) {
            Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.close))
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
