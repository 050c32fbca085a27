/*
 * Wraps LazyColumn in one composable and one forwarder that takes nullable arguments plus the
 * Composer and bit masks. The forwarder replaces each null with the same default the composable
 * declares, then composes it through composeIn. That keeps the fallback values in a single place
 * of meaning even though they are written twice.
 */
package app.designsystem.component

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The app's lazy column: Compose's LazyColumn with the arguments in the order the app passes them. */
@Composable
fun AppLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    reverseLayout: Boolean = false,
    content: LazyListScope.() -> Unit,
) {
    // Arguments go by name, so the wrapper's parameter order, with reverseLayout after
    // flingBehavior, need not match LazyColumn's. content is a plain LazyListScope builder, not a
    // composable; the items it declares are composed lazily as they scroll into view.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior,
        content = content,
    )
}

/**
 * [AppLazyColumn] in its compiled form, as the restored callers call it: a null argument is the
 * parameter's default; [unused] is a parameter that the app leaves null.
 */
fun AppLazyColumn(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, reverseLayout: Boolean, unused: Any?,
    content: (LazyListScope) -> Unit, composer: Composer, changed: Int, default: Int,
) = composeIn(composer) {
    // rememberLazyListState and ScrollableDefaults.flingBehavior are called inside the composition
    // here. A null state therefore falls back to a state remembered at this call site, and a null
    // fling behaviour to the platform's default fling. reverseLayout is passed on as given.
    AppLazyColumn(
        modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(0.dp),
        verticalArrangement ?: Arrangement.Top, horizontalAlignment ?: Alignment.Start,
        flingBehavior ?: ScrollableDefaults.flingBehavior(), reverseLayout, content,
    )
}
