/*
 * Presents the top bar both as a composable and as a bit-mask forwarder. The composable converts
 * its arguments into the plain forms TopAppBarContent takes: the alignment as an Int and actions
 * as a Function3. It gets back a composable Function2 and invokes it inside a Box that carries
 * modifier. The forwarder does the reverse conversion and composes the composable through
 * composeIn.
 */
package app.designsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's top bar: a navigation button (enabled only with an icon), the title taking the free
 * width, the actions, and a divider below them; its body is the first commit's compiled one
 * (TopAppBarContent), in [modifier].
 */
@Composable
fun ObronixTopAppBar(
    title: String,
    titleAlign: TextAlign,
    modifier: Modifier = Modifier,
    navigationIcon: Painter?,
    navigationContentDescription: String?,
    elevation: Dp = 0.dp,
    onNavigationClick: (() -> Unit)?,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    // TopAppBarContent's result is cast to Function2 and turned back into a composable, then
    // called at once, so the bar composes as the Box's content. Absent actions stay null rather
    // than becoming an empty lambda.
    Box(modifier) {
        // TextAlign's hash is its Int value, the form the compiled body takes.
        TopAppBarContent(
            onNavigationClick, navigationIcon, title, titleAlign.hashCode(), navigationContentDescription,
            actions?.compiled(), 0,
        ).let { it as Function2<Composer, Int, Any?> }.composable()()
    }
}

/**
 * [ObronixTopAppBar] in its compiled form, as the restored callers call it: the title's alignment
 * as TextAlign's value, the elevation in dp; a null modifier is the default one.
 */
fun ObronixTopAppBar(
    title: String, titleAlign: Int, modifier: Modifier?, navigationIcon: Painter?, navigationContentDescription: String?,
    elevation: Float, onNavigationClick: (() -> Unit)?, actions: Function3<RowScope, Composer, Int, Any?>?,
    composer: Composer, changed: Int, default: Int,
) = composeIn(composer) {
    // The alignment is found by comparing the Int with each TextAlign's hash; an Int that matches
    // none throws NoSuchElementException. An elevation of 4f becomes 4.dp, and only a null
    // modifier falls back to Modifier.
    ObronixTopAppBar(
        title, TextAlign.values().first { it.hashCode() == titleAlign }, modifier ?: Modifier, navigationIcon,
        navigationContentDescription, elevation.dp, onNavigationClick, actions?.composable(),
    )
}
