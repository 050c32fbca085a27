/*
 * Lays out the reader body for a loaded book and keeps player settings and bar visibility in step
 * with state. It first registers effect objects keyed on speed, pitch, language, the menu and bar
 * flags, play state, chapter and position. It then builds a padded container holding the paragraph
 * list and two sliding bars. Each effect or callback object is read back with composer.L() and
 * rebuilt only when composer.f or composer.h reports a change in its captured inputs, or when L()
 * yields the sentinel f1.m_2.a. Every conditional block opens with composer.X in both branches,
 * each with its own key, and is followed by composer.p(false).
 */
package app.book2

import actions.ReaderAction
import anim.SlideOffset
import book.BarsBehavior
import book.ReaderState
import c1.l2_2
import common.StateAction
import common.StateEffect
import controls.ReaderBottomBar
import d0.w1_2
import effects.ReaderStateEffect
import f1.a1_2
import f1.g1_2
import handlers.BackAction
import handlers.ItemClickAction
import handlers.VisibilityAction
import paging.PageCallback
import playback.PlayerModel
import sync.PositionSync
import toolbar.ReaderTopBar
import u.q0_2
import f1.*

class ReaderContents(
    val readerState: ReaderState,
    val playerModel: PlayerModel,
    val uiState: ReaderSuccess,
    val scrollState: f0.z_2,
    val onBack: () -> Any?,
    val controlsVisible: a1_2<Boolean>,
    val barVisible: a1_2<Boolean>,
    val pageCount: g1_2,
    val menuOpen: a1_2<Boolean>,
    val progressState: a1_2<Boolean>,
    val drawerOpen: a1_2<Boolean>,
    val currentPage: g1_2,
    val onPageChange: (Any?) -> Any?,
    val navigator: il.z_2,
    val onClose: (Any?) -> Any?,
    val onRetry: (Any?) -> Any?,
    val chapterState: a1_2<fk.j_2<*, *>?>,
    val brightness: a1_2<r3.f_2>,
    val fontScale: a1_2<Int>,
    val theme: a1_2<String>,
    val zoomed: a1_2<Boolean>,
    val hasNext: a1_2<Boolean>,
    val colors: r3.c_2,
    val onLink: (Any?) -> Any?,
    val onTap: ReaderAction,
    val onSwipe: ReaderAction,
    val onDismiss: (Any?) -> Any?
) : (w1_2, f1.r_2, Int) -> Unit {
    // Adjusts the changed mask for innerPadding, then runs the whole body; when composer.O
    // declines, it calls composer.R() and does nothing else.
    override fun invoke(
        innerPadding: w1_2,
        composer: f1.r_2,
        changed: Int
    ) {
        var changed = changed
        val alignment = u1.d_2.h
        // Bits 2 and 4 are filled in only when neither is set, so a changed value of 0 becomes 4
        // if composer.f(innerPadding) is true and 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.f(innerPadding)) 4 else 2
        }
        // The mask 0x13 keeps bits 1, 2 and 16, so a result of exactly 18 (16 plus 2) skips the
        // body, while 2 or 4 on their own let it run.
        if (composer.O(changed and 1, (changed and 0x13) != 18)) {
            // Trace calls are guarded by t_2.c() and paired with t_2.d() at the end of the body.
            if (f1.t_2.c()) {
                f1.t_2.e(
                    "ir.obronix.android.feature.book.reader.BookReaderContents.<anonymous> (BookReaderScreen.kt:455)"
                )
            }
            val player = playerModel
            val state = readerState
            // The state effect captures both player and readerState, so a change in either one
            // rebuilds it, but it is keyed on readerState alone.
            val stateChanged = composer.f(player) or composer.h(state)
            var stateEffect = composer.L()
            val empty = f1.m_2.a
            if (stateChanged || stateEffect === empty) {
                stateEffect = androidx.lifecycle.l_2(player, state, null, 29)
                composer.i0(stateEffect)
            }
            f1.z_2.f(composer, state, stateEffect as (Any?, Any?) -> Any?)
            val success = uiState
            val preferences = success.preferences
            val style = success.style
            val voice = success.voice
            // Speed, pitch and language each use a PlayerSyncEffect over the same player and
            // uiState, told apart by kinds 0, 1 and 2. Each one is passed its value together with
            // player.isReady().
            val speed = preferences.speed
            val readyForSpeed = player.isReady()
            val speedChanged = composer.f(player) or composer.f(success)
            var speedEffect = composer.L()
            if (speedChanged || speedEffect === empty) {
                speedEffect = PlayerSyncEffect(player, success, null, 0)
                composer.i0(speedEffect)
            }
            f1.z_2.h(speed, readyForSpeed, speedEffect as (Any?, Any?) -> Any?, composer)
            val pitch = preferences.pitch
            val barsBehavior = preferences.barsBehavior
            val readyForPitch = player.isReady()
            val pitchChanged = composer.f(player) or composer.f(success)
            var pitchEffect = composer.L()
            if (pitchChanged || pitchEffect === empty) {
                pitchEffect = PlayerSyncEffect(player, success, null, 1)
                composer.i0(pitchEffect)
            }
            f1.z_2.h(pitch, readyForPitch, pitchEffect as (Any?, Any?) -> Any?, composer)
            val language = success.language
            val readyForLanguage = player.isReady()
            val languageChanged = composer.f(player) or composer.f(success)
            var languageEffect = composer.L()
            if (languageChanged || languageEffect === empty) {
                languageEffect = PlayerSyncEffect(player, success, null, 2)
                composer.i0(languageEffect)
            }
            // Language is passed with voice as an extra key, unlike speed and pitch.
            f1.z_2.g(language, voice, readyForLanguage, languageEffect as (Any?, Any?) -> Any?, composer)
            val controls = controlsVisible
            val controlsShown = controls.value
            val bar = barVisible
            val pages = pageCount
            // The bar effect is set up only while the controls are hidden and is keyed on the bar
            // flag and the page count value. It is built once and never rebuilt, because no input
            // change is checked.
            if (!controlsShown) {
                composer.X(-498988537)
                val barShown = bar.value
                val pageIndex = pages.j()
                var barEffect = composer.L()
                if (barEffect === empty) {
                    barEffect = StateEffect(bar, null, 2)
                    composer.i0(barEffect)
                }
                f1.z_2.h(barShown, pageIndex, barEffect as (Any?, Any?) -> Any?, composer)
            } else {
                composer.X(-521237919)
            }
            composer.p(false)
            val menu = menuOpen
            val menuShown = menu.value
            val barShownNow = bar.value
            val successChanged = composer.f(success)
            var menuEffect = composer.L()
            val progress = progressState
            if (successChanged || menuEffect === empty) {
                // This effect is keyed on the menu and bar flags and captures uiState with the
                // menu, bar and progress holders. It is rebuilt only when uiState changes.
                menuEffect = ReaderStateEffect(success, menu, bar, progress, null, 8)
                composer.i0(menuEffect)
            }
            f1.z_2.h(menuShown, barShownNow, menuEffect as (Any?, Any?) -> Any?, composer)
            val menuShownAgain = menu.value
            val playerChanged = composer.f(player)
            var drawerEffect = composer.L()
            val drawer = drawerOpen
            if (playerChanged || drawerEffect === empty) {
                // This effect is keyed on the menu flag alone, holds the drawer holder alongside
                // the menu and bar holders, and is rebuilt when the player changes.
                drawerEffect = ReaderStateEffect(player, menu, bar, drawer, null, 9)
                composer.i0(drawerEffect)
            }
            f1.z_2.f(composer, menuShownAgain, drawerEffect as (Any?, Any?) -> Any?)
            val playing = player.isPlaying()
            val playChanged = composer.f(player) or composer.f(scrollState)
            var playEffect = composer.L()
            val page = currentPage
            if (playChanged || playEffect === empty) {
                // This effect is keyed on whether the player is playing and captures the scroll
                // state, menu and current page. It is rebuilt when the player or the scroll state
                // changes.
                playEffect = a1.r_2(player, scrollState, menu, page, null, 19)
                composer.i0(playEffect)
            }
            f1.z_2.f(composer, playing, playEffect as (Any?, Any?) -> Any?)
            // The settings panel appears only while the menu is open and the controls are hidden.
            // It receives style.spacing.a and a close action that is built once over the menu
            // holder.
            if (menu.value && !controls.value) {
                composer.X(-497387232)
                val spacing = style.spacing.a
                var closeMenu = composer.L()
                if (closeMenu === empty) {
                    closeMenu = StateAction(menu, 10)
                    composer.i0(closeMenu)
                }
                ReaderScreen.ReaderSettingsPanel(scrollState, spacing, closeMenu as () -> Any?, composer, 384)
            } else {
                composer.X(-521237919)
            }
            composer.p(false)
            val back = onBack
            val backChanged = composer.f(success) or composer.f(back)
            var backAction = composer.L()
            if (backChanged || backAction === empty) {
                // The back action captures uiState, onBack and the menu and progress holders, and
                // it is rebuilt when uiState or onBack changes.
                backAction = BackAction(success, back, menu, progress, 14)
                composer.i0(backAction)
            }
            b9.a_2.f(false, backAction as () -> Any?, composer, 0, 1)
            // innerPadding is applied through both d0.k.r and d0.k.j around the element tagged
            // "book:reader", which then hosts the list and both bars.
            val boxModifier = d0.k.j(
                d0.k.r(
                    androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.b_2.c, "book:reader"),
                    innerPadding
                ),
                innerPadding
            )
            // Inlined Box: creates or reuses the layout node and applies its policy, locals, hash and modifier
            val measurePolicy = d0.r_2.d(u1.d_2.a, false)
            val keyHash = f1.z_2.t(composer)
            // The key is folded to an Int by XORing its high and low halves, so 0x1_0000_0002
            // becomes 0x1_0000_0003, whose low 32 bits give 3.
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.l()
            val materialized = wk.a_2.A(composer, boxModifier)
            val constructor = u2.l_2.b
            composer.b0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.l0()
            }
            f1.z_2.D(composer, measurePolicy, u2.l_2.f)
            f1.z_2.D(composer, locals, u2.l_2.e)
            val setHash = u2.l_2.g
            // The hash is written only when composer.S is set or when the stored value from L()
            // differs from it.
            if (composer.S || composer.L() != hash) {
                kotlin.jvm.internal.k.z(hash, composer, hash, setHash)
            }
            f1.z_2.D(composer, materialized, u2.l_2.d)
            val chapter = chapterState
            val chapterValue = chapter.value
            val chapterChanged = composer.f(success) or composer.f(player)
            var chapterEffect = composer.L()
            if (chapterChanged || chapterEffect === empty) {
                // Chapter sync is keyed on the chapter value and position sync on the player
                // position. Both are rebuilt when uiState or the player changes, and the position
                // one also captures the current page holder.
                chapterEffect = PositionSync(chapter, success, player, null, 13)
                composer.i0(chapterEffect)
            }
            f1.z_2.f(composer, chapterValue, chapterEffect as (Any?, Any?) -> Any?)
            val position = player.position.j()
            val positionChanged = composer.f(success) or composer.f(player)
            var positionEffect = composer.L()
            if (positionChanged || positionEffect === empty) {
                positionEffect = PositionSync(success, player, page, null, 14)
                composer.i0(positionEffect)
            }
            f1.z_2.f(composer, position, positionEffect as (Any?, Any?) -> Any?)
            val playingNow = player.isPlaying()
            val currentIndex = page.j()
            val scrollChanged = composer.f(player) or composer.f(scrollState)
            var scrollEffect = composer.L()
            if (scrollChanged || scrollEffect === empty) {
                // This effect is passed both the play state and the current page index, and it is
                // rebuilt when the player or the scroll state changes.
                scrollEffect = s0.h_2(player, scrollState, page, null, 11)
                composer.i0(scrollEffect)
            }
            f1.z_2.h(playingNow, currentIndex, scrollEffect as (Any?, Any?) -> Any?, composer)
            val paragraphs = success.paragraphs
            val pageIndex = page.j()
            val padding = brightness
            // The second argument is brightness.value.a plus 32, so an a of 16 gives 48, while the
            // first argument is always 7.
            val contentPadding = d0.k.c(7, padding.value.a + 32)
            val staticBehavior = BarsBehavior.StaticBehavior
            // The static bars flag is passed to the list and also chooses how the top bar's
            // visibility is computed.
            val isStatic = barsBehavior == staticBehavior
            val progressValue = success.progress
            val loading = success.loading
            val selectedIndex: Int? = pageIndex
            val pageChange = onPageChange
            val pageChangeChanged = composer.f(pageChange)
            var pageCallback = composer.L()
            if (pageChangeChanged || pageCallback === empty) {
                // The page callback wraps onPageChange and is rebuilt only when onPageChange
                // changes. The scroll action captures navigator, fontScale and theme, and it is
                // rebuilt when navigator changes.
                pageCallback = PageCallback(pageChange, 13)
                composer.i0(pageCallback)
            }
            val onPage = pageCallback as (Any?) -> Any?
            val scope = navigator
            val scopeChanged = composer.h(scope)
            var scrollAction = composer.L()
            if (scopeChanged || scrollAction === empty) {
                scrollAction = z.f_2(scope, fontScale, theme, 1)
                composer.i0(scrollAction)
            }
            val onScrollTo = scrollAction as () -> Any?
            val itemChanged = composer.f(player)
            var itemAction = composer.L()
            if (itemChanged || itemAction === empty) {
                // The item click captures the player, current page and chapter holders, and it is
                // rebuilt when the player changes.
                itemAction = ItemClickAction(player, page, chapter, 24)
                composer.i0(itemAction)
            }
            val onItem = itemAction as (Any?, Any?) -> Any?
            var chapterAction = composer.L()
            if (chapterAction === empty) {
                // The chapter, visibility and zoom actions are built once over their state holders
                // and never rebuilt, and the visibility action takes the controls, menu and bar
                // holders together.
                chapterAction = l2_2(chapter, 20)
                composer.i0(chapterAction)
            }
            val onChapter = chapterAction as (Any?) -> Any?
            var visibilityAction = composer.L()
            if (visibilityAction === empty) {
                visibilityAction = VisibilityAction(controls, menu, bar, 26)
                composer.i0(visibilityAction)
            }
            val onVisibility = visibilityAction as (Any?) -> Any?
            var zoomAction = composer.L()
            val zoom = zoomed
            if (zoomAction === empty) {
                zoomAction = l2_2(zoom, 22)
                composer.i0(zoomAction)
            }
            // These callbacks go to ReaderScreen.ReaderList together with style, paragraphs, the
            // padding and the static flag, while onClose and onRetry pass through unchanged.
            val onZoom = zoomAction as (Any?) -> Any?
            ReaderScreen.ReaderList(
                scrollState,
                selectedIndex,
                progressValue,
                loading,
                onPage,
                onScrollTo,
                isStatic,
                contentPadding,
                style,
                paragraphs,
                onItem,
                onClose,
                onChapter,
                onVisibility,
                onZoom,
                onRetry,
                composer,
                0
            )
            val density = colors
            val modifier = u1.n_2.a
            val boxScope = d0.w_2.a
            // Top bar, only when a voice is set
            if (voice != null) {
                composer.X(1338406325)
                val topModifier = boxScope.a(modifier, u1.d_2.b)
                // With static bars the top bar shows when progress is false and the drawer is
                // open. Otherwise it shows when hasNext or zoomed is true, so zoomed alone is
                // enough.
                val topVisible = if (barsBehavior == staticBehavior) {
                    !progress.value && drawer.value
                } else {
                    hasNext.value || zoom.value
                }
                val easing = v.z_2.b
                // Both bars build their enter and exit specs from the same numbers, using
                // SlideOffset kinds 19 and 16 here and 17 and 18 for the bottom bar.
                val enterSpec = v.z1_2(300, 300, easing)
                var enterOffset = composer.L()
                if (enterOffset === empty) {
                    enterOffset = SlideOffset(19)
                    composer.i0(enterOffset)
                }
                val enter = q0_2.j(enterOffset as (Any?) -> Any?, enterSpec)
                val exitSpec = v.d_2.s(300, 0, v.z_2.a, 2)
                var exitOffset = composer.L()
                if (exitOffset === empty) {
                    exitOffset = SlideOffset(16)
                    composer.i0(exitOffset)
                }
                // Visibility, placement and the enter and exit transitions are passed with a keyed
                // content lambda wrapping ReaderTopBar. ReaderTopBar receives colors, uiState,
                // player, navigator, onLink, onTap, onSwipe and the brightness, fontScale and
                // theme holders.
                u.d0_2.d(
                    topVisible,
                    topModifier,
                    enter,
                    q0_2.m(exitOffset as (Any?) -> Any?, exitSpec),
                    null,
                    n1.f_2.d(
                        1030034298,
                        ReaderTopBar(density, success, player, scope, onLink, onTap, onSwipe, brightness, fontScale, theme),
                        composer
                    ),
                    composer,
                    196608,
                    16
                )
            } else {
                // Without a voice no top bar is composed, and only the key differs from the other
                // branch.
                composer.X(1310594427)
            }
            composer.p(false)
            // The top bar is placed at the top center and the bottom bar at the bottom center.
            val bottomModifier = boxScope.a(modifier, alignment)
            // The bottom bar does not depend on voice: it follows the bar flag alone and uses the
            // alignment read at the start of invoke.
            val bottomVisible = bar.value
            val bottomEasing = v.z_2.b
            val bottomEnterSpec = v.z1_2(300, 300, bottomEasing)
            var bottomEnterOffset = composer.L()
            if (bottomEnterOffset === empty) {
                bottomEnterOffset = SlideOffset(17)
                composer.i0(bottomEnterOffset)
            }
            val bottomEnter = q0_2.j(bottomEnterOffset as (Any?) -> Any?, bottomEnterSpec)
            val bottomExitSpec = v.d_2.s(300, 0, v.z_2.a, 2)
            var bottomExitOffset = composer.L()
            if (bottomExitOffset === empty) {
                bottomExitOffset = SlideOffset(18)
                composer.i0(bottomExitOffset)
            }
            u.d0_2.d(
                bottomVisible,
                bottomModifier,
                bottomEnter,
                q0_2.m(bottomExitOffset as (Any?) -> Any?, bottomExitSpec),
                null,
                n1.f_2.d(
                    -1352179681,
                    ReaderBottomBar(density, success, onDismiss, scope, brightness, pages, menu, fontScale, theme),
                    composer
                ),
                composer,
                196608,
                16
            )
            // This closing call passes true, unlike the false that follows each conditional block.
            composer.p(true)
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
        } else {
            composer.R()
        }
    }
}
