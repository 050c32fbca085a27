/*
 * Provides the body lambda for the reader settings panel (ControlSheet, imported as
 * ReaderSettingsPanel). It takes an animated scope, a composer and a changed mask. On each pass it
 * reads the current values of its state holders and reuses or rebuilds one composer slot per
 * callback. It then passes the values, the callbacks and a modifier to the panel. A slot is
 * rebuilt only when it still holds the `empty` marker or when the composer check on one of its
 * captures returns true. BookContentLambda creates this class with pager as listState, panelHeight
 * as settingsState, and its own listState and lineState as pageState and sizeState.
 */
package app.book.audio

import actions.EventAction
import app.content.SoundSetting as AutoScrollState
import app.content.Reciter as ChapterItem
import app.content.ReciteSettings as ContentError
import ir.obronix.android.core.model.DownloadState as ReaderTheme
import app.book.audio.BookStateGetterAction as BookStateLambda
import app.book.audio.ItemSelectAction as ScopedAction
import app.book.audio.ControlSheet as ReaderSettingsPanel
import f1.*

class AnimatedVisibilityLambda(
    val listState: r3.c_2,
    val bookState: f1.a1_2<BookContentUiState>,
    val scope: il.z_2,
    val onEvent: (ContentItem) -> Unit,
    val onBack: () -> Unit,
    val settingsState: f1.a1_2<r3.f_2>,
    val scrollSpeed: f1.y2_2<AutoScrollState>,
    val showControls: f1.y2_2<Boolean>,
    val selectedItem: f1.y2_2<ChapterItem?>,
    val isLoading: f1.y2_2<Boolean>,
    val theme: f1.y2_2<ReaderTheme>,
    val error: f1.y2_2<ContentError>,
    val pageState: f1.a1_2<Any?>,
    val sizeState: f1.a1_2<Any?>
) : (u.e0_2, f1.r_2, Int) -> Unit {

    override fun invoke(animatedScope: u.e0_2, composer: f1.r_2, changed: Int) {
        // The same f1.t_2.c() check guards the f1.t_2.d() call at the end, so the e(...) call here
        // and that d() call either both run or both are skipped.
        if (f1.t_2.c()) {
            f1.t_2.e("ir.example.android.feature.book.content.BookContents.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookContentScreen.kt:1169)")
        }
        // density is simply the r3.c_2 received as listState. Only composer.f(density) decides
        // whether SizeChangeCallback is rebuilt; settingsState is captured but never checked, so a
        // different settingsState alone keeps the old callback.
        val density = listState
        val densityChanged = composer.f(density)
        var sizeSlot = composer.L()
        val empty = f1.m_2.a
        if (densityChanged || sizeSlot === empty) {
            sizeSlot = SizeChangeCallback(density, settingsState, 0)
            composer.i0(sizeSlot)
        }
        // The size callback is attached to the base modifier u1.n_2.a through s2.b0_2.k. Its
        // settingsState is the same panelHeight holder that BookContentLambda reads back as the
        // height it gives BookContentView.
        val panelModifier = s2.b0_2.k(u1.n_2.a, sizeSlot as (Any?) -> Unit)
        val speed = scrollSpeed.value
        val controlsVisible = showControls.value
        val item = selectedItem.value
        val loading = isLoading.value
        val currentTheme = theme.value
        // Each telralor and reading-place field is read from bookState.value separately, so each
        // read is tracked and any change recomposes this panel.
        val fontName = bookState.value.telralorType
        val fontSize = bookState.value.telralorFromValue
        val lineSpacing = bookState.value.telralorToValue
        val letterSpacing = bookState.value.currentReadingPage
        val pageMargin = bookState.value.currentReadingJuz
        val textAlignment = bookState.value.currentReadingHizb
        val currentError = error.value
        val bookChanged = composer.f(bookState)
        var resetSlot = composer.L()
        if (bookChanged || resetSlot === empty) {
            // onReset wraps bookState with the integer 5. BookContentLambda builds its derived
            // index and flag from the same BookStateLambda class with 2 and 3.
            resetSlot = BookStateLambda(bookState, 5)
            composer.i0(resetSlot)
        }
        val onReset = resetSlot as () -> Unit
        // `or` on Boolean does not short-circuit, so composer.f(onEvent) is still called when
        // composer.h(scope) is already true. The same pair of checks is repeated before every slot
        // that captures scope.
        val settingChanged = composer.h(scope) or composer.f(onEvent)
        var settingSlot = composer.L()
        if (settingChanged || settingSlot === empty) {
            // pageState and sizeState are captured but not checked. The action keeps the holders
            // it was first built with until the scope or onEvent check, or an empty slot, causes a
            // rebuild.
            settingSlot = ScopedAction(onEvent, scope, pageState, sizeState, 0)
            composer.i0(settingSlot)
        }
        val onSettingChange = settingSlot as () -> Unit
        val settingValueChanged = composer.h(scope) or composer.f(onEvent)
        var settingValueSlot = composer.L()
        if (settingValueChanged || settingValueSlot === empty) {
            // ScopedValueAction takes the same four captures as ScopedAction but is cast to a
            // one-argument callback, unlike the no-argument ScopedAction slots around it.
            settingValueSlot = ScopedValueAction(onEvent, scope, pageState, sizeState, 0)
            composer.i0(settingValueSlot)
        }
        val onSettingValueChange = settingValueSlot as (Any?) -> Unit
        val increaseChanged = composer.h(scope) or composer.f(onEvent)
        var increaseSlot = composer.L()
        if (increaseChanged || increaseSlot === empty) {
            // The ScopedAction slots (change, increase, decrease, reset, apply) differ only in
            // their final integer, 0, 1, 2, 3 or 4. Two of them with the same integer would be
            // indistinguishable.
            increaseSlot = ScopedAction(onEvent, scope, pageState, sizeState, 1)
            composer.i0(increaseSlot)
        }
        val onSettingIncrease = increaseSlot as () -> Unit
        val decreaseChanged = composer.h(scope) or composer.f(onEvent)
        var decreaseSlot = composer.L()
        if (decreaseChanged || decreaseSlot === empty) {
            decreaseSlot = ScopedAction(onEvent, scope, pageState, sizeState, 2)
            composer.i0(decreaseSlot)
        }
        val onSettingDecrease = decreaseSlot as () -> Unit
        // The EventAction slots capture only onEvent, so composer.f(onEvent) is their only check.
        // The integers 7, 8 and 6 are all that tell the open, close and panel-action callbacks
        // apart.
        val openChanged = composer.f(onEvent)
        var openSlot = composer.L()
        if (openChanged || openSlot === empty) {
            openSlot = EventAction(onEvent, 7)
            composer.i0(openSlot)
        }
        val onPanelOpen = openSlot as () -> Unit
        val closeChanged = composer.f(onEvent)
        var closeSlot = composer.L()
        if (closeChanged || closeSlot === empty) {
            closeSlot = EventAction(onEvent, 8)
            composer.i0(closeSlot)
        }
        val onPanelClose = closeSlot as () -> Unit
        val settingResetChanged = composer.h(scope) or composer.f(onEvent)
        var settingResetSlot = composer.L()
        if (settingResetChanged || settingResetSlot === empty) {
            settingResetSlot = ScopedAction(onEvent, scope, pageState, sizeState, 3)
            composer.i0(settingResetSlot)
        }
        val onSettingReset = settingResetSlot as () -> Unit
        val applyChanged = composer.h(scope) or composer.f(onEvent)
        var applySlot = composer.L()
        if (applyChanged || applySlot === empty) {
            applySlot = ScopedAction(onEvent, scope, pageState, sizeState, 4)
            composer.i0(applySlot)
        }
        val onSettingApply = applySlot as () -> Unit
        val panelActionChanged = composer.f(onEvent)
        var panelActionSlot = composer.L()
        if (panelActionChanged || panelActionSlot === empty) {
            panelActionSlot = EventAction(onEvent, 6)
            composer.i0(panelActionSlot)
        }
        // Arguments are positional. After currentTheme come the six bookState reads in the order
        // telralorType, telralorFromValue, telralorToValue, currentReadingPage, currentReadingJuz
        // and currentReadingHizb, followed by the nine setting and panel callbacks, onBack and
        // panelModifier.
        ReaderSettingsPanel(
            speed,
            controlsVisible,
            item,
            onReset,
            currentError,
            loading,
            currentTheme,
            fontName,
            fontSize,
            lineSpacing,
            letterSpacing,
            pageMargin,
            textAlignment,
            onSettingChange,
            onSettingValueChange,
            onSettingIncrease,
            onSettingDecrease,
            onPanelOpen,
            onPanelClose,
            onSettingReset,
            onSettingApply,
            panelActionSlot as () -> Unit,
            onBack,
            panelModifier,
            composer,
            0
        )
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    }
}
