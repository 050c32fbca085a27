/*
 * Renders one row of a lazy list for items[index]. It first works out whether the row is the
 * current verse or a marked one. It then remembers three click handlers, each keyed on the inputs
 * it captures, and draws the row through ContentPart. Below the row it draws either a page label,
 * when the next verse sits on another page, or a thin divider. The row itself comes from items,
 * but the next neighbour and the last kind come from pageItems, so the two lists are meant to
 * share indexes.
 */
package app.book.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.content.ContentRef
import app.content.QuranVerse
import app.content.TextSettings

class PageListItem(
    private val items: List<ContentRef>,
    private val isActive: Boolean,
    private val isSelected: Boolean,
    private val selectedAyah: Int,
    private val markedAyah: Int?,
    private val pageState: TextSettings,
    private val onPageSelected: (ContentRef) -> Unit,
    private val onLongPress: (ContentRef) -> Unit,
    private val isHighlighted: Boolean,
    private val onItemClick: (ContentRef) -> Unit,
    private val showHeader: Boolean,
    private val onPlay: (ContentRef) -> Unit,
    private val pageItems: List<ContentRef>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {


        // index must lie within items; an index out of range throws IndexOutOfBoundsException.
        val item = items[index]

        Column(horizontalAlignment = Alignment.CenterHorizontally) {

            // The current verse needs all three: an active page, a selected item and an index
            // matching the playing one. A mark only shows when the page is not active, so the two styles never
            // apply at once.
            val isCurrent = isActive && isSelected && selectedAyah == item.index
            val isMarked = !isActive && markedAyah == item.index

            // The handler is rebuilt only when one of these keys changes; a key left out would
            // keep a handler holding old values. selectedAyah and markedAyah are not keys because
            // the handler does not receive them.
            val onClick = remember(
                isActive,
                isSelected,
                onPageSelected,
                item,
                onLongPress,
                isHighlighted,
                onItemClick,
                showHeader
            ) {
                BooleanBranchAction(
                    isActive,
                    isSelected,
                    onPageSelected,
                    item,
                    onLongPress,
                    isHighlighted,
                    onItemClick,
                    showHeader
                )
            }

            // Because it is keyed only on onPlay and item, the play handler survives recomposition
            // when selection or highlight flags change.
            val onPlayClick = remember(onPlay, item) {
                IntSupplierAction(onPlay, item, 0)
            }

            val onSelectClick = remember(isSelected, onPageSelected, item) {
                ConditionalIntAction(isSelected, onPageSelected, item)
            }

            // The content is drawn before any separator, so a label or divider always sits below
            // the row it follows.
            ContentPart(
                isSelected,
                isCurrent,
                item,
                pageState,
                isMarked,
                onClick,
                onPlayClick,
                onSelectClick,
                currentComposer,
                0
            )

            val currentVerse = item as? QuranVerse
            // getOrNull turns the end of pageItems into null, so the last row never gets a page
            // label.
            val nextVerse = pageItems.getOrNull(index + 1) as? QuranVerse

            // Page label between two verses that lie on different pages
            if (isSelected && currentVerse?.page != null && nextVerse?.page != null && currentVerse.page != nextVerse.page) {
                Box(contentAlignment = Alignment.Center) {
                    // A 1dp line spans the width behind the centred label, so the text sits on top
                    // of the line.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .height(1.dp)
                            .background(MaterialTheme.colorScheme.tertiaryContainer)
                    )
                    Text(
                        text = stringResource(id = R.string.page, currentVerse.page),
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(50))
                            .padding(8.dp),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = MaterialTheme.colorScheme.tertiaryContainer
                        )
                    )
                }
            } else if (!pageState.isSingleMode && item.kind != pageItems.last().kind) {
                // This divider is reached only when no page label was drawn and single mode is
                // off. It follows any row whose kind differs from the last entry of pageItems;
                // with an empty pageItems, last() throws NoSuchElementException.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(ObronixTheme.colors.divider)
                )
            }
        }
    }
}
