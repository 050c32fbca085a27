/*
 * Draws the action row of the book content top bar: a back button, an optional navigation-icon
 * button and an overflow-menu button. Each click handler is wrapped once and stored in the
 * composition, and it is rebuilt only when the wrapped callback changes. The menu's expanded flag
 * is a MutableState remembered once. The menu button's action and the menu content both receive
 * that same state object, and through it the button opens the menu.
 */
package app.book.audio

import actions.CallbackAction
import app.ui.components.TopAppBarContent as OverflowMenuContent
import app.book.audio.BookActionContent as NavigationIconContent
import n1.f_2.d as rememberComposableLambda
import androidx.compose.foundation.layout.RowScope
import y0.b2_2.a as IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import runtime.Tracing.traceEventStart
import adhan.settings.ui.StateReader as StateAction
import f1.*

class TopAppBarContent(
    val onBack: () -> Unit,
    val hideNavigationIcon: Boolean,
    val onNavigate: () -> Unit,
    val navigationIcon: Boolean,
    val actions: (Any?) -> Unit,
    val showActions: Boolean,
    val onSearch: () -> Unit,
    val searchVisible: Boolean,
    val onSettings: () -> Unit,
    val onBookmark: () -> Unit,
    val onShare: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    // p1 is the RowScope, p2 the Composer and p3 the changed-flags Int; when shouldExecute
    // declines, skipToGroupEnd keeps the previous row.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        (p1 as RowScope)
        (p2 as Composer)
        val p3 = p3 as Int
        if (p2.shouldExecute(p3 and 17 != 16, p3 and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    "ir.obronix.android.feature.book.content.BookContentTopAppBar.<anonymous> (BookContentScreen.kt:1678)",
                )
            }
            val back = onBack
            val backChanged = p2.changed(back)
            var backClick = p2.rememberedValue()
            val empty = Composer.Empty
            // The back handler is recreated only when onBack changes or on first composition, so
            // IconButton sees a stable action otherwise.
            if (backChanged || backClick === empty) {
                backClick = CallbackAction(3, back)
                p2.updateRememberedValue(backClick)
            }
            IconButton(backClick as () -> Unit, null, false, speedSelectorLambda2, p2, 24576, 14)
            var rememberedState = p2.rememberedValue()
            // The expanded flag is created once with false; no key is checked, so it survives
            // every later recomposition of this row.
            if (rememberedState === empty) {
                rememberedState = mutableStateOf(false)
                p2.updateRememberedValue(rememberedState)
            }
            val menuExpanded = rememberedState as MutableState<Boolean>
            // Each branch opens a replace group with its own key, so switching branches discards
            // the other branch's slots. Both branches are closed by the single p2.endReplaceGroup().
            if (!hideNavigationIcon) {
                // The navigation button is drawn only when hideNavigationIcon is false, and its
                // icon content receives navigationIcon.
                p2.startReplaceGroup(304896978)
                val navigate = onNavigate
                val navigateChanged = p2.changed(navigate)
                var navigateClick = p2.rememberedValue()
                if (navigateChanged || navigateClick === empty) {
                    navigateClick = CallbackAction(4, navigate)
                    p2.updateRememberedValue(navigateClick)
                }
                IconButton(
                    navigateClick as () -> Unit,
                    null,
                    false,
                    rememberComposableLambda(1811215999, NavigationIconContent(this.navigationIcon, 0), p2),
                    p2,
                    24576,
                    14,
                )
            } else {
                p2.startReplaceGroup(231191130)
            }
            p2.endReplaceGroup()
            var openMenu = p2.rememberedValue()
            // The menu opener needs no key check because menuExpanded is itself remembered and
            // never replaced.
            if (openMenu === empty) {
                openMenu = StateAction(menuExpanded, 6)
                p2.updateRememberedValue(openMenu)
            }
            // The overflow menu content receives the shared expanded state, the search, settings,
            // bookmark and share callbacks, the actions handler and the two visibility flags.
            IconButton(
                openMenu as () -> Unit,
                null,
                false,
                rememberComposableLambda(
                    564769115,
                    OverflowMenuContent(
                        menuExpanded,
                        onSearch,
                        onSettings,
                        onBookmark,
                        onShare,
                        actions,
                        showActions,
                        searchVisible
                    ),
                    p2,
                ),
                p2,
                24582,
                14,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
        return Unit
    }
}
