/*
 * Supplies the overflow menu's rows as a column-scope composable. invoke decides whether to
 * compose or skip, and Items lays out up to five DropdownMenuItem rows labelled by
 * ComposableLambdas kinds 14 to 18. Every row sets menuExpanded to false before running its
 * action, so the menu is already closing when the action starts.
 */
package app.book.audio

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.books.ComposableLambdas
import app.designsystem.component.composable
import app.designsystem.component.composeIn
import f1.shouldExecute

/**
 * The book contents top bar's overflow menu items (BookContentScreen.kt:1709-1810, the content
 * that app.ui.components.TopAppBarContent kind 1 hands its DropdownMenu), written from its call
 * there and the first commit's pieces beside it: its five rows are the ComposableSingletons
 * app.books.ComposableLambdas 14-18 (auto scroll, display settings, sound settings, download
 * manager, add shortcut, in their trace lines' order), each closing the menu before its action.
 * Which action is whose follows the order in which the bar's actions row (TopAppBarContent.kt,
 * the compiled lambda that holds this menu) captures them: the auto-scroll toggle (getBookMenu,
 * the one Function1, handed the flag's new value) and the auto-scroll flag, then the other four
 * clicks, with whether a reciter is chosen read between the first and the second of them (the
 * sound settings shown only with one).
 */
class BookBarSlotLambda(
    private val menuExpanded: MutableState<Any?>,
    private val onDisplaySettings: Function0<*>,
    private val onSoundSettings: Function0<*>,
    private val onDownloadManager: Function0<*>,
    private val onAddShortcut: Function0<*>,
    private val onAutoScroll: Function1<*, *>,
    private val isAutoScroll: Boolean,
    private val hasReciter: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // (changed and 17) != 16 is false only when bit 4 is set and bit 0 is clear. For example,
        // changed = 16 gives false and changed = 17 gives true. When the body is not executed, the
        // group is skipped and the earlier rows stay.
        if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) composeIn(composer) { Items() } else composer.skipToGroupEnd()
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Items() {
        // The toggle passes the negation of the captured isAutoScroll, so a recomposition must
        // capture the new flag before the next tap.
        DropdownMenuItem(onClick = {
            menuExpanded.value = false
            (onAutoScroll as (Any?) -> Any?)(!isAutoScroll)
        }, content = row(14))
        DropdownMenuItem(onClick = { menuExpanded.value = false; onDisplaySettings() }, content = row(15))
        // Without a reciter there is no sound settings row, and the rows after it move up one
        // place.
        if (hasReciter) {
            DropdownMenuItem(onClick = { menuExpanded.value = false; onSoundSettings() }, content = row(16))
        }
        DropdownMenuItem(onClick = { menuExpanded.value = false; onDownloadManager() }, content = row(17))
        DropdownMenuItem(onClick = { menuExpanded.value = false; onAddShortcut() }, content = row(18))
    }

    /**
     * The cast assumes each of kinds 14 to 18 takes RowScope, Composer and Int.
     */
    @Suppress("UNCHECKED_CAST")
    private fun row(kind: Int): @Composable RowScope.() -> Unit =
        (ComposableLambdas(kind) as Function3<RowScope, Composer, Int, Any?>).composable()
}
