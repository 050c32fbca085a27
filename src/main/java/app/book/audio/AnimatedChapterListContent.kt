package app.book.audio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.ObronixComponents.Companion.InvitationBanner as CardItem
import androidx.compose.runtime.Composer
import app.designsystem.component.composeIn
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * The invitation banner's card (ObronixComponents.InvitationBanner under the name its calls use),
 * drawn in an AnimatedVisibility's content (a composable lambda object with that receiver, as the
 * compiled callers hand it), whose scope it is handed; the scope itself is unused.
 * Variant 0 is the book contents list's (PageStateContent), 1 the book reader's.
 */
class AnimatedChapterListContent(
    val labels: Pair<Int, Int>,
    val onChapterSelect: (Int) -> Unit,
    val onReciterSelect: (Int) -> Unit,
    val variant: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Any?> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composeIn(composer) { Content(scope) }

    @Composable
    fun Content(scope: AnimatedVisibilityScope) {
        // Variant 0 renders the primary card style; every other value, including negatives,
        // renders the non-primary one.
        when (variant) {
            0 -> renderVariant(true)
            else -> renderVariant(false)
        }
    }

    @Composable
    private fun renderVariant(primary: Boolean) {
        // A full-width 1dp divider is drawn above every card, whatever the variant.
        val colors = ObronixTheme.colors
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.divider),
        )
        val modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp)
        val title = stringResource(labels.first)
        val subtitle = stringResource(labels.second)
        val onSelect = onChapterSelect
        // Both the close and the button pass labels.first, the title string resource id, not the
        // subtitle id, as the selected value.
        val onSelectAction = { onSelect(labels.first) }
        val onReciter = onReciterSelect
        val onReciterAction = { onReciter(labels.first) }

        CardItem(
            modifier = modifier,
            isEnabled = primary,
            title = title,
            description = subtitle,
            onClose = onSelectAction,
            onButtonClick = onReciterAction,
        )
    }
}
