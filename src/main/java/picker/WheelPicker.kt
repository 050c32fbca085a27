/*
 * Shows a snapping list in which the picked label sits in the middle row. Blank rows of padding
 * height go before and after the labels, so the list's first visible item index always equals the
 * index of the label in the middle row. A snapshot flow watches scrolling and that index, and
 * reports the label's index once scrolling stops.
 */
package picker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A wheel of [arrangedList] showing [pageSize] rows, the middle one being the picked one; it starts
 * at [firstIndexState] (the first row when the list lacks it) and reports each newly picked row's
 * index through [scrolledItemChange] once scrolling settles on it.
 */
@Composable
fun WheelPicker(
    modifier: Modifier = Modifier,
    arrangedList: List<String>,
    firstIndexState: String,
    alignRight: Boolean = false,
    pageSize: Int = 5,
    scrolledItemChange: (Int) -> Unit,
) {
    // Thanks to the leading blank rows, this list position puts that label in the middle row;
    // indexOf gives -1 for a missing label, which is raised to 0.
    val state = rememberLazyListState(arrangedList.indexOf(firstIndexState).coerceAtLeast(0))
    // Example: pageSize 5 gives 2 blank rows above and below the middle. pageSize 4 also gives 2,
    // so the picked row is the third of four, not centred.
    val padding = pageSize / 2
    // The first visible row is the top padding's; the picked row sits padding rows below it.
    LaunchedEffect(state, arrangedList) {
        // distinctUntilChanged drops repeated pairs, so a settled position is reported once; the
        // range check keeps an index outside the labels from being reported.
        snapshotFlow { state.isScrollInProgress to state.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect { (scrolling, first) -> if (!scrolling && first in arrangedList.indices) scrolledItemChange(first) }
    }
    // The height is pageSize rows of 48 dp, the same as each row, so exactly pageSize rows fit.
    LazyColumn(modifier.height(48.dp * pageSize), state, flingBehavior = rememberSnapFlingBehavior(state)) {
        items(padding) { Box(Modifier.height(48.dp)) }
        itemsIndexed(arrangedList) { index, label ->
            Box(Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp), contentAlignment = if (alignRight) Alignment.CenterEnd else Alignment.CenterStart) {
                Text(
                    label,
                    color = if (index == state.firstVisibleItemIndex) ObronixTheme.colors.textPrimary else ObronixTheme.colors.textSecondary,
                    fontWeight = if (index == state.firstVisibleItemIndex) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
        items(padding) { Box(Modifier.height(48.dp)) }
    }
}
