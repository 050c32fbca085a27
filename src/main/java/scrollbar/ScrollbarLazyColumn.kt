package scrollbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * [content] (a lazy column on [state]) with a scrollbar thumb on the [settings]' side: shown while
 * the list scrolls, or always when the settings say so; its length and place follow the visible
 * share of the items.
 */
@Composable
fun ScrollbarLazyColumn(state: LazyListState, modifier: Modifier, settings: ScrollbarSettings, content: @Composable () -> Unit) {
    BoxWithConstraints(modifier) {
        content()
        val total = state.layoutInfo.totalItemsCount
        val visible = state.layoutInfo.visibleItemsInfo.size
        if (total > 0 && visible < total && (settings.alwaysShowScrollbar || state.isScrollInProgress)) {
            val length = maxHeight * (visible.toFloat() / total).coerceIn(0.1f, 1f)
            val top = (maxHeight - length) * (state.firstVisibleItemIndex.toFloat() / (total - visible)).coerceIn(0f, 1f)
            Box(
                Modifier.align(if (settings.side == ScrollbarSide.Start) Alignment.TopStart else Alignment.TopEnd)
                    .padding(horizontal = settings.scrollbarPadding.dp).offset(y = top).width(settings.thumbThickness.dp).height(length)
                    .background(Color(settings.thumbSelectedColor.toULong()), settings.thumbShape)
            )
        }
    }
}
