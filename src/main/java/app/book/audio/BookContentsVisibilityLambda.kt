/*
 * Assembles the arguments for bookContentTopAppBar on each invocation and passes them, with the
 * composer, to that function. It reads title, isMenuVisible and isFullScreen from their State
 * holders and derives the player flag from selectedReciter. It then prepares eight callbacks, each
 * held in a slot read through composer.L() and replaced through composer.i0 only when a change
 * check or the empty marker calls for it. Six are ClickEventAction objects built from
 * toggleFullScreen that differ only by an integer code, one is a WeatherRepository over the shared
 * state holders and scope, and one comes from getBookMenu.
 */
package app.book.audio

import actions.getBookMenu
import app.book.audio.BookContentTopAppBar as bookContentTopAppBar
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.content.Reciter
import kotlinx.coroutines.CoroutineScope
import presentation.ClickEventAction
import f1.*

class BookContentsVisibilityLambda(
    val isEnabled: Boolean,
    val toggleFullScreen: Function1<*, *>,
    val scope: CoroutineScope,
    val title: State<String>,
    val isMenuVisible: State<Boolean>,
    val isFullScreen: State<Boolean>,
    val selectedReciter: State<Reciter?>,
    val isPlayerVisible: MutableState<Boolean>,
    val currentPageIndex: MutableState<Boolean>,
    val isBookFullScreen: MutableState<Boolean>,
    val showControls: MutableState<Boolean>,
    val currentThemeIndex: MutableState<kotlinx.coroutines.Job?>,
    val fontSize: MutableState<kotlinx.coroutines.Job?>
) : uk.f_2<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(animatedScope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as f1.r_2
        // When f1.t_2.c() is true, this string goes to f1.t_2.e, and the matching f1.t_2.d() call
        // runs just before returning; the two checks must stay paired.
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.BookContents.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookContentScreen.kt:1042)")
        }
        // Each State value is read once into a local, so every use later in this call sees the
        // same value.
        val title = this.title.value
        val isMenuVisible = this.isMenuVisible.value
        val isFullScreen = this.isFullScreen.value
        // This local is not the isPlayerVisible field: it is true exactly when a reciter is
        // selected, so a null selectedReciter gives false, while the MutableState field itself
        // goes to WeatherRepository and getBookMenu.
        val isPlayerVisible = this.selectedReciter.value != null

        // Each callback is remembered and rebuilt only when its captured inputs change.
        val empty = f1.m_2.a

        val togglePlayerChanged = composer.f(toggleFullScreen)
        var togglePlayerValue = composer.L()
        // A new object is built when composer.f(toggleFullScreen) reports a change or the slot
        // still holds the empty marker, as on the first pass; otherwise the stored object is
        // reused.
        if (togglePlayerChanged || togglePlayerValue == empty) {
            togglePlayerValue = ClickEventAction(toggleFullScreen, 9)
            composer.i0(togglePlayerValue)
        }
        val togglePlayer = togglePlayerValue as () -> Unit

        val scopeChanged = composer.h(scope)
        var toggleValue = composer.L()
        // Only scope is checked here; the six MutableState holders captured below are not
        // compared, so a different holder passed with the same scope leaves the earlier
        // WeatherRepository in place.
        if (scopeChanged || toggleValue == empty) {
            toggleValue = WeatherRepository(
                this.isPlayerVisible,
                this.currentPageIndex,
                this.isBookFullScreen,
                this.showControls,
                this.scope,
                this.currentThemeIndex,
                this.fontSize,
                1
            )
            composer.i0(toggleValue)
        }
        val toggle = toggleValue as () -> Unit

        // The blocks for codes 10 through 14 repeat the code-9 pattern; each makes one
        // composer.L() read and at most one composer.i0 write, in the same order on every call.
        val toggleBookmarkChanged = composer.f(toggleFullScreen)
        var toggleBookmarkValue = composer.L()
        if (toggleBookmarkChanged || toggleBookmarkValue == empty) {
            toggleBookmarkValue = ClickEventAction(toggleFullScreen, 10)
            composer.i0(toggleBookmarkValue)
        }
        val toggleBookmark = toggleBookmarkValue as () -> Unit

        val toggleSettingsChanged = composer.f(toggleFullScreen)
        var toggleSettingsValue = composer.L()
        if (toggleSettingsChanged || toggleSettingsValue == empty) {
            toggleSettingsValue = ClickEventAction(toggleFullScreen, 11)
            composer.i0(toggleSettingsValue)
        }
        val toggleSettings = toggleSettingsValue as () -> Unit

        // The non-short-circuit or evaluates both composer.f and composer.h on every call, so the
        // menu is rebuilt when either toggleFullScreen or scope reports a change.
        val dropdownChanged = composer.f(toggleFullScreen) or composer.h(scope)
        var dropdownValue = composer.L()
        if (dropdownChanged || dropdownValue == empty) {
            // getBookMenu also captures selectedReciter, the isPlayerVisible holder and
            // currentThemeIndex, yet none of these is part of the change check above.
            dropdownValue = getBookMenu(
                this.toggleFullScreen,
                this.selectedReciter,
                this.scope,
                this.isPlayerVisible,
                this.currentThemeIndex,
                12
            )
            composer.i0(dropdownValue)
        }
        // This is the only one-argument callback; the other seven are cast to no-argument
        // functions.
        val dropdown = dropdownValue as Function1<Any?, Unit>

        val navigateUpChanged = composer.f(toggleFullScreen)
        var navigateUpValue = composer.L()
        if (navigateUpChanged || navigateUpValue == empty) {
            navigateUpValue = ClickEventAction(toggleFullScreen, 12)
            composer.i0(navigateUpValue)
        }
        val navigateUp = navigateUpValue as () -> Unit

        val toggleMenuChanged = composer.f(toggleFullScreen)
        var toggleMenuValue = composer.L()
        if (toggleMenuChanged || toggleMenuValue == empty) {
            toggleMenuValue = ClickEventAction(toggleFullScreen, 13)
            composer.i0(toggleMenuValue)
        }
        val toggleMenu = toggleMenuValue as () -> Unit

        val toggleBookChanged = composer.f(toggleFullScreen)
        var toggleBookValue = composer.L()
        if (toggleBookChanged || toggleBookValue == empty) {
            toggleBookValue = ClickEventAction(toggleFullScreen, 14)
            composer.i0(toggleBookValue)
        }
        val toggleBook = toggleBookValue as () -> Unit

        bookContentTopAppBar(
            title,
            isMenuVisible,
            this.isEnabled,
            isFullScreen,
            isPlayerVisible,
            togglePlayer,
            toggle,
            toggleBookmark,
            toggleSettings,
            dropdown,
            navigateUp,
            toggleMenu,
            toggleBook,
            composer,
            0
        )
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        return Unit
    }
}
