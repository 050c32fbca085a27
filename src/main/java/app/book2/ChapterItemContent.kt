/*
 * Renders one row of a lazy chapter list: the chapter at the given index, shown selected when that
 * index equals currentIndex, and then a one-dp full-width divider. Click handlers are built from
 * the constructor callbacks and remembered per item. The row therefore keeps the same lambda
 * instances across recompositions until one of their keys changes.
 */
package app.book2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import model.ChapterEntry
import app.content.TextSettings
import app.fonts.LocalColorScheme as LocalThemeColors

class ChapterItemContent(
    val items: List<ChapterEntry>,
    val currentIndex: Int?,
    val chapterState: TextSettings,
    val itemAction: (ChapterEntry, Int) -> Unit,
    val isCurrent: Boolean,
    val onSelect: () -> Unit,
    val onLongPress: (ChapterEntry) -> Unit,
    val onSecondaryAction: (ChapterEntry) -> Unit,
    val chapters: List<ChapterEntry>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within items; a null currentIndex never matches, so no row is selected.
        val item = items[index]
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val selected = index == currentIndex
            val onClick =
                remember(itemAction, item, index, isCurrent, onSelect) {
                    ChapterClickAction(itemAction, item, index, isCurrent, onSelect)
                }
            val onLongClick = remember(onLongPress, item) { { onLongPress(item) } }
            val onSecondaryClick = remember(onSecondaryAction, item) { { onSecondaryAction(item) } }
            ChapterListItem(selected, item, chapterState, onClick, onLongClick, onSecondaryClick)

            // Divider under every chapter except the last one
            if (!chapterState.hideDividers && item.id != chapters.last().id) {
                Spacer(
                    Modifier
                        .fillMaxWidth(1f)
                        .height(1.dp)
                        .background(LocalThemeColors.current.divider, RectangleShape),
                )
            }
        }
    }
}
