@file:JvmName("BookContentScreenKt")

package app.book.audio

import adhan.settings.ui.StateReader as StateLambda
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.ui.platform.LocalContext
import app.content.ContentRef
import ir.obronix.android.core.model.DownloadStatus.Pending as DownloadPendingState
import ir.obronix.android.core.model.DownloadState
import ir.obronix.android.core.model.Downloaded as DownloadedState
import ir.obronix.android.core.model.Downloading as DownloadingState
import app.content.IndexedItem
import app.content.ReciteSettings as PlaybackSpeed
import app.content.PlayerDisplayMode as PlayerBehavior
import app.content.QuranSurah as PlayerTrack
import app.content.QuranVerse
import app.book2.AutoScrollSpeed as ReciteSpeed
import app.content.Reciter
import app.content.SoundSetting
import app.content.TextSettings
import bookui.bookSliderColors
import com.google.android.gms.internal.measurement.k3_2
import common.InfoCard
import composables.ComposeContentLambda
import composables.ComposeRestartLambda
import composables.ValueChangeEffect
import connection.ServiceConnectionHolder
import app.book.audio.QuranChapterViewModel as ContentViewModel
import app.ui.components.AppSurface as ScreenFrame
import controls.SliderValueChange
import derived.ListStateDerivation
import app.designsystem.component.ObronixTopAppBar as AppTopBar
import app.ui.fontFeatureSettings
import app.settings.social.SocialLinkHandler as ContextDisposeEffect
import app.designsystem.component.AppDivider
import effects.CoroutineEffect
import app.ui.screen.ScreenContentLambda2 as LifecycleHandler
import ir.obronix.android.R
import ir.obronix.android.feature.book.content.AudioService
import telralor.TelralorProgressContent
import kotlin.NoWhenBranchMatchedException
import app.actions.NavigateAction as ContentNavigator
import app.actions.PairRouteNavigator as PairNavigator
import app.actions.RouteNavigator
import playback.PlayerState
import app.result.AdhanUtils.getPageEnd as hizbEndPage
import app.result.AdhanUtils.getJuzEnd as juzEndPage
import screen.SheetContent
import scroll.ScrollDirectionState
import settings.AppSettings
import settings.LocalAppSettings
import sheet.HideSheetAction
import snackbar.SnackbarContent
import app.fonts.ColorScheme as AppColors
import app.fonts.BackgroundColor as FontOption
import app.fonts.ColorSchemeLocal.LocalColorScheme as LocalAppColors
import ir.obronix.android.core.designsystem.theme.ObronixTheme.LocalShapes as LocalAppShapes
import app.fonts.AppFonts.fontConfig as LocalAppTypography
import app.fonts.AppFonts.quranTahaFamily as QuranFontFamily
import app.book2.readerBackgroundPacked as typographyFor
import app.books.ComposableLambdas as AudioTimelineLambda
import app.book.audio.ComposeLambdas as SpeedSelectorLambda
import app.book.audio.BookContentPanel as BookContentScreenLambda
import app.book.audio.BookContentComposable as BookContentScreenContent
import app.book.audio.BookContentsComposable as BookContentsBody
import app.book.audio.BookContentListComposable as BookContentListContent
import app.book.audio.BookContentScreenComposable as BookContentListRestart
import app.book.audio.AudioPlayerActionsComposable as ShareBottomSheetRestart
import app.book.audio.AudioSessionStarter as BookContentEventsEffect
import app.book.audio.DelayedPrefetch as ScrollToPlayingEffect
import app.book.audio.ReaderPreloader as ListScrollEffect
import app.book.audio.ControlSheetContent as ControlSheetLambda
import app.book.audio.SetAutoScrollState as FullscreenToggleEffect
import app.book.audio.SetupContentLambda as DetailItemRestart
import app.book.audio.TopAppBarContent as TopAppBarActions
import app.book.audio.PlaybackProgressCollector as ScrollDirectionEffect
import telralor.ScreenLambda as BookContentScreenRestart
import y0.a5
import y0.b4_2
import y0.c3_2
import y0.d3_2
import y0.d4
import y0.i7_2
import y0.j7_2
import y0.m5_2
import y0.o3
import y0.z4_2
import f1.*
import r3.P
import androidx.compose.ui.unit.sp
import app.book.audio.ResetAfterDelay as SheetDelayAction
import il.c
import androidx.core.content.ContextCompat

/**
 * Each of these top-level values is built once, when the file's class initializes, by n1.e_2 from
 * a fixed int key, one AudioTimelineLambda or SpeedSelectorLambda instance picked by its integer
 * argument, and false.
 */
val timelineLambda13 = n1.e_2(1807079239, AudioTimelineLambda(13), false)

val timelineLambda19 = n1.e_2(-638368912, AudioTimelineLambda(19), false)

val timelineLambda20 = n1.e_2(-681107920, AudioTimelineLambda(20), false)

val timelineLambda21 = n1.e_2(-1773344553, AudioTimelineLambda(21), false)

val timelineLambda22 = n1.e_2(-280935552, AudioTimelineLambda(22), false)

/**
 * closeIconLambda, the SpeedSelectorLambda with index 1, is the content handed to the close button
 * in AutoScrollController.
 */
val closeIconLambda = n1.e_2(-1622400066, SpeedSelectorLambda(1), false)

val speedSelectorLambda2 = n1.e_2(1482009188, SpeedSelectorLambda(2), false)

val timelineLambda14 = n1.e_2(711544715, AudioTimelineLambda(14), false)

val timelineLambda15 = n1.e_2(875394882, AudioTimelineLambda(15), false)

val timelineLambda16 = n1.e_2(-561858714, AudioTimelineLambda(16), false)

val timelineLambda17 = n1.e_2(1938583491, AudioTimelineLambda(17), false)

val timelineLambda18 = n1.e_2(-1293195196, AudioTimelineLambda(18), false)

val speedSelectorLambda0 = n1.e_2(-1282446035, SpeedSelectorLambda(0), false)

/**
 * Draws a seek slider for the current player state. Position and duration are read from
 * playerState on every pass. The thumb follows a float state held here, and one isDragging flag is
 * shared by SliderSyncEffect, SliderDragEffect and SliderValueChange, which also hold onSeekAudio
 * or the slider state.
 */
fun AudioTimeline(
    playerState: uk.a_2<*>,
    onSeekAudio: uk.c_2<*, *>,
    modifier: u1.q_2,
    composer: f1.r_2,
    changed: Int,
) {
    composer.Z(1471076274)
    // Each argument sets one of two bits in its own three-bit slot, depending on composer.h: 4 or
    // 2 for playerState, 32 or 16 for onSeekAudio. 0x180 is always set in the modifier's slot.
    // With changed 0 and both checks false, dirty is 0x192.
    val dirty = changed or (if (composer.h(playerState)) 4 else 2) or (if (composer.h(onSeekAudio)) 32 else 16) or 0x180
    val usedModifier: u1.q_2
    // The body runs when bit 0 is set or when the masked bits differ from 146. Tracing: 0x192
    // masks to 146, so only bit 0 can force the body. If composer.h(playerState) is true, dirty is
    // 0x194, which masks to 144, and the body runs.
    if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.AudioTimeline (BookContentScreen.kt:2248)")
        }
        // A null PlayerState gives 0 for both values. toFloat() holds whole numbers exactly only
        // up to 16,777,216, so larger Long values are rounded.
        val position = ((playerState.invoke() as PlayerState?)?.currentPosition ?: 0L).toFloat()
        val duration = ((playerState.invoke() as PlayerState?)?.duration ?: 0L).toFloat()
        val rememberedSource = composer.L()
        val empty = f1.m_2.a
        val interactionSource = (if (rememberedSource == empty) w3.a_2.b(composer) else rememberedSource) as b0.k
        // The slider value is seeded with position only while the slot is empty. After that, a new
        // position reaches it only through SliderSyncEffect, so a new PlayerState does not reset
        // it directly.
        var sliderValue = composer.L()
        if (sliderValue == empty) {
            sliderValue = androidx.compose.runtime.mutableFloatStateOf(position)
            composer.i0(sliderValue)
        }
        val sliderState = sliderValue as f1.f1_2
        // isDragging starts false. The same holder goes to SliderSyncEffect, SliderDragEffect and
        // SliderValueChange, so all three see one flag.
        var dragging = composer.L()
        if (dragging == empty) {
            dragging = f1.z_2.y(false)
            composer.i0(dragging)
        }
        val isDragging = dragging as f1.a1_2<Any?>
        // The sync object is rebuilt whenever composer.c(position) reports a change, and f1.z_2.f
        // receives it with position as the key. A new position therefore always comes with an
        // object that captured it. The drag object below follows the same call shape, keyed on
        // interactionSource.
        val positionChanged = composer.c(position)
        var syncEffect = composer.L()
        if (positionChanged || syncEffect == empty) {
            syncEffect = SliderSyncEffect(position, isDragging, sliderState, null)
            composer.i0(syncEffect)
        }
        f1.z_2.f(composer, position, syncEffect as uk.e_2<*, *, *>)
        // seekMask isolates onSeekAudio's slot. It equals 32 only when composer.h(onSeekAudio) was
        // true and changed set neither of the slot's other bits. In that case both the drag object
        // and the value-change object are rebuilt, so they capture the new callback.
        val seekMask = dirty and 0x70
        var dragEffect = composer.L()
        if (seekMask == 32 || dragEffect == empty) {
            dragEffect = SliderDragEffect(interactionSource, onSeekAudio, sliderState, isDragging, null, 0)
            composer.i0(dragEffect)
        }
        f1.z_2.f(composer, interactionSource, dragEffect as uk.e_2<*, *, *>)
        // A box node is emitted by hand. The policy, the locals map from composer.l(), the
        // compound key and the materialized modifier are each written through f1.z_2.D with the
        // matching u2.l_2 setter. composer.k(nodeFactory) runs when composer.S is true, and
        // composer.l0() runs otherwise.
        val boxPolicy = d0.r_2.d(u1.d_2.a, false)
        val keyHash = f1.z_2.t(composer)
        // The 64-bit key is folded to an Int by xoring its two halves. For example,
        // 0x0000000100000002 folds to 3.
        val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.l()
        val companion = u1.n_2.a
        val materialized = wk.a_2.A(composer, companion)
        val nodeFactory = u2.l_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        f1.z_2.D(composer, boxPolicy, u2.l_2.f)
        f1.z_2.D(composer, localMap, u2.l_2.e)
        val setCompoundKey = u2.l_2.g
        // The key setter runs only when composer.S is true or when the slot holds a different key,
        // so an unchanged key is not written again.
        if (composer.S || composer.L() != compoundKey) {
            kotlin.jvm.internal.k.z(compoundKey, composer, compoundKey, setCompoundKey)
        }
        f1.z_2.D(composer, materialized, u2.l_2.d)
        // The thumb is driven by the local float state, read with j(), rather than by position
        // directly.
        val sliderPosition = sliderState.j()
        val absDuration = Math.abs(duration)
        // The slider range never collapses below one unit.
        val maxValue = if (absDuration < 1.0f) 1.0f else absDuration
        // Examples: a duration of 3000 or -3000 gives the range 0f..3000f. A null state gives
        // 0f..1f, with the thumb at 0.
        val range = zk.a_2(0.0f, maxValue)
        // Thumb and active track both take the m() colour of rb.a_2.v(composer), the inactive
        // track takes e(), and k() is the second colour passed to bookSliderColors.
        val thumbColor = rb.a_2.v(composer).m()
        val activeTrackColor = rb.a_2.v(composer).m()
        val inactiveTrackColor = rb.a_2.v(composer).e()
        val sliderColors = bookSliderColors(thumbColor, rb.a_2.v(composer).k(), activeTrackColor, inactiveTrackColor, composer, 1008)
        var onValueChange = composer.L()
        if (seekMask == 32 || onValueChange == empty) {
            onValueChange = SliderValueChange(onSeekAudio, sliderState, isDragging)
            composer.i0(onValueChange)
        }
        // The slider receives the local position, the stored change handler, the range, and the
        // same interaction source that SliderDragEffect holds.
        z4_2.b(sliderPosition, onValueChange as uk.c_2<*, *>, null, false, range, null, interactionSource, sliderColors, composer, 12582912, 108)
        composer.p(true)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        usedModifier = companion
    } else {
        composer.R()
        usedModifier = modifier
    }
    // The restart object stores the modifier used on this pass: u1.n_2.a when the body ran, or the
    // given modifier when it was skipped. It also stores the original changed value and the index
    // 19.
    val scope = composer.r()
    if (scope != null) {
        scope.d = ComposeRestartLambda(playerState, onSeekAudio, usedModifier, changed, 19)
    }
}

/**
 * Shows a titled card with a close button, a divider and a row of chips, one chip for each
 * ReciteSpeed value. The chip equal to speed gets the selected styling. Tapping any chip calls
 * onSpeedSelected through a SpeedClickAction built for that option.
 */
fun AutoScrollController(
    modifier: u1.q_2,
    speed: ReciteSpeed,
    onSpeedSelected: uk.c_2<*, *>,
    onCloseIconClick: uk.a_2<*>,
    composer: f1.r_2,
    changed: Int,
) {
    val rectangle = b2.q_2.b
    composer.Z(1749441190)
    // modifier is checked with composer.f, speed through its ordinal with composer.d, and both
    // callbacks with composer.h. Each sets a bit in its own slot, from 2 or 4 for modifier up to
    // 1024 or 2048 for onCloseIconClick.
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.d(speed.ordinal)) 32 else 16) or
        (if (composer.h(onSpeedSelected)) 256 else 128) or (if (composer.h(onCloseIconClick)) 2048 else 1024)
    // 0x493 covers bit 0 and the low bit of each of the four slots. The body is skipped only when
    // the masked value is 1170. Example: changed 0 with all four checks false gives 2 | 16 | 128 |
    // 1024 = 1170.
    if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.AutoScrollController (BookContentScreen.kt:1299)")
        }
        val outerPadding = 16f
        val companion = u1.n_2.a
        val padded = d0.k.s(companion, outerPadding)
        val elevation = 6f
        val cornerRadius = 20f
        // The chain starts from 16f on u1.n_2.a and passes through y1.g_2.g and y1.g_2.b, which
        // both use the same 20f corner shape. It then takes the d() colour, fills the width and
        // adds 4f. The caller's modifier is appended last with then.
        val columnModifier = d0.k.s(
            androidx.compose.foundation.layout.b_2.c(
                x.n_2.d(
                    y1.g_2.b(y1.g_2.g(padded, elevation, l0.f_2.b(cornerRadius), 28), l0.f_2.b(cornerRadius)),
                    rb.a_2.v(composer).d(),
                    rectangle,
                ),
                1.0f,
            ),
            4f,
        ).then(modifier)
        // This column holds the whole card. nodeFactory and the setters taken after it are reused
        // for the header box and the chip row below.
        val columnPolicy = d0.a0_2.a(d0.i_2.c, u1.d_2.m, composer, 0)
        val columnHash = f1.z_2.t(composer)
        val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
        val columnLocals = composer.l()
        val columnMaterialized = wk.a_2.A(composer, columnModifier)
        val nodeFactory = u2.l_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        val setPolicy = u2.l_2.f
        f1.z_2.D(composer, columnPolicy, setPolicy)
        val setLocals = u2.l_2.e
        f1.z_2.D(composer, columnLocals, setLocals)
        val setCompoundKey = u2.l_2.g
        if (composer.S || composer.L() != columnKey) {
            kotlin.jvm.internal.k.z(columnKey, composer, columnKey, setCompoundKey)
        }
        val setModifier = u2.l_2.d
        f1.z_2.D(composer, columnMaterialized, setModifier)
        // The header box fills the width and holds the title, aligned at u1.d_2.e, and the close
        // button.
        val headerModifier = androidx.compose.foundation.layout.b_2.c(companion, 1.0f)
        val boxPolicy = d0.r_2.d(u1.d_2.a, false)
        val boxHash = f1.z_2.t(composer)
        val boxKey = (boxHash xor (boxHash ushr 32)).toInt()
        val boxLocals = composer.l()
        val boxMaterialized = wk.a_2.A(composer, headerModifier)
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        f1.z_2.D(composer, boxPolicy, setPolicy)
        f1.z_2.D(composer, boxLocals, setLocals)
        if (composer.S || composer.L() != boxKey) {
            kotlin.jvm.internal.k.z(boxKey, composer, boxKey, setCompoundKey)
        }
        f1.z_2.D(composer, boxMaterialized, setModifier)
        val title = wk.a_2.J(R.string.auto_scroll, composer)
        val titleColor = rb.a_2.v(composer).i()
        val titleStyle = rb.a_2.I(composer).b
        val bold = j3.s_2.Bold
        val center = u1.d_2.e
        i7_2.b(
            title, d0.w_2.a.a(companion, center), titleColor, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, titleStyle, composer, 196608, 0, 65496,
        )
        // onCloseIconClick's slot sits at bits 10 to 12 of dirty. Shifting right by 9 and masking
        // with 0xe moves it to bits 1 to 3, the slot of y0.b2_2.a's first argument. Example: a
        // changed callback contributes 2048, which becomes 4.
        y0.b2_2.a(onCloseIconClick, null, false, closeIconLambda, composer, (dirty shr 9 and 0xe) or 0x6000, 14)
        // Ends the header box. The divider and the chip row that follow are children of the
        // column.
        composer.p(true)
        val horizontalPadding = 12f
        // The divider takes horizontalPadding in its first, third and fourth values, 0f in its
        // second, and the e() colour.
        AppDivider(
            d0.k.w(companion, horizontalPadding, 0.0f, horizontalPadding, horizontalPadding, 2),
            rb.a_2.v(composer).e(), 0.0f, 0.0f, composer, 0, 12,
        )
        val rowModifier = d0.k.w(
            androidx.compose.foundation.layout.b_2.c(companion, 1.0f), horizontalPadding, 0.0f, horizontalPadding, 8f, 2,
        )
        val rowPolicy = d0.e2_2.a(d0.i_2.f, u1.d_2.k, composer, 54)
        val rowHash = f1.z_2.t(composer)
        val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
        val rowLocals = composer.l()
        val rowMaterialized = wk.a_2.A(composer, rowModifier)
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        f1.z_2.D(composer, rowPolicy, setPolicy)
        f1.z_2.D(composer, rowLocals, setLocals)
        if (composer.S || composer.L() != rowKey) {
            kotlin.jvm.internal.k.z(rowKey, composer, rowKey, setCompoundKey)
        }
        f1.z_2.D(composer, rowMaterialized, setModifier)
        composer.X(1913250695)
        // One chip is built for each ReciteSpeed value, in declaration order. The when maps
        // ordinals 0 to 3 to label strings and throws NoWhenBranchMatchedException for any other
        // ordinal. Adding a fifth value without a label therefore fails during composition.
        for (option in ReciteSpeed.values()) {
            val labelRes = when (option.ordinal) {
                0 -> R.string.label_very_slow
                1 -> R.string.label_slow
                2 -> R.string.label_fast
                3 -> R.string.label_very_fast
                else -> throw NoWhenBranchMatchedException()
            }
            val label = wk.a_2.J(labelRes, composer)
            val labelStyle: f3.n0_2
            // The selected chip gets button typography, SemiBold weight and the highlight
            // background. Every other chip gets caption, Normal weight and a transparent
            // background. Each branch has its own X(key) and p(false) pair with a distinct key.
            if (option == speed) {
                composer.X(-1612697478)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                }
                val typography = composer.j(LocalAppTypography) as j7_2
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                labelStyle = typography.button
                composer.p(false)
            } else {
                composer.X(-1612695717)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                }
                val typography = composer.j(LocalAppTypography) as j7_2
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                labelStyle = typography.caption
                composer.p(false)
            }
            val labelWeight = if (option == speed) j3.s_2.SemiBold else j3.s_2.Normal
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val colorsLocal = LocalAppColors
            val colors = composer.j(colorsLocal) as AppColors
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            val textColor = colors.chipText
            val chipShape = y1.g_2.b(companion, l0.f_2.a)
            // The click object is rebuilt when onSpeedSelected's slot reads 256, which means
            // composer.h returned true for it, or when composer.d(option.ordinal) reports a
            // change. Otherwise the stored object, which still holds its option, is reused.
            val clickChanged = ((dirty and 0x380) == 256) or composer.d(option.ordinal)
            var clickAction = composer.L()
            if (clickChanged || clickAction == f1.m_2.a) {
                clickAction = SpeedClickAction(onSpeedSelected, option, 0)
                composer.i0(clickAction)
            }
            val chipModifier = androidx.compose.foundation.c_2.b(chipShape, false, null, null, clickAction as uk.a_2<*>, 15)
            val chipBackground: androidx.compose.ui.graphics.Color
            if (option == speed) {
                composer.X(-1612680962)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val selectedColors = composer.j(colorsLocal) as AppColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                chipBackground = selectedColors.highlight
                composer.p(false)
            } else {
                composer.X(-1612679361)
                composer.p(false)
                chipBackground = androidx.compose.ui.graphics.Color.Transparent
            }
            // The chip modifier is the clip and click handling. The background and the padding are
            // added after it here, and elevation's 6f is reused as the second padding value next
            // to 12f.
            i7_2.b(
                label, d0.k.t(x.n_2.d(chipModifier, chipBackground, rectangle), horizontalPadding, elevation), textColor,
                0L, labelWeight, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 64984,
            )
        }
        // Three groups close in order: first the loop group opened with X(1913250695), then the
        // chip row, then the column.
        composer.p(false)
        composer.p(true)
        composer.p(true)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ComposeContentLambda(modifier, speed, onSpeedSelected, onCloseIconClick, changed, 22)
    }
}

/**
 * Lays out the content list inside a scrollbar container and attaches several effects to one list
 * state. The effects are keyed on the first visible index, on the list state itself, on
 * contentPadding and showControls, on buffering and scrolling, and on the stored scroll offset. A
 * nullable highlighted index is also kept here. Every flag, callback and item, plus the highlight
 * and its setter, is forwarded to BookContentListContent.
 */
fun BookContentList(
    showHeader: Boolean,
    isPlaying: Boolean,
    isBuffering: Boolean,
    isSeeking: Boolean,
    selectedIndex: Int,
    isLoading: Boolean,
    progress: Float,
    contentState: TextSettings,
    contentPadding: Int,
    showControls: Boolean,
    items: List<*>,
    title: String?,
    isFavorite: Boolean,
    playerState: fk.j_2<*, *>?,
    onItemClick: uk.c_2<*, *>,
    onBookmark: uk.c_2<*, *>,
    onRemoveFavorite: uk.c_2<*, *>,
    onSeek: uk.a_2<*>,
    onSelectAudio: uk.c_2<*, *>,
    onSpeedChange: uk.c_2<*, *>,
    onBack: uk.c_2<*, *>,
    onRetry: uk.c_2<*, *>,
    onSearch: uk.c_2<*, *>,
    onToggle: uk.c_2<*, *>,
    isExpanded: Boolean,
    isAutoScroll: Boolean,
    subtitle: String?,
    onUpdateAutoScroll: uk.a_2<*>,
    composer: f1.r_2,
    changed: Int,
) {
    composer.Z(-1565437468)
    // The 28 parameters need three change words. dirty holds the first ten slots and is the only
    // word that mixes in changed. dirty1 holds the next nine slots, with 0x30000000 fixed in its
    // top slot. dirty2 holds the last eight.
    val dirty = changed or (if (composer.g(showHeader)) 4 else 2) or (if (composer.g(isPlaying)) 32 else 16) or
        (if (composer.g(isBuffering)) 256 else 128) or (if (composer.g(isSeeking)) 2048 else 1024) or
        (if (composer.d(selectedIndex)) 16384 else 8192) or (if (composer.g(isLoading)) 131072 else 65536) or
        (if (composer.c(progress)) 1048576 else 524288) or (if (composer.h(contentState)) 8388608 else 4194304) or
        (if (composer.d(contentPadding)) 67108864 else 33554432) or (if (composer.g(showControls)) 536870912 else 268435456)
    val dirty1 = 0x30000000 or (if (composer.h(items)) 4 else 2) or (if (composer.f(title)) 32 else 16) or
        (if (composer.g(isFavorite)) 256 else 128) or (if (composer.f(playerState)) 2048 else 1024) or
        (if (composer.h(onItemClick)) 16384 else 8192) or (if (composer.h(onBookmark)) 131072 else 65536) or
        (if (composer.h(onRemoveFavorite)) 1048576 else 524288) or (if (composer.h(onSeek)) 8388608 else 4194304) or
        (if (composer.h(onSelectAudio)) 67108864 else 33554432)
    val dirty2 = (if (composer.h(onBack)) 4 else 2) or (if (composer.h(onRetry)) 32 else 16) or
        (if (composer.h(onSearch)) 256 else 128) or (if (composer.h(onToggle)) 2048 else 1024) or
        (if (composer.g(isExpanded)) 16384 else 8192) or (if (composer.g(isAutoScroll)) 131072 else 65536) or
        (if (composer.f(subtitle)) 1048576 else 524288) or (if (composer.h(onUpdateAutoScroll)) 8388608 else 4194304)
    // The body is skipped only when all three words, masked to bit 0 and each slot's low bit,
    // match the unchanged pattern. That pattern is 306783378 (0x12492492) for the ten-slot words
    // and 4793490 (0x492492) for dirty2's eight slots.
    if (composer.O(
            dirty and 1,
            (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x492493) != 4793490,
        )
    ) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.BookContentList (BookContentScreen.kt:1406)")
        }
        // The list state is created from selectedIndex. (dirty shr 12) and 0xe moves
        // selectedIndex's slot from bits 13 to 15 down to bits 1 to 3, the slot of f0.c0_2.a's
        // first argument.
        val listState = f0.c0_2.a(selectedIndex, composer, dirty shr 12 and 0xe, 2)
        val localDensity = v2.j1_2.h
        // paddingPx comes from contentState.contentPadding.value passed through P of the
        // density-local object. It is captured by the auto-scroll object and is also one of that
        // object's keys.
        val paddingPx = (composer.j(localDensity) as r3.c_2).P(contentState.contentPadding.value)
        val empty = f1.m_2.a
        // firstVisibleState is built once, by ListStateDerivation over listState. Its value, read
        // as a Number and converted to Int, is the key of the retry object below.
        var firstVisibleState = composer.L()
        if (firstVisibleState == empty) {
            firstVisibleState = f1.z_2.r(ListStateDerivation(listState, 6))
            composer.i0(firstVisibleState)
        }
        val firstVisibleIndex = ((firstVisibleState as f1.y2_2<*>).value as Number).toInt()
        // The retry object holds onRetry, items and listState. It is rebuilt when onRetry's slot
        // in dirty2 reads 32, or when composer.h(items) or composer.f(listState) report a change.
        // Its key is firstVisibleIndex.
        val retryChanged = ((dirty2 and 0x70) == 32) or composer.h(items) or composer.f(listState)
        var retryEffect = composer.L()
        if (retryChanged || retryEffect == empty) {
            retryEffect = CoroutineEffect(onRetry, items, listState, null, 10)
            composer.i0(retryEffect)
        }
        f1.z_2.f(composer, firstVisibleIndex, retryEffect as uk.e_2<*, *, *>)
        // ListScrollEffect holds listState and onBack and is keyed on listState. It is rebuilt
        // when listState changes or when onBack's slot reads 4.
        val backChanged = composer.f(listState) or ((dirty2 and 0xe) == 4)
        var backEffect = composer.L()
        if (backChanged || backEffect == empty) {
            backEffect = ListScrollEffect(listState, onBack, null, 0)
            composer.i0(backEffect)
        }
        f1.z_2.f(composer, listState, backEffect as uk.e_2<*, *, *>)
        val showControlsMask = dirty and 0x70000000
        // scrollChanged tests three slots: showHeader's for 4, showControls' for 536870912 and
        // contentPadding's for 67108864, each the value when composer reported that argument
        // changed. It also tests listState. Only contentPadding and showControls are keys in
        // f1.z_2.h, so a change of showHeader alone rebuilds the object without giving it a new
        // key.
        val scrollChanged = ((dirty and 0xe) == 4) or (showControlsMask == 536870912) or
            ((dirty and 0xe000000) == 67108864) or composer.f(listState)
        var scrollEffect = composer.L()
        if (scrollChanged || scrollEffect == empty) {
            scrollEffect = ScrollToPlayingEffect(showHeader, showControls, contentPadding, listState, null)
            composer.i0(scrollEffect)
        }
        f1.z_2.h(contentPadding, showControls, scrollEffect as uk.e_2<*, *, *>, composer)
        // isScrollInProgress is read on every pass and used as the third key. The auto-scroll
        // object is therefore keyed on each start and end of scrolling, as well as on isBuffering
        // and paddingPx.
        val scrollInProgress = listState.isScrollInProgress
        val layoutInfo = listState
        // The object is rebuilt when isBuffering's slot reads 256, when listState or paddingPx
        // change, or when onSelectAudio's slot in dirty1 reads 67108864.
        val autoScrollChanged = ((dirty and 0x380) == 256) or composer.f(listState) or composer.c(paddingPx) or
            ((dirty1 and 0xe000000) == 67108864)
        var autoScrollEffect = composer.L()
        if (autoScrollChanged || autoScrollEffect == empty) {
            autoScrollEffect = AutoScrollEffect(isBuffering, listState, paddingPx, onSelectAudio, null)
            composer.i0(autoScrollEffect)
        }
        f1.z_2.g(isBuffering, paddingPx, scrollInProgress, autoScrollEffect as uk.e_2<*, *, *>, composer)
        // lastOffset is an int holder seeded once with the first visible item's scroll offset.
        // FirstVisibleIndexEffect receives it along with listState. Its j() value is the key of
        // the direction object below.
        var lastOffsetValue = composer.L()
        if (lastOffsetValue == empty) {
            val offset = layoutInfo.firstVisibleItemScrollOffset
            val offsetState = androidx.compose.runtime.mutableIntStateOf(offset)
            composer.i0(offsetState)
            lastOffsetValue = offsetState
        }
        val lastOffset = lastOffsetValue as f1.g1_2
        val listChanged = composer.f(listState)
        var firstVisibleEffect = composer.L()
        if (listChanged || firstVisibleEffect == empty) {
            firstVisibleEffect = FirstVisibleIndexEffect(listState, lastOffset, null, 0)
            composer.i0(firstVisibleEffect)
        }
        // fk.z_2.a is the same key object on every pass, so this object is given a new key only
        // when the object itself is rebuilt, which happens when listState changes.
        f1.z_2.f(composer, fk.z_2.a, firstVisibleEffect as uk.e_2<*, *, *>)
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.isScrollingUpward (BookContentScreen.kt:1637)")
        }
        // The direction block keeps the previous first index and the previous offset. Each is
        // reset from the live list only when listState changes. scrollingUpward is derived by
        // ScrollDirectionState from both of them and listState.
        val indexChanged = composer.f(listState)
        var previousIndexValue = composer.L()
        if (indexChanged || previousIndexValue == empty) {
            previousIndexValue = f1.z_2.y(layoutInfo.firstVisibleItemIndex)
            composer.i0(previousIndexValue)
        }
        val previousIndex = previousIndexValue as f1.a1_2<Any?>
        val offsetChanged = composer.f(listState)
        var previousOffsetValue = composer.L()
        if (offsetChanged || previousOffsetValue == empty) {
            previousOffsetValue = f1.z_2.y(layoutInfo.firstVisibleItemScrollOffset)
            composer.i0(previousOffsetValue)
        }
        val previousOffset = previousOffsetValue as f1.a1_2<Any?>
        val directionChanged = composer.f(listState)
        var scrollingUpwardValue = composer.L()
        if (directionChanged || scrollingUpwardValue == empty) {
            scrollingUpwardValue = f1.z_2.r(ScrollDirectionState(listState, previousIndex, previousOffset, 1))
            composer.i0(scrollingUpwardValue)
        }
        val scrollingUpward = scrollingUpwardValue as f1.y2_2<*>
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        var hintShownValue = composer.L()
        if (hintShownValue == empty) {
            hintShownValue = f1.z_2.y(false)
            composer.i0(hintShownValue)
        }
        val hintShown = hintShownValue as f1.a1_2<Any?>
        // When scrollingUpward's Boolean differs from the last pass, two things happen during
        // composition: hintShown is set false, and a new anchor is stored as an fk.j_2 pair of the
        // current first visible index and offset. Each flip of direction therefore records a fresh
        // anchor.
        val upwardChanged = composer.g(scrollingUpward.value as Boolean)
        var anchorValue = composer.L()
        if (upwardChanged || anchorValue == empty) {
            hintShown.value = false
            val anchorIndex = layoutInfo.firstVisibleItemIndex
            val anchorOffset = layoutInfo.firstVisibleItemScrollOffset
            anchorValue = f1.z_2.y(fk.j_2(anchorIndex, anchorOffset))
            composer.i0(anchorValue)
        }
        val anchor = anchorValue as f1.a1_2<Any?>
        // threshold is 20f passed through the density object's P. Together with listState, anchor
        // and scrollingUpward, it decides when the direction object is rebuilt. That object also
        // holds onSpeedChange and hintShown.
        val threshold = (composer.j(localDensity) as r3.c_2).P(20f)
        val offsetKey = lastOffset.j()
        val anchorChanged = composer.f(listState) or composer.f(anchor) or composer.f(scrollingUpward) or composer.c(threshold)
        var directionEffect = composer.L()
        if (anchorChanged || directionEffect == empty) {
            directionEffect = ScrollDirectionEffect(listState, onSpeedChange, threshold, hintShown, anchor, scrollingUpward, null, 0)
            composer.i0(directionEffect)
        }
        f1.z_2.f(composer, offsetKey, directionEffect as uk.e_2<*, *, *>)
        // The highlight holder starts null. component1 gives its current Int? value, and
        // component2 gives the setter, which goes to both ValueChangeEffect and the list content.
        var highlightValue = composer.L()
        if (highlightValue == empty) {
            highlightValue = f1.z_2.y(null)
            composer.i0(highlightValue)
        }
        val highlightState = highlightValue as f1.a1_2<Any?>
        val highlighted = highlightState.component1() as Int?
        val setHighlighted = highlightState.component2()
        // ValueChangeEffect is rebuilt when showControls' slot reads 536870912 or when the setter
        // changes. Its key is showControls.
        val controlsChanged = (showControlsMask == 536870912) or composer.f(setHighlighted)
        var controlsEffect = composer.L()
        if (controlsChanged || controlsEffect == empty) {
            controlsEffect = ValueChangeEffect(3, setHighlighted, null, showControls)
            composer.i0(controlsEffect)
        }
        f1.z_2.f(composer, showControls, controlsEffect as uk.e_2<*, *, *>)
        val scrollbarDefaults = scrollbar.ScrollbarSettings.Default
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
        }
        val colors = composer.j(LocalAppColors) as AppColors
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        // The scrollbar settings are the defaults copied with colors.scrollbarThumb passed in. The
        // content lambda captures every list input, including the highlighted value and its
        // setter.
        tb.g_2.i(
            listState,
            null,
            scrollbar.ScrollbarSettings.copy(scrollbarDefaults, colors.scrollbarThumb.value.toLong(), 130559),
            n1.f_2.d(
                1948429650,
                BookContentListContent(
                    progress, listState, items, showControls, showHeader, contentPadding, highlighted, contentState,
                    onBookmark, setHighlighted, isSeeking, onRemoveFavorite, isPlaying, onSearch, isFavorite, playerState,
                    onItemClick, onToggle, isLoading, onSeek, title, isExpanded, onUpdateAutoScroll, isAutoScroll, subtitle,
                ),
                composer,
            ),
            composer,
            24576,
            10,
        )
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = BookContentListRestart(
            showHeader, isPlaying, isBuffering, isSeeking, selectedIndex, isLoading, progress, contentState, contentPadding,
            showControls, items, title, isFavorite, playerState, onItemClick, onBookmark, onRemoveFavorite, onSeek,
            onSelectAudio, onSpeedChange, onBack, onRetry, onSearch, onToggle, isExpanded, isAutoScroll, subtitle,
            onUpdateAutoScroll, changed,
        )
    }
}

/**
 * Entry composable for the screen. It resolves the view model, turns its state into uiState, and
 * creates the holders for back interception, service binding, the service connection, a coroutine
 * scope and two telralor dialogs. Effects built from these receive view model events, context and
 * lifecycle. Three b9.a_2.f calls each pair a Boolean with an action: back interception, sheet
 * hiding and the telralor progress question. Everything is then passed into
 * BookContentScreenContent inside ScreenFrame.
 */
internal fun BookContentScreen(
    onBackClick: uk.a_2<*>,
    openContent: ContentNavigator,
    openRoute: RouteNavigator,
    openTranslation: ContentNavigator,
    openPair: PairNavigator,
    openSettings: RouteNavigator,
    openReciter: ContentNavigator,
    openShare: uk.j_2<*, *, *, *, *, *, *, *, *>,
    viewModel: ContentViewModel,
    composer: f1.r_2,
    changed: Int,
) {
    composer.Z(1516243831)
    // viewModel's slot is fixed to 0x2000000 rather than checked. Only changed and the eight
    // callbacks can make the masked word differ from 38347922 (0x2492492).
    val dirty = changed or (if (composer.h(onBackClick)) 4 else 2) or (if (composer.h(openContent)) 32 else 16) or
        (if (composer.h(openRoute)) 256 else 128) or (if (composer.h(openTranslation)) 2048 else 1024) or
        (if (composer.h(openPair)) 16384 else 8192) or (if (composer.h(openSettings)) 131072 else 65536) or
        (if (composer.h(openReciter)) 1048576 else 524288) or (if (composer.h(openShare)) 8388608 else 4194304) or 0x2000000
    val usedViewModel: ContentViewModel
    if (composer.O(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        composer.T()
        val resolvedViewModel: ContentViewModel
        // The viewModel argument is used only when bit 0 of changed is set and composer.y() is
        // false. Otherwise the view model is resolved from the current ViewModelStoreOwner, which
        // must exist, or an IllegalStateException is thrown.
        if ((changed and 1) != 0 && !composer.y()) {
            composer.R()
            resolvedViewModel = viewModel
        } else {
            val owner = h5.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val koinScope = k3_2.p(owner, composer)
            // Creation extras come from the owner when it implements
            // HasDefaultViewModelProviderFactory, and are CreationExtras.Empty otherwise. The
            // extras, the owner and koinScope go to qc.b_2.y, whose result is cast to
            // ContentViewModel.
            val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
            resolvedViewModel = qc.b_2.y(ContentViewModel::class, owner, koinScope, extras, composer) as ContentViewModel
        }
        composer.q()
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.BookContentScreen (BookContentScreen.kt:204)")
        }
        val context = composer.j(LocalContext) as Context
        // hidden is both the sheet's starting value here and the value compared against below to
        // decide whether the sheet is showing.
        val hidden = d3_2.Hidden
        val sheetState = y0.y2_2.c(hidden, null, null, false, composer, 6, 14)
        val scaffoldState = b4_2.d(composer)
        // uiState holds the view model's state. Most of the derived values and conditions below
        // cast its value to BookContentUiState.
        val uiState = wk.a_2.m(resolvedViewModel.state, composer) as f1.a1_2<Any?>
        val empty = f1.m_2.a
        // backIntercepted and serviceBound start false and are created only when their slot is
        // empty. serviceBound is also captured by the connection holder created next.
        var backInterceptedValue = composer.L()
        if (backInterceptedValue == empty) {
            backInterceptedValue = f1.z_2.y(false)
            composer.i0(backInterceptedValue)
        }
        val backIntercepted = backInterceptedValue as f1.a1_2<Any?>
        var serviceBoundValue = composer.L()
        if (serviceBoundValue == empty) {
            serviceBoundValue = f1.z_2.y(false)
            composer.i0(serviceBoundValue)
        }
        val serviceBound = serviceBoundValue as f1.a1_2<Any?>
        // The connection holder is created once, with the view model resolved on that first pass.
        // If a later pass resolves a different instance, this holder keeps the first one.
        var connectionValue = composer.L()
        if (connectionValue == empty) {
            connectionValue = f1.z_2.y(ServiceConnectionHolder(resolvedViewModel, serviceBound))
            composer.i0(connectionValue)
        }
        val serviceConnection = connectionValue as f1.a1_2<Any?>
        var scopeValue = composer.L()
        if (scopeValue == empty) {
            scopeValue = f1.z_2.o(composer)
            composer.i0(scopeValue)
        }
        val coroutineScope = scopeValue as il.z_2
        composer.j(LocalAppSettings) as AppSettings
        var backEnabledValue = composer.L()
        if (backEnabledValue == empty) {
            // backEnabledState is derived once from uiState by UiStateDerivation with index 0. Its
            // Boolean is the key of AppActionCoroutine, which is created once and also holds
            // backIntercepted.
            backEnabledValue = f1.z_2.r(UiStateDerivation(uiState, 0))
            composer.i0(backEnabledValue)
        }
        val backEnabledState = backEnabledValue as f1.y2_2<*>
        val backKey = backEnabledState.value as Boolean
        var backEffect = composer.L()
        if (backEffect == empty) {
            backEffect = androidx.lifecycle.AppActionCoroutine(backEnabledState, backIntercepted, null, 23)
            composer.i0(backEffect)
        }
        f1.z_2.f(composer, backKey, backEffect as uk.e_2<*, *, *>)
        // The Boolean paired with StateLambda(backIntercepted, 12) is backIntercepted's current
        // value, read again on every pass.
        val backEnabled = backIntercepted.value as Boolean
        var backAction = composer.L()
        if (backAction == empty) {
            backAction = StateLambda(backIntercepted, 12)
            composer.i0(backAction)
        }
        b9.a_2.f(backEnabled, backAction as uk.a_2<*>, composer, 48, 0)
        // The events object is rebuilt when the view model, uiState, the coroutine scope,
        // scaffoldState, context or sheetState change. Its key stays the fixed fk.z_2.a, so a
        // rebuilt object does not get a new key. It also captures serviceConnection.
        val eventsChanged = composer.h(resolvedViewModel) or composer.f(uiState) or composer.h(coroutineScope) or
            composer.f(scaffoldState) or composer.h(context) or composer.h(sheetState)
        var eventsEffect = composer.L()
        if (eventsChanged || eventsEffect == empty) {
            eventsEffect = BookContentEventsEffect(
                resolvedViewModel, uiState, context, coroutineScope, scaffoldState, serviceConnection, sheetState, null,
            )
            composer.i0(eventsEffect)
        }
        f1.z_2.f(composer, fk.z_2.a, eventsEffect as uk.e_2<*, *, *>)
        val contextChanged = composer.h(context)
        var disposeEffect = composer.L()
        if (contextChanged || disposeEffect == empty) {
            // ContextDisposeEffect with index 4 goes to f1.z_2.d under the fixed key and is
            // rebuilt only when context changes.
            disposeEffect = ContextDisposeEffect(context, 4)
            composer.i0(disposeEffect)
        }
        f1.z_2.d(fk.z_2.a, disposeEffect as uk.c_2<*, *>, composer)
        val lifecycleChanged = composer.f(uiState) or composer.h(resolvedViewModel) or composer.h(context)
        var lifecycleHandler = composer.L()
        if (lifecycleChanged || lifecycleHandler == empty) {
            // LifecycleHandler captures uiState, the view model, context, backIntercepted,
            // serviceBound and the connection holder. It is rebuilt when uiState, the view model
            // or context change, and k3_2.c receives it with a null first argument.
            lifecycleHandler = LifecycleHandler(uiState, resolvedViewModel, context, backIntercepted, serviceBound, serviceConnection)
            composer.i0(lifecycleHandler)
        }
        k3_2.c(null, lifecycleHandler as uk.e_2<*, *, *>, composer, 0)
        // sheetVisible is true for any sheet value other than Hidden. It is the flag paired with
        // HideSheetAction, which holds the coroutine scope and sheetState.
        val sheetVisible = sheetState.currentValue != hidden
        val hideChanged = composer.h(coroutineScope) or composer.h(sheetState)
        var hideAction = composer.L()
        if (hideChanged || hideAction == empty) {
            hideAction = HideSheetAction(coroutineScope, sheetState, 1)
            composer.i0(hideAction)
        }
        b9.a_2.f(sheetVisible, hideAction as uk.a_2<*>, composer, 0, 0)
        var progressDialogValue = composer.L()
        if (progressDialogValue == empty) {
            progressDialogValue = f1.z_2.y(false)
            composer.i0(progressDialogValue)
        }
        // The two dialog holders start false. Each one gates its dialog block below and is also
        // passed to BookContentScreenContent.
        val telralorProgressDialogVisible = progressDialogValue as f1.a1_2<Any?>
        var endDialogValue = composer.L()
        if (endDialogValue == empty) {
            endDialogValue = f1.z_2.y(false)
            composer.i0(endDialogValue)
        }
        val telralorEndDialogVisible = endDialogValue as f1.a1_2<Any?>
        // The telralor progress question is offered only for an active telralor (id > 0), when back is
        // not intercepted and the sheet is hidden.
        val askTelralorProgress = (uiState.value as BookContentUiState).telralorId > 0L &&
            !(backIntercepted.value as Boolean) && sheetState.currentValue == hidden
        var askAction = composer.L()
        if (askAction == empty) {
            askAction = StateLambda(telralorProgressDialogVisible, 13)
            composer.i0(askAction)
        }
        // The progress question's condition is paired with
        // StateLambda(telralorProgressDialogVisible, 13). The same holder with index 14 serves as
        // the dialog's dismiss action below.
        b9.a_2.f(askTelralorProgress, askAction as uk.a_2<*>, composer, 48, 0)
        if (telralorProgressDialogVisible.value as Boolean) {
            composer.X(256419477)
            val state = uiState.value as BookContentUiState
            // versePart is empty when currentReadingSurahName is empty. Otherwise it joins a fixed
            // prefix, currentReadingAyahNo, a space, the surah name and a fixed separator. In the
            // message, PAGE joins a fixed prefix, versePart and a fixed ending through d_2.y,
            // while HIZB and JUZ insert currentReadingHizb or currentReadingJuz after versePart.
            val surahLength = state.currentReadingSurahName.length
            val versePart = if (surahLength > 0) {
                "\u0622\u06cc\u0647 " + state.currentReadingAyahNo + " " + state.currentReadingSurahName + "\u060c "
            } else {
                ""
            }
            // An unknown telralor type gives an empty message, but the dialog still opens.
            val message = when (state.telralorType) {
                "PAGE" -> android.support.v4.media.d_2.y(
                    "\u0622\u06cc\u0627 \u062a\u0627 ",
                    versePart,
                    "\u062a\u0644\u0627\u0648\u062a \u0634\u062f\u0647\u200c\u0627\u0633\u062a\u061f",
                )
                "HIZB" -> "\u0622\u06cc\u0627 \u062a\u0627 " + versePart + "\u062d\u0632\u0628 " + state.currentReadingHizb +
                    "\u060c \u062a\u0644\u0627\u0648\u062a \u0634\u062f\u0647\u200c\u0627\u0633\u062a\u061f"
                "JUZ" -> "\u0622\u06cc\u0627 \u062a\u0627 " + versePart + "\u062c\u0632\u0621 " + state.currentReadingJuz +
                    "\u060c \u062a\u0644\u0627\u0648\u062a \u0634\u062f\u0647\u200c\u0627\u0633\u062a\u061f"
                else -> ""
            }
            var dismissAction = composer.L()
            if (dismissAction == empty) {
                dismissAction = StateLambda(telralorProgressDialogVisible, 14)
                composer.i0(dismissAction)
            }
            // The progress dialog, tagged "telralor_progress_dialog", gets the dismiss action and
            // a content lambda that holds the finished message, the view model, onBackClick and
            // its own visibility holder.
            k3_2.a(
                dismissAction as uk.a_2<*>,
                "telralor_progress_dialog",
                null,
                n1.f_2.d(
                    -687876991,
                    ComposeContentLambda(message, resolvedViewModel, onBackClick, telralorProgressDialogVisible, 21),
                    composer,
                ),
                composer,
                3126,
                4,
            )
        } else {
            // Both hidden branches use the group key 239011179, and the p(false) after each
            // if/else closes whichever group was opened. Each block therefore opens exactly one
            // group before closing it.
            composer.X(239011179)
        }
        composer.p(false)
        if (telralorEndDialogVisible.value as Boolean) {
            composer.X(260093690)
            var dismissAction = composer.L()
            if (dismissAction == empty) {
                dismissAction = StateLambda(telralorEndDialogVisible, 15)
                composer.i0(dismissAction)
            }
            // The end dialog, tagged "telralor_end_dialog", captures uiState itself rather than a
            // prepared message, together with the view model, onBackClick and its visibility
            // holder.
            k3_2.a(
                dismissAction as uk.a_2<*>,
                "telralor_end_dialog",
                null,
                n1.f_2.d(
                    -1742293782,
                    ComposeContentLambda(uiState, resolvedViewModel, onBackClick, telralorEndDialogVisible, 20),
                    composer,
                ),
                composer,
                3126,
                4,
            )
        } else {
            composer.X(239011179)
        }
        composer.p(false)
        ScreenFrame(
            n1.f_2.d(
                -117396986,
                BookContentScreenContent(
                    openRoute, openSettings, openPair, openContent, openTranslation, openReciter, context, uiState,
                    backIntercepted, telralorProgressDialogVisible, telralorEndDialogVisible, coroutineScope, onBackClick,
                    openShare, resolvedViewModel, sheetState, scaffoldState,
                ),
                composer,
            ),
            composer,
            6,
        )
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        usedViewModel = resolvedViewModel
    } else {
        composer.R()
        usedViewModel = viewModel
    }
    val scope = composer.r()
    if (scope != null) {
        // The restart object stores usedViewModel. When the body ran, that is the instance
        // resolved on this pass, so a repeated call receives it as an explicit argument.
        scope.d = BookContentScreenRestart(
            onBackClick, openContent, openRoute, openTranslation, openPair, openSettings, openReciter, openShare,
            usedViewModel, changed,
        )
    }
}

/**
 * Chooses how to draw the content from the TextSettings slice of uiState. While that slice is
 * null, nothing is drawn. When isMushafLayout is true, the content goes inside a k3_2.f wrapper
 * with typography for the chosen font. Otherwise BookContents is called directly. The same six
 * arguments flow to either path.
 */
fun BookContentScreen(
    sheetState: c3_2,
    scaffoldState: d4,
    uiState: f1.a1_2<Any?>,
    isVisible: Boolean,
    actioner: uk.c_2<*, *>,
    onDismissRequestPopUp: uk.a_2<*>,
    composer: f1.r_2,
    changed: Int,
) {
    composer.Z(-265736370)
    val dirty = changed or (if (composer.h(sheetState)) 4 else 2) or (if (composer.f(scaffoldState)) 32 else 16) or
        (if (composer.f(uiState)) 256 else 128) or (if (composer.g(isVisible)) 2048 else 1024) or
        (if (composer.h(actioner)) 16384 else 8192) or (if (composer.h(onDismissRequestPopUp)) 131072 else 65536)
    if (composer.O(dirty and 1, (0x12493 and dirty) != 74898)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.BookContentScreen (BookContentScreen.kt:725)")
        }
        var settingsValue = composer.L()
        val empty = f1.m_2.a
        if (settingsValue == empty) {
            // The TextSettings slice is derived once by UiStateSelector with index 4. A null value
            // opens and closes an empty group and draws nothing.
            settingsValue = f1.z_2.r(UiStateSelector(uiState, 4))
            composer.i0(settingsValue)
        }
        val textSettings = (settingsValue as f1.y2_2<*>).value as TextSettings?
        if (textSettings == null) {
            composer.X(-927076922)
            composer.p(false)
        } else {
            val fontId = textSettings.fontId
            composer.X(-927076921)
            if (textSettings.isMushafLayout) {
                composer.X(-1387565114)
                // The font option is looked up again only when composer.d(fontId) reports a
                // change. It is the first FontOption entry whose id equals fontId, or
                // FontOption.DEFAULT when none does. Example: a fontId that no entry carries falls
                // back to DEFAULT.
                val fontChanged = composer.d(fontId)
                var fontValue = composer.L()
                if (fontChanged || fontValue == empty) {
                    val fontOption = FontOption.entries.firstOrNull { fontId == it.id } ?: FontOption.DEFAULT
                    fontValue = f1.z_2.y(fontOption)
                    composer.i0(fontValue)
                }
                // typographyFor turns the chosen option into k3_2.f's second argument. The content
                // lambda holds the same six inputs, without changed.
                k3_2.f(
                    null,
                    typographyFor((fontValue as f1.a1_2<*>).value as FontOption, composer),
                    n1.f_2.d(
                        -175115560,
                        BookContentScreenLambda(sheetState, scaffoldState, uiState, isVisible, actioner, onDismissRequestPopUp),
                        composer,
                    ),
                    composer,
                    384,
                    1,
                )
                composer.p(false)
            } else {
                composer.X(-1386862871)
                // BookContents receives dirty's six slots unchanged, plus the constant 8 in the
                // first slot.
                BookContents(
                    sheetState, scaffoldState, uiState, isVisible, actioner, onDismissRequestPopUp, composer,
                    (dirty and 0xe) or 8 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                        (0xe000 and dirty) or (dirty and 0x70000),
                )
                composer.p(false)
            }
            composer.p(false)
        }
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        // The restart object is the BookContentScreenLambda class again, with changed and index 2.
        // BookContents uses index 0, and the mushaf content lambda takes no index.
        scope.d = BookContentScreenLambda(sheetState, scaffoldState, uiState, isVisible, actioner, onDismissRequestPopUp, changed, 2)
    }
}

/**
 * Passes the host state, withDismissAction, message and context, in that order, to h0.w_2, and
 * hands the result to il.c0_2.y with the given scope. That order differs from this function's own
 * parameter order.
 */
fun showSnackbar(coroutineScope: il.z_2, snackbarHostState: y0.d4, context: android.content.Context, message: String, withDismissAction: Boolean) {
    il.c0_2.y(coroutineScope, null, null, h0.w_2(snackbarHostState, withDismissAction, message, context, null, 2), 3)
}

/**
 * Top bar for the screen. A null title becomes "". The back icon and the navigate_up text go with
 * onBack. The remaining flags and callbacks are captured by the TopAppBarActions lambda.
 */
fun BookContentTopAppBar(
    title: String?,
    isPlaying: Boolean,
    isBuffering: Boolean,
    isLoading: Boolean,
    isFavorite: Boolean,
    onBack: uk.a_2<Unit>,
    onNavigate: uk.a_2<Unit>,
    onSearch: uk.a_2<Unit>,
    onSettings: uk.a_2<Unit>,
    onBookmark: uk.c_2<Any?, Unit>,
    onShare: uk.a_2<Unit>,
    onSeek: uk.a_2<Unit>,
    onRetry: uk.a_2<Unit>,
    composer: f1.r_2,
    changed: Int,
) {
    composer.Z(-1276757798)
    val dirty = changed or (if (composer.f(title)) 4 else 2) or (if (composer.g(isPlaying)) 32 else 16) or
        (if (composer.g(isBuffering)) 256 else 128) or (if (composer.g(isLoading)) 2048 else 1024) or
        (if (composer.g(isFavorite)) 16384 else 8192) or (if (composer.h(onBack)) 131072 else 65536) or
        (if (composer.h(onNavigate)) 1048576 else 524288) or (if (composer.h(onSearch)) 8388608 else 4194304) or
        (if (composer.h(onSettings)) 67108864 else 33554432) or (if (composer.h(onBookmark)) 536870912 else 268435456)
    // dirty1 holds only onShare, onSeek and onRetry and does not include changed. In the skip
    // check it is masked with 0x93 and compared with 146.
    val dirty1 = (if (composer.h(onShare)) 4 else 2) or (if (composer.h(onSeek)) 32 else 16) or
        (if (composer.h(onRetry)) 256 else 128)
    if (composer.O(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.BookContentTopAppBar (BookContentScreen.kt:1669)")
        }
        // The flag word moves onBack's slot from bits 16 to 18 up to bits 19 to 21, using shl 3
        // and the mask 0x380000, which matches onBack as AppTopBar's seventh argument. A changed
        // onBack contributes 131072, which becomes 1048576. 0xc00000 is fixed in the next slot.
        AppTopBar(
            title ?: "",
            5,
            null,
            rb.a_2.U(R.drawable.ic_back_navigation, 0, composer),
            wk.a_2.J(R.string.navigate_up, composer),
            0.0f,
            onBack,
            n1.f_2.d(
                -1334426936,
                TopAppBarActions(onNavigate, isLoading, onSearch, isPlaying, onBookmark, isBuffering, onSettings, isFavorite, onRetry, onShare, onSeek),
                composer,
            ),
            composer,
            dirty shl 3 and 0x380000 or 0xc00000,
            36,
        )
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = BookContentTopAppBarRestart(
            title, isPlaying, isBuffering, isLoading, isFavorite, onBack, onNavigate, onSearch, onSettings, onBookmark,
            onShare, onSeek, onRetry, changed,
        )
    }
}

/**
 * Sets the given Boolean holder to false and does nothing else.
 */
fun dismiss(flag: f1.a1_2<Any?>) {
    flag.value = false
}

/**
 * Builds the page inside a bottom sheet. It derives many slices of uiState, each built once, and
 * keeps local holders for the overlay, sheet expansion, the floating player, hint dismissal, two
 * jobs and a selected part. From these, from behavior and from isVisible it computes three flags:
 * showControls, showOverlay and showPlayerBar. SheetContent fills the sheet and BookContentsBody
 * fills the page, and both receive many of the same holders and slices.
 */
fun BookContents(
    sheetState: c3_2,
    scaffoldState: d4,
    uiState: f1.a1_2<Any?>,
    isVisible: Boolean,
    actioner: uk.c_2<*, *>,
    onDismissRequestPopUp: uk.a_2<*>,
    composer: f1.r_2,
    changed: Int,
) {
    composer.Z(133859121)
    val dirty = changed or (if (composer.h(sheetState)) 4 else 2) or (if (composer.f(scaffoldState)) 32 else 16) or
        (if (composer.f(uiState)) 256 else 128) or (if (composer.g(isVisible)) 2048 else 1024) or
        (if (composer.h(actioner)) 16384 else 8192) or (if (composer.h(onDismissRequestPopUp)) 131072 else 65536)
    if (composer.O(dirty and 1, (0x12493 and dirty) != 74898)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.BookContents (BookContentScreen.kt:770)")
        }
        val empty = f1.m_2.a
        var remembered = composer.L()
        // Every slice below is derived once by f1.z_2.r from uiState, through StateLambda or
        // UiStateSelector with an index. None of them has a key, so each keeps the uiState object
        // from the first pass.
        if (remembered == empty) {
            remembered = f1.z_2.r(UiStateSelector(uiState, 6))
            composer.i0(remembered)
        }
        val uiPart6 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 21))
            composer.i0(remembered)
        }
        val uiValue21 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 24))
            composer.i0(remembered)
        }
        val uiValue24 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 25))
            composer.i0(remembered)
        }
        val uiValue25 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 26))
            composer.i0(remembered)
        }
        val uiValue26 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 27))
            composer.i0(remembered)
        }
        val uiValue27 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 28))
            composer.i0(remembered)
        }
        val uiValue28 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 29))
            composer.i0(remembered)
        }
        val uiValue29 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(UiStateSelector(uiState, 0))
            composer.i0(remembered)
        }
        val uiPart0 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(UiStateSelector(uiState, 1))
            composer.i0(remembered)
        }
        // behaviorState (selector index 1) and trackState (selector index 7) are the slices this
        // function reads itself. The other slices are only passed on to the two lambdas.
        val behaviorState = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(UiStateSelector(uiState, 7))
            composer.i0(remembered)
        }
        val trackState = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 7))
            composer.i0(remembered)
        }
        val uiValue7 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 8))
            composer.i0(remembered)
        }
        val uiValue8 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 10))
            composer.i0(remembered)
        }
        val uiValue10 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 11))
            composer.i0(remembered)
        }
        val uiValue11 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 16))
            composer.i0(remembered)
        }
        val uiValue16 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 17))
            composer.i0(remembered)
        }
        val uiValue17 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 18))
            composer.i0(remembered)
        }
        val uiValue18 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 19))
            composer.i0(remembered)
        }
        val uiValue19 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 20))
            composer.i0(remembered)
        }
        val uiValue20 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.r(StateLambda(uiState, 22))
            composer.i0(remembered)
        }
        val uiValue22 = remembered as f1.y2_2<*>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.o(composer)
            composer.i0(remembered)
        }
        // The local coroutine scope goes to the fullscreen effect, SheetContent and
        // BookContentsBody.
        val coroutineScope = remembered as il.z_2
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.y(false)
            composer.i0(remembered)
        }
        // overlayVisible, sheetExpanded, hintDismissed and floatingVisible all start false.
        // hideJob and showJob start null and later hold job objects such as those stored by
        // openPlayerSheet and closePlayerSheet.
        val overlayVisible = remembered as f1.a1_2<Any?>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.y(false)
            composer.i0(remembered)
        }
        val sheetExpanded = remembered as f1.a1_2<Any?>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.y(null)
            composer.i0(remembered)
        }
        val hideJob = remembered as f1.a1_2<Any?>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.y(null)
            composer.i0(remembered)
        }
        val showJob = remembered as f1.a1_2<Any?>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.y(false)
            composer.i0(remembered)
        }
        val hintDismissed = remembered as f1.a1_2<Any?>
        remembered = composer.L()
        if (remembered == empty) {
            remembered = f1.z_2.y(false)
            composer.i0(remembered)
        }
        val floatingVisible = remembered as f1.a1_2<Any?>
        val floatingValue = floatingVisible.value as Boolean
        val hintValue = hintDismissed.value as Boolean
        val expandedValue = sheetExpanded.value as Boolean
        val behavior = behaviorState.value as PlayerBehavior?
        val visibleMask = dirty and 0x1c00
        // showControls is recomputed when isVisible changed, or when the current floating, hint or
        // expanded Booleans or behavior's ordinal differ from the last pass. A null behavior
        // counts as ordinal -1.
        val controlsChanged = (visibleMask == 2048) or composer.g(floatingValue) or composer.g(hintValue) or
            composer.g(expandedValue) or composer.d(behavior?.ordinal ?: -1)
        val controlsValue = composer.L()
        val showControls = (
            if (controlsChanged || controlsValue == empty) {
                // With Floating behavior, controls show only when isVisible is false and either
                // floatingVisible or sheetExpanded is set. Otherwise they show when isVisible is
                // false and either sheetExpanded is set or the hint is not dismissed. On the first
                // pass all holders are false, so with isVisible false a non-floating layout shows
                // controls and a floating one does not.
                kotlin.jvm.internal.k.n(
                    if ((behaviorState.value as PlayerBehavior?) == PlayerBehavior.Floating) {
                        !isVisible && ((floatingVisible.value as Boolean) || (sheetExpanded.value as Boolean))
                    } else {
                        (!isVisible && (sheetExpanded.value as Boolean)) || (!(hintDismissed.value as Boolean) && !isVisible)
                    },
                    composer,
                )
            } else {
                controlsValue
            }
            ) as f1.a1_2<Any?>
        val overlayValue = overlayVisible.value as Boolean
        val visibleChanged = visibleMask == 2048
        val overlayChanged = composer.g(overlayValue) or visibleChanged
        val overlayRemembered = composer.L()
        val showOverlay = (
            if (overlayChanged || overlayRemembered == empty) {
                // showOverlay is true only when isVisible and overlayVisible are both true. It is
                // recomputed when either of them changes.
                kotlin.jvm.internal.k.n(isVisible && (overlayVisible.value as Boolean), composer)
            } else {
                overlayRemembered
            }
            ) as f1.a1_2<Any?>
        val showControlsValue = showControls.value as Boolean
        val showOverlayValue = showOverlay.value as Boolean
        val floatingNow = floatingVisible.value as Boolean
        val hintNow = hintDismissed.value as Boolean
        val barInputsChanged = composer.g(showControlsValue) or composer.g(showOverlayValue) or composer.g(floatingNow)
        val barChanged = composer.g(hintNow) or barInputsChanged
        val barRemembered = composer.L()
        val showPlayerBar = (
            if (barChanged || barRemembered == empty) {
                // With Floating behavior, the player bar shows only when controls, overlay and
                // floatingVisible are all off. Otherwise it shows when controls are off and either
                // the overlay is off or the hint was dismissed. Example: non-floating, isVisible
                // true, all holders false gives controls false and overlay false, so the bar
                // shows.
                kotlin.jvm.internal.k.n(
                    if ((behaviorState.value as PlayerBehavior?) == PlayerBehavior.Floating) {
                        !(showControls.value as Boolean) && !(showOverlay.value as Boolean) &&
                            !(floatingVisible.value as Boolean)
                    } else {
                        !(showControls.value as Boolean) &&
                            (!(showOverlay.value as Boolean) || (hintDismissed.value as Boolean))
                    },
                    composer,
                )
            } else {
                barRemembered
            }
            ) as f1.a1_2<Any?>
        val trackChanged = composer.f(trackState.value as PlayerTrack?)
        var trackTitleValue = composer.L()
        if (trackChanged || trackTitleValue == empty) {
            val track = trackState.value as PlayerTrack?
            val trackTitle = track?.name
            // The track title label is derived again only when the track changes. A null title
            // gives an empty label. The label's call was cl.p_2.y0 (a short name of kotlin.text's
            // StringsKt, which stands nowhere): by the shrinker's alphabetical naming (H0 isBlank,
            // L0 padStart) it falls before isBlank, taking the name and 5: drop.
            val label = if (trackTitle != null) trackTitle.drop(5) else ""
            trackTitleValue = f1.z_2.y(label)
            composer.i0(trackTitleValue)
        }
        val trackTitleState = trackTitleValue as f1.a1_2<Any?>
        // FullscreenToggleEffect holds isVisible, overlayVisible, the scope and hideJob, and its
        // key is isVisible. It is rebuilt when isVisible's slot reads 2048 or when the scope
        // changes. hideJob is also passed to BookContentsBody.
        val fullscreenChanged = (visibleMask == 2048) or composer.h(coroutineScope)
        var fullscreenEffect = composer.L()
        if (fullscreenChanged || fullscreenEffect == empty) {
            fullscreenEffect = FullscreenToggleEffect(isVisible, overlayVisible, coroutineScope, hideJob, null)
            composer.i0(fullscreenEffect)
        }
        f1.z_2.f(composer, isVisible, fullscreenEffect as uk.e_2<*, *, *>)
        // autoDismissHint is true only for StaticBehavior with the player bar shown, the sheet
        // Hidden and isVisible false. It is paired with StateLambda(hintDismissed, 23) in
        // b9.a_2.f.
        val autoDismissHint = (behaviorState.value as PlayerBehavior?) == PlayerBehavior.StaticBehavior &&
            (showPlayerBar.value as Boolean) && sheetState.currentValue == d3_2.Hidden && !isVisible
        var hintAction = composer.L()
        if (hintAction == empty) {
            hintAction = StateLambda(hintDismissed, 23)
            composer.i0(hintAction)
        }
        b9.a_2.f(autoDismissHint, hintAction as uk.a_2<*>, composer, 48, 0)
        // density goes to BookContentsBody, and context goes to SheetContent.
        val density = composer.j(v2.j1_2.h) as r3.c_2
        val context = composer.j(LocalContext) as Context
        composer.j(LocalAppSettings) as AppSettings
        var selectedPartValue = composer.L()
        if (selectedPartValue == empty) {
            selectedPartValue = f1.z_2.y(null)
            composer.i0(selectedPartValue)
        }
        // selectedPart starts null and is held only by BookContentsBody.
        val selectedPart = selectedPartValue as f1.a1_2<Any?>
        val cornerRadius = 12f
        // The sheet shape takes cornerRadius (12f) for its first two corner values and 0f for the
        // other two.
        val sheetShape = l0.f_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
        // The sheet receives sheetState as its third argument. The flag word moves sheetState's
        // slot from bits 1 to 3 up to bits 7 to 9 with shl 6 and the mask 0x380 to match that
        // position. SheetContent and BookContentsBody share uiState, the scope and several slices.
        y0.y2_2.a(
            n1.f_2.d(
                -818513981,
                SheetContent(uiState, actioner, context, coroutineScope, sheetState, uiValue25, uiValue24, uiValue29, uiPart6, uiValue17, uiValue26),
                composer,
            ),
            null,
            sheetState,
            false,
            sheetShape,
            0.0f,
            0L,
            0L,
            0L,
            n1.f_2.d(
                1698179562,
                BookContentsBody(
                    scaffoldState, showPlayerBar, isVisible, actioner, coroutineScope, uiValue27, uiValue28, uiValue29,
                    uiValue21, sheetExpanded, floatingVisible, hintDismissed, overlayVisible, showJob, hideJob, selectedPart,
                    uiPart0, uiState, uiPart6, uiValue24, behaviorState, trackState, trackTitleState, uiValue18, uiValue19,
                    uiValue20, uiValue7, uiValue8, uiValue22, showControls, density, onDismissRequestPopUp, uiValue11,
                    uiValue16, uiValue10, uiValue17, showOverlay,
                ),
                composer,
            ),
            composer,
            0x30000206 or (dirty shl 6 and 0x380),
            490,
        )
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = BookContentScreenLambda(sheetState, scaffoldState, uiState, isVisible, actioner, onDismissRequestPopUp, changed, 0)
    }
}

/**
 * Sets visible to true at once. It then calls c(null) on any job already in the job holder, and
 * stores in its place the new one from il.c0_2.y, which is given SheetDelayAction on visible with
 * mode 0. The holder keeps only the newest job.
 */
fun openPlayerSheet(scope: il.z_2, visible: f1.a1_2<Any?>, job: f1.a1_2<Any?>) {
    visible.value = true
    val current = job.value as il.f1_2?
    current?.c(null)
    job.value = il.c0_2.y(scope, null, null, SheetDelayAction(visible, null, 0) as uk.e_2<*, *, *>, 3)
}

/**
 * Unlike openPlayerSheet, this leaves visible as it is and only replaces the job, starting
 * SheetDelayAction on visible with mode 1 after calling c(null) on the previous job. Its parameter
 * order is job before visible, the reverse of openPlayerSheet.
 */
fun closePlayerSheet(scope: il.z_2, job: f1.a1_2<Any?>, visible: f1.a1_2<Any?>) {
    val current = job.value as il.f1_2?
    current?.c(null)
    job.value = il.c0_2.y(scope, null, null, SheetDelayAction(visible, null, 1) as uk.e_2<*, *, *>, 3)
}

fun switchSheetState(
    overlayVisible: f1.a1_2<Any?>,
    sheetExpanded: f1.a1_2<Any?>,
    floatingVisible: f1.a1_2<Any?>,
    hintDismissed: f1.a1_2<Any?>,
    scope: il.z_2,
    showJob: f1.a1_2<Any?>,
    hideJob: f1.a1_2<Any?>,
    isOpen: Boolean,
) {
    // With isOpen, everything is reset at once and no job is touched: overlay and expansion off,
    // floating player on, hint not dismissed. Example: non-floating with isVisible false gives
    // showControls true and no player bar on the next pass. Floating gives showControls true
    // because floatingVisible is set.
    if (isOpen) {
        overlayVisible.value = false
        sheetExpanded.value = false
        floatingVisible.value = true
        hintDismissed.value = false
        return
    }
    // Without isOpen, the overlay is shown through showJob, and hintDismissed is set true before
    // its mode 1 action starts on hideJob. Example: non-floating with isVisible false gives
    // showControls false, showOverlay false and the player bar shown. With isVisible true, the
    // overlay shows and the bar still shows because the hint is dismissed.
    openPlayerSheet(scope, overlayVisible, showJob)
    sheetExpanded.value = false
    floatingVisible.value = false
    hintDismissed.value = true
    closePlayerSheet(scope, hideJob, hintDismissed)
}

/**
 * Draws one content item as a clickable card. It shows the item text and, while selected, a
 * trailing number in the Quran font. A translation is placed under the text when
 * content.translation is not null. Fonts, sizes, alignment and translation visibility come from
 * textSettings, and the background depends on isFocused, isEnabled and isMushafLayout.
 */
fun ContentPart(
    isSelected: Boolean,
    isFocused: Boolean,
    content: ContentRef,
    textSettings: TextSettings,
    isEnabled: Boolean,
    onClick: uk.a_2<*>,
    onLongClick: uk.a_2<*>,
    onDoubleClick: uk.a_2<*>,
    composer: f1.r_2,
    changed: Int,
) {
    composer.Z(1031094281)
    val dirty = changed or (if (composer.g(isSelected)) 4 else 2) or (if (composer.g(isFocused)) 32 else 16) or
        (if (composer.h(content)) 256 else 128) or (if (composer.h(textSettings)) 2048 else 1024) or
        (if (composer.g(isEnabled)) 16384 else 8192) or (if (composer.h(onClick)) 131072 else 65536) or
        (if (composer.h(onLongClick)) 1048576 else 524288) or (if (composer.h(onDoubleClick)) 8388608 else 4194304)
    if (composer.O(dirty and 1, (0x492493 and dirty) != 4793490)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.ContentPart (BookContentScreen.kt:2303)")
        }
        val context = composer.j(LocalContext) as Context
        // The font features apply only to the item text of a selected item. They do not apply to
        // the number or to unselected text.
        val fontFeatures = fontFeatureSettings(textSettings, app.util.fontConfiguration(context))
        // The names cross: textSize holds textSettings.persianTextSize, while arabicSize holds
        // textSettings.textSize.
        val textSize = textSettings.persianTextSize
        val mushafLayout = textSettings.isMushafLayout
        val arabicSize = textSettings.textSize
        val companion = u1.n_2.a
        val fillWidth = androidx.compose.foundation.layout.b_2.c(companion, 1.0f)
        val background: androidx.compose.ui.graphics.Color
        // Mushaf layout uses primary at full alpha when focused and at 0.56 otherwise. Other
        // layouts use primary only when the item is neither focused nor enabled, and highlight in
        // every other case, so an enabled item is highlighted even when not focused.
        if (mushafLayout) {
            composer.X(-275757021)
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val colors = composer.j(LocalAppColors) as AppColors
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            background = colors.primary.copy(alpha = if (isFocused) 1.0f else 0.56f)
            composer.p(false)
        } else {
            composer.X(-275572168)
            if (!isFocused && !isEnabled) {
                composer.X(-1255812208)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(LocalAppColors) as AppColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                background = colors.primary
            } else {
                composer.X(-1255813325)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(LocalAppColors) as AppColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                background = colors.highlight
            }
            composer.p(false)
            composer.p(false)
        }
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-shapes> (Theme.kt:141)")
        }
        val shapes = composer.j(LocalAppShapes) as androidx.compose.material.Shapes
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        val backgroundModifier = x.n_2.d(fillWidth, background, shapes.small)
        val rememberedSource = composer.L()
        // One modifier takes onLongClick, onDoubleClick and onClick, in that argument order. It is
        // applied after the background.
        val clickableModifier = androidx.compose.foundation.c_2.c(
            backgroundModifier,
            (if (rememberedSource == f1.m_2.a) w3.a_2.b(composer) else rememberedSource) as b0.k,
            onLongClick,
            onDoubleClick,
            onClick,
            316,
        )
        val verticalPadding = 16f
        val horizontalPadding = 20f
        // Padding follows the click handling: 20f for the first and third values and 16f for the
        // second and fourth.
        val columnModifier = d0.k.v(clickableModifier, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        val columnPolicy = d0.a0_2.a(d0.i_2.c, u1.d_2.m, composer, 0)
        val keyHash = f1.z_2.t(composer)
        val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.l()
        val materialized = wk.a_2.A(composer, columnModifier)
        val nodeFactory = u2.l_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        f1.z_2.D(composer, columnPolicy, u2.l_2.f)
        f1.z_2.D(composer, localMap, u2.l_2.e)
        val setCompoundKey = u2.l_2.g
        if (composer.S || composer.L() != compoundKey) {
            kotlin.jvm.internal.k.z(compoundKey, composer, compoundKey, setCompoundKey)
        }
        f1.z_2.D(composer, materialized, u2.l_2.d)
        val textModifier = androidx.compose.foundation.layout.b_2.c(companion, 1.0f)
        composer.X(-1466409331)
        val builder = f3.d_2()
        // A selected item gets styled spans. An unselected item is plain text, with no number and
        // no font, size or feature styling from this function.
        if (isSelected) {
            composer.X(-607180189)
            var fontFamily: androidx.compose.ui.text.font.FontFamily? = null
            // With a translation, the font is the text family for textSettings.font. Without one,
            // or when that lookup gives null, it is the Persian family for
            // textSettings.persianFont.
            if (content.translation != null) {
                fontFamily = app.fonts.textFontFamily(textSettings.font)
            }
            if (fontFamily == null) {
                fontFamily = app.fonts.persianFontFamily(textSettings.persianFont)
            }
            val normalWeight = j3.s_2.Normal
            // The size follows the same split: arabicSize in sp with a translation, and
            // persianTextSize minus 6 in sp without. Example: a persianTextSize of 20 gives 14.sp.
            val partTextSize = if (content.translation != null) {
                arabicSize.sp
            } else {
                (textSize - 6).sp
            }
            val textStyleIndex = builder.pushStyle(
                f3.f0_2(fontSize = partTextSize, fontWeight = normalWeight, fontFamily = fontFamily, fontFeatureSettings = fontFeatures),
            )
            // pushStyle and pop are paired in try/finally, so the style is popped even if the
            // append throws. The number below uses the same pattern.
            try {
                builder.append(content.text)
            } finally {
                builder.pop(textStyleIndex)
            }
            builder.append(" ")
            val numberFont = QuranFontFamily
            val numberSize = arabicSize.sp
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val colors = composer.j(LocalAppColors) as AppColors
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            val numberColor = colors.textSecondary
            val numberStyleIndex = builder.pushStyle(
                f3.f0_2(color = numberColor, fontSize = numberSize, fontWeight = normalWeight, fontFamily = numberFont),
            )
            try {
                // The number text is R.string.book_content_format filled with content.verseNo. It
                // is drawn in textSecondary at arabicSize.
                val numberText = context.getString(R.string.book_content_format, content.verseNo)
                builder.append(numberText)
            } finally {
                builder.pop(numberStyleIndex)
            }
            composer.p(false)
        } else {
            composer.X(-605921155)
            composer.p(false)
            builder.append(content.text)
        }
        val annotatedText = builder.toAnnotatedString()
        composer.p(false)
        // The line height is based on arabicSize with a translation and on persianTextSize without
        // one, so it does not include the minus 6 used for the text. Example: a persianTextSize of
        // 20 gives 14sp text with a line height of 40.
        val paragraphSize = if (content.translation != null) arabicSize else textSize
        // Line height is twice the text size, in sp as the size is.
        val lineHeight = rb.a_2.T(paragraphSize * 2, 4294967296L)
        val textAlign = if (mushafLayout) 3 else 4
        i7_2.c(
            annotatedText, textModifier, 0L, 0L, null, 0L, q3.k(textAlign), lineHeight, 0, false, 0, 0, null, null, null,
            composer, 48, 260604,
        )
        val translation = content.translation
        if (translation == null) {
            composer.X(1787657794)
        } else {
            composer.X(1787657795)
            // This block is composed only for a non-null translation. textSettings.showTranslation
            // is the first argument to u.d0_2.e, and ContentPartTranslation receives textSettings
            // and the translation.
            u.d0_2.e(
                textSettings.showTranslation, null, null, null, null,
                n1.f_2.d(673321577, ContentPartTranslation(textSettings, translation, 0), composer),
                composer, 1572870, 30,
            )
        }
        composer.p(false)
        composer.p(true)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ContentPartRestart(isSelected, isFocused, content, textSettings, isEnabled, onClick, onLongClick, onDoubleClick, changed)
    }
}

/**
 * Passes every input except the composer data into one ControlSheetLambda content lambda. That
 * lambda is composed through f1.z_2.a with r3.m_2.Ltr given alongside it.
 */
fun ControlSheet(
    mode: SoundSetting,
    isLoading: Boolean,
    reciter: Reciter?,
    onPrevious: uk.a_2<*>,
    speed: PlaybackSpeed,
    isBook: Boolean,
    controls: DownloadState,
    subtitle: String,
    telralorStart: Int,
    telralorEnd: Int,
    currentPage: Int,
    currentJuz: Int,
    currentHizb: Int,
    onNext: uk.a_2<*>,
    onSeekTo: uk.c_2<*, *>,
    onStop: uk.a_2<*>,
    bookIcon: uk.a_2<*>,
    chapterIcon: uk.a_2<*>,
    onClose: uk.a_2<*>,
    bookMenuAction: uk.a_2<*>,
    chapterMenuAction: uk.a_2<*>,
    subtitleStyle: uk.a_2<*>,
    subtitleColor: uk.a_2<*>,
    modifier: u1.q_2,
    composer: f1.r_2,
    changed: Int,
) {
    composer.Z(684327255)
    val dirty = changed or (if (composer.d(mode.ordinal)) 4 else 2) or (if (composer.g(isLoading)) 32 else 16) or
        (if (composer.h(reciter)) 256 else 128) or (if (composer.h(onPrevious)) 2048 else 1024) or
        (if (composer.h(speed)) 16384 else 8192) or (if (composer.g(isBook)) 131072 else 65536) or
        (if (composer.h(controls)) 1048576 else 524288) or (if (composer.f(subtitle)) 8388608 else 4194304) or
        (if (composer.d(telralorStart)) 67108864 else 33554432) or (if (composer.d(telralorEnd)) 536870912 else 268435456)
    // dirty1 holds currentPage through bookMenuAction and does not include changed. onSeekTo's
    // check is written negated, but it still gives 16384 when composer.h is true and 8192
    // otherwise.
    val dirty1 = (if (composer.d(currentPage)) 4 else 2) or (if (composer.d(currentJuz)) 32 else 16) or
        (if (composer.d(currentHizb)) 256 else 128) or (if (composer.h(onNext)) 2048 else 1024) or
        (if (!composer.h(onSeekTo)) 8192 else 16384) or (if (composer.h(onStop)) 131072 else 65536) or
        (if (composer.h(bookIcon)) 1048576 else 524288) or (if (composer.h(chapterIcon)) 8388608 else 4194304) or
        (if (composer.h(onClose)) 67108864 else 33554432) or (if (composer.h(bookMenuAction)) 536870912 else 268435456)
    val dirty2 = (if (composer.h(chapterMenuAction)) 4 else 2) or (if (composer.h(subtitleStyle)) 32 else 16) or
        (if (composer.h(subtitleColor)) 256 else 128) or (if (composer.f(modifier)) 2048 else 1024)
    // The body is skipped only when all three words match their unchanged pattern. dirty2 has four
    // slots, hence 0x493 and 1170.
    if (composer.O(
            dirty and 1,
            (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x493) != 1170,
        )
    ) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.ControlSheet (BookContentScreen.kt:2064)")
        }
        f1.z_2.a(
            v2.j1_2.n.a(r3.m_2.Ltr),
            n1.f_2.d(
                -1075251689,
                ControlSheetLambda(
                    modifier, subtitle, telralorStart, telralorEnd, currentPage, currentJuz, currentHizb, reciter, isBook,
                    controls, bookMenuAction, onPrevious, onSeekTo, chapterMenuAction, bookIcon, onClose, onNext, onStop,
                    chapterIcon, speed, mode, isLoading, subtitleColor, subtitleStyle,
                ),
                composer,
            ),
            composer,
            56,
        )
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ControlSheetLambda(
            mode, isLoading, reciter, onPrevious, speed, isBook, controls, subtitle, telralorStart, telralorEnd, currentPage,
            currentJuz, currentHizb, onNext, onSeekTo, onStop, bookIcon, chapterIcon, onClose, bookMenuAction,
            chapterMenuAction, subtitleStyle, subtitleColor, modifier, changed,
        )
    }
}

/**
 * Draws a snackbar surface in the snackbarBackground colour with an 8f shape. Its content,
 * SnackbarContent, receives data and actioner.
 */
fun CustomSnackbar(data: a5, actioner: uk.c_2<*, *>, composer: f1.r_2, changed: Int) {
    composer.Z(1495436949)
    // Unlike most functions here, a slot is checked only when changed leaves it empty: data when
    // bits 1 and 2 are clear, and actioner when bits 4 and 5 are clear. Otherwise the bits from
    // changed stand as given.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.h(data)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(actioner)) 32 else 16)
    }
    if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.CustomSnackbar (BookContentScreen.kt:2391)")
        }
        val bottomPadding = 12f
        val snackbarModifier = d0.k.u(d0.k.w(u1.n_2.a, 0.0f, 0.0f, 0.0f, bottomPadding, 7), 16f, 0.0f, 2)
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
        }
        val colors = composer.j(LocalAppColors) as AppColors
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        val background = colors.snackbarBackground
        m5_2.b(
            snackbarModifier, null, l0.f_2.b(8f), background, 0L, 0.0f,
            n1.f_2.d(-1748842386, SnackbarContent(3, data, actioner), composer), composer, 12582918, 102,
        )
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = f0.k(data, actioner, changed, 9)
    }
}

/**
 * One row of the action list: an icon, a 16f gap and a text, with the whole width clickable. When
 * bit 4 of defaults is set, the passed tint can be replaced by colors.onBackground, and dirty's
 * tint slot is cleared.
 */
fun DetailItem(icon: Int, text: String, tint: Long, onClick: uk.a_2<*>, composer: f1.r_2, changed: Int, defaults: Int) {
    composer.Z(-805748607)
    var iconTint = tint
    var dirty = if ((changed and 6) == 0) {
        (if (composer.d(icon)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(text)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // The tint slot is set from composer.e only when defaults does not mark tint as defaulted.
        // With defaults 4 it always gets 128.
        dirty = dirty or (if ((defaults and 4) == 0 && composer.e(iconTint)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
    }
    if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.T()
        // When bit 0 of changed is set and composer.y() is false, the passed tint is kept even if
        // defaults has bit 4. Otherwise a defaulted tint is read from colors.onBackground. In both
        // defaulted cases the bits 0x380 are cleared from dirty.
        if ((changed and 1) != 0 && !composer.y()) {
            composer.R()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else if ((defaults and 4) != 0) {
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val colors = composer.j(LocalAppColors) as AppColors
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            iconTint = colors.onBackground.value.toLong()
            dirty = dirty and 0x380.inv()
        }
        composer.q()
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.DetailItem (ShareBottomSheet.kt:94)")
        }
        val companion = u1.n_2.a
        val clickableModifier = androidx.compose.foundation.c_2.b(
            androidx.compose.foundation.layout.b_2.c(companion, 1.0f), false, null, null, onClick, 15,
        )
        val spacing = 16f
        val rowModifier = d0.k.s(clickableModifier, spacing)
        val verticalAlignment = u1.d_2.k
        val rowPolicy = d0.e2_2.a(d0.i_2.a, verticalAlignment, composer, 48)
        val keyHash = f1.z_2.t(composer)
        val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.l()
        val materialized = wk.a_2.A(composer, rowModifier)
        val nodeFactory = u2.l_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        f1.z_2.D(composer, rowPolicy, u2.l_2.f)
        f1.z_2.D(composer, localMap, u2.l_2.e)
        val setCompoundKey = u2.l_2.g
        if (composer.S || composer.L() != compoundKey) {
            kotlin.jvm.internal.k.z(compoundKey, composer, compoundKey, setCompoundKey)
        }
        f1.z_2.D(composer, materialized, u2.l_2.d)
        val iconModifier = androidx.compose.foundation.layout.b_2.k(companion, 20f)
        // The painter call receives dirty and 0xe, the icon's slot. The tint slot is moved from
        // bits 7 to 9 up to bits 10 to 12 by shl 3, matching the tint as y0.d2_2.a's fourth
        // argument.
        y0.d2_2.a(rb.a_2.U(icon, dirty and 0xe, composer), null, iconModifier, iconTint, composer, (dirty shl 3 and 0x1c00) or 0x1b0, 0)
        d0.k.d(composer, androidx.compose.foundation.layout.b_2.k(companion, spacing))
        val normalWeight = j3.s_2.Normal
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
        }
        val typography = composer.j(LocalAppTypography) as j7_2
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        val textStyle = typography.body1
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
        }
        val colors = composer.j(LocalAppColors) as AppColors
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        // text's slot moves from bits 4 to 6 down to bits 1 to 3 with shr 3, matching text as the
        // first argument of i7_2.b. The text colour is colors.onBackground whatever the tint is.
        i7_2.b(
            text, null, colors.onBackground, 0L, normalWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
            composer, (dirty shr 3 and 0xe) or 0x30000, 0, 65498,
        )
        composer.p(true)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        // The restart object stores iconTint after any default was applied, together with the
        // original changed and defaults values.
        scope.d = DetailItemRestart(icon, text, iconTint, onClick, changed, defaults)
    }
}

/**
 * Circular download button whose look follows state, with separate cases for DownloadedState,
 * DownloadingState, DownloadPendingState and any other value. The background and icon colours pass
 * through u.e1_2.a before use. The ring under the icon comes from o3.b when pending and from o3.a
 * with a progress value otherwise. Tapping calls onClick.
 */
fun DownloadIndicator(state: DownloadState, onClick: uk.a_2<*>, composer: f1.r_2, changed: Int) {
    composer.Z(1662567003)
    val dirty = (if (composer.h(state)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)
    if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.DownloadIndicator (BookContentScreen.kt:1834)")
        }
        val background: androidx.compose.ui.graphics.Color
        // Only DownloadedState gets the accent background. Every other state gets a transparent
        // one.
        if (state == DownloadedState) {
            composer.X(-937147)
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val colors = composer.j(LocalAppColors) as AppColors
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            background = colors.accent
            composer.p(false)
        } else {
            composer.X(-935962)
            composer.p(false)
            background = androidx.compose.ui.graphics.Color.Transparent
        }
        val animatedBackground = u.e1_2.a(background, null, null, composer, 0, 14)
        val iconColor: androidx.compose.ui.graphics.Color
        // The icon is primary when downloaded, accent while downloading, and the icon colour for
        // pending or any other state.
        if (state == DownloadedState) {
            composer.X(-930654)
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val colors = composer.j(LocalAppColors) as AppColors
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            iconColor = colors.primary
            composer.p(false)
        } else if (state is DownloadingState) {
            composer.X(-928379)
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val colors = composer.j(LocalAppColors) as AppColors
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            iconColor = colors.accent
            composer.p(false)
        } else {
            composer.X(-926782)
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val colors = composer.j(LocalAppColors) as AppColors
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            iconColor = colors.icon
            composer.p(false)
        }
        val animatedIcon = u.e1_2.a(iconColor, null, null, composer, 0, 14)
        // The scale holder starts at 1f. Its value is the second argument of y1.g_2.a on the icon.
        var scaleValue = composer.L()
        val empty = f1.m_2.a
        if (scaleValue == empty) {
            scaleValue = v.d_2.a(1.0f)
            composer.i0(scaleValue)
        }
        val iconScale = scaleValue as androidx.compose.animation.core.Animatable<*, *>
        var scopeValue = composer.L()
        if (scopeValue == empty) {
            scopeValue = f1.z_2.o(composer)
            composer.i0(scopeValue)
        }
        val coroutineScope = scopeValue as il.z_2
        val stateChanged = composer.h(state) or composer.h(iconScale) or composer.h(coroutineScope)
        var scaleEffect = composer.L()
        if (stateChanged || scaleEffect == empty) {
            // The effect runs again on every state change, animating the icon's alpha (y1.g_2.a,
            // the alpha that the scrollbar layout fades with; the names say scale) in the
            // remembered coroutine scope.
            scaleEffect = CoroutineEffect(state, iconScale, coroutineScope, null, 12)
            composer.i0(scaleEffect)
        }
        f1.z_2.f(composer, state, scaleEffect as uk.e_2<*, *, *>)
        val center = u1.d_2.e
        val circle = l0.f_2.a
        val companion = u1.n_2.a
        val clipped = y1.g_2.b(companion, circle)
        val rememberedSource = composer.L()
        // The modifier order is: circle clip, click handling with onClick, 8f, a second circle
        // clip, then the background from the colour returned by u.e1_2.a, with b2.q_2.b.
        val boxModifier = x.n_2.d(
            y1.g_2.b(
                d0.k.s(
                    androidx.compose.foundation.c_2.a(
                        clipped,
                        (if (rememberedSource == empty) w3.a_2.b(composer) else rememberedSource) as b0.k,
                        null,
                        false,
                        null,
                        onClick,
                        28,
                    ),
                    8f,
                ),
                circle,
            ),
            (animatedBackground.value as androidx.compose.ui.graphics.Color).value.toLong(),
            b2.q_2.b,
        )
        val boxPolicy = d0.r_2.d(center, false)
        val keyHash = f1.z_2.t(composer)
        val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.l()
        val materialized = wk.a_2.A(composer, boxModifier)
        val nodeFactory = u2.l_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        f1.z_2.D(composer, boxPolicy, u2.l_2.f)
        f1.z_2.D(composer, localMap, u2.l_2.e)
        val setCompoundKey = u2.l_2.g
        if (composer.S || composer.L() != compoundKey) {
            kotlin.jvm.internal.k.z(compoundKey, composer, compoundKey, setCompoundKey)
        }
        f1.z_2.D(composer, materialized, u2.l_2.d)
        val iconModifier = y1.g_2.a(androidx.compose.foundation.layout.b_2.k(companion, 18f), (iconScale.value as Number).toFloat())
        y0.d2_2.a(
            rb.a_2.U(R.drawable.ic_download_arrow, 0, composer), null, iconModifier, (animatedIcon.value as androidx.compose.ui.graphics.Color).value.toLong(),
            composer, 48, 0,
        )
        // Pending shows o3.b with a 2f stroke in the accent colour and no progress value. Every
        // other state shows o3.a with a progress fraction.
        if (state == DownloadPendingState) {
            composer.X(1630143821)
            val indicatorModifier = androidx.compose.foundation.layout.b_2.k(companion, 24f)
            val strokeWidth = 2f
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val colors = composer.j(LocalAppColors) as AppColors
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            o3.b(strokeWidth, 0, 390, 24, colors.accent, 0L, composer, indicatorModifier)
            composer.p(false)
        } else {
            composer.X(1630365688)
            val downloading = state is DownloadingState
            // Downloading maps percent to a fraction, so 45 becomes 0.45f. Every other state uses
            // 1f, a full ring. Example outcomes: a downloaded item shows a full accent ring on a
            // transparent track, and a state that is neither downloading nor downloaded shows a
            // full ring in the icon colour.
            val progress = if (downloading) (state as DownloadingState).percent / 100.0f else 1.0f
            val indicatorColor: androidx.compose.ui.graphics.Color
            if (!downloading && state !is DownloadedState) {
                composer.X(1630657119)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(LocalAppColors) as AppColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                indicatorColor = colors.icon
                composer.p(false)
            } else {
                composer.X(1630582812)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(LocalAppColors) as AppColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                indicatorColor = colors.accent
                composer.p(false)
            }
            val trackColor: androidx.compose.ui.graphics.Color
            // Only the downloading state puts the track colour behind the partial ring. In every
            // other state the track is transparent.
            if (downloading) {
                composer.X(606796264)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(LocalAppColors) as AppColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                trackColor = colors.track
                composer.p(false)
            } else {
                composer.X(606797388)
                composer.p(false)
                trackColor = androidx.compose.ui.graphics.Color.Transparent
            }
            o3.a(progress, androidx.compose.foundation.layout.b_2.k(companion, 24f), indicatorColor, 2f, trackColor, composer, 3120)
            composer.p(false)
        }
        composer.p(true)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = DownloadIndicatorRestart(state, onClick, changed, 0)
    }
}

/**
 * Shows progress through a telralor span of type PAGE, HIZB or JUZ. It computes a fraction and a
 * whole percent from page numbers, picks a label, and passes the three values to
 * TelralorProgressContent with r3.m_2.Rtl handed to f1.z_2.a, the reverse of ControlSheet's Ltr.
 */
fun TelralorProgressBar(
    type: String,
    startPage: Int,
    endValue: Int,
    currentPage: Int,
    juz: Int,
    hizb: Int,
    modifier: u1.q_2,
    composer: f1.r_2,
    changed: Int,
) {
    composer.Z(-769690617)
    val dirty = changed or (if (composer.f(type)) 4 else 2) or (if (composer.d(startPage)) 32 else 16) or
        (if (composer.d(endValue)) 256 else 128) or (if (composer.d(currentPage)) 2048 else 1024) or
        (if (composer.d(juz)) 16384 else 8192) or (if (composer.d(hizb)) 131072 else 65536) or 0x180000
    val usedModifier: u1.q_2
    if (composer.O(dirty and 1, (0x92493 and dirty) != 599186)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.TelralorProgressBar (BookContentScreen.kt:1926)")
        }
        // Page count of the telralor span, floored at 1 so the later division never divides by zero.
        // An unknown type yields 0, and then fraction is NaN.
        val totalPages: Int = when (type) {
            "PAGE" -> {
                // For PAGE, endValue is the last page itself. Example: startPage 10 and endValue
                // 29 give 20. An endValue of 5 gives -4, which is raised to 1.
                val count = endValue - startPage + 1
                if (count < 1) 1 else count
            }
            "HIZB" -> {
                // A hizb telralor ends on the last page of hizb endValue, so the span is measured in
                // pages up to that page.
                val count = hizbEndPage(endValue) - startPage + 1
                if (count < 1) 1 else count
            }
            "JUZ" -> {
                // A juz telralor ends on the last page of juz endValue. Example: if
                // juzEndPage(endValue) is 41 and startPage is 22, totalPages is 20.
                val count = juzEndPage(endValue) - startPage + 1
                if (count < 1) 1 else count
            }
            else -> 0
        }
        // fraction counts the pages read including currentPage, clamped to 0..totalPages. Example
        // with startPage 10 and totalPages 20: currentPage 14 gives 5/20 = 0.25 and a percent of
        // 25. currentPage 8 gives -1, which is clamped to 0. currentPage 40 gives 31, which is
        // clamped to 20, so the percent is 100.
        val fraction = (currentPage - startPage + 1).coerceIn(0, totalPages).toFloat() / totalPages
        // percent truncates rather than rounds, so a fraction of 0.999 gives 99, and only a full
        // span shows 100.
        val percent = (100 * fraction).toInt()
        // For PAGE, the first branch is taken once currentPage reaches or passes endValue, and it
        // shows endValue with a fixed prefix through k.q. Before that point,
        // telralor_progress_page gets currentPage and endValue. Inside that second branch
        // currentPage is always below endValue, so its cap has no effect.
        val label: String = when (type) {
            "PAGE" -> if ((if (currentPage > endValue) endValue else currentPage) == endValue) {
                composer.X(-938281380)
                composer.p(false)
                kotlin.jvm.internal.k.q(if (currentPage <= endValue) currentPage else endValue, "\u0635\u0641\u062d\u0647 ")
            } else {
                composer.X(-938279442)
                val text = wk.a_2.K(
                    R.string.telralor_progress_page,
                    arrayOf<Any>(if (currentPage <= endValue) currentPage else endValue, endValue),
                    composer,
                )
                composer.p(false)
                text
            }
            "HIZB" -> if (currentPage == juzEndPage(endValue)) {
                composer.X(-938264358)
                composer.p(false)
                "\u062d\u0632\u0628 " + hizb + "\u060c \u0635\u0641\u062d\u0647 " + currentPage
            } else {
                composer.X(-938262413)
                val text = wk.a_2.K(R.string.telralor_progress_hizb, arrayOf<Any>(hizb, currentPage, hizbEndPage(endValue)), composer)
                composer.p(false)
                text
            }
            "JUZ" -> if (currentPage == juzEndPage(endValue)) {
                composer.X(-938273895)
                composer.p(false)
                "\u062c\u0632\u0621 " + juz + "\u060c \u0635\u0641\u062d\u0647 " + currentPage
            } else {
                composer.X(-938271984)
                val text = wk.a_2.K(R.string.telralor_progress_juz, arrayOf<Any>(juz, currentPage, juzEndPage(endValue)), composer)
                composer.p(false)
                text
            }
            else -> ""
        }
        f1.z_2.a(
            v2.j1_2.n.a(r3.m_2.Rtl),
            n1.f_2.d(-1042950329, TelralorProgressContent(fraction, percent, label), composer),
            composer,
            56,
        )
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        usedModifier = u1.n_2.a
    } else {
        composer.R()
        usedModifier = modifier
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = TelralorProgressBarRestart(type, startPage, endValue, currentPage, juz, hizb, usedModifier, changed)
    }
}

/**
 * Action list for one content item. The play and bookmark rows appear only while isPlaying. The
 * share and copy rows always appear. Rows are separated by 1f-high dividers in the e() colour.
 */
fun ShareBottomSheet(
    isPlaying: Boolean,
    isFavorite: Boolean,
    onCopyClick: uk.a_2<*>,
    onShareClick: uk.a_2<*>,
    onFavoriteClick: uk.a_2<*>,
    onPlayClick: uk.a_2<*>,
    composer: f1.r_2,
    changed: Int,
) {
    composer.Z(1493566361)
    val dirty = changed or (if (composer.g(isPlaying)) 4 else 2) or (if (composer.g(isFavorite)) 32 else 16) or
        (if (composer.h(onCopyClick)) 256 else 128) or (if (composer.h(onShareClick)) 2048 else 1024) or
        (if (composer.h(onFavoriteClick)) 16384 else 8192) or (if (composer.h(onPlayClick)) 131072 else 65536)
    if (composer.O(dirty and 1, (0x12493 and dirty) != 74898)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.ShareBottomSheet (ShareBottomSheet.kt:33)")
        }
        val companion = u1.n_2.a
        val fillWidth = androidx.compose.foundation.layout.b_2.c(companion, 1.0f)
        val sheetColor = rb.a_2.v(composer).c()
        val rectangle = b2.q_2.b
        val backgroundModifier = x.n_2.d(fillWidth, sheetColor, rectangle)
        val verticalPadding = 16f
        val columnModifier = d0.k.u(backgroundModifier, 0.0f, verticalPadding, 1)
        val columnPolicy = d0.a0_2.a(d0.i_2.g(4f), u1.d_2.m, composer, 6)
        val keyHash = f1.z_2.t(composer)
        val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.l()
        val materialized = wk.a_2.A(composer, columnModifier)
        val nodeFactory = u2.l_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        f1.z_2.D(composer, columnPolicy, u2.l_2.f)
        f1.z_2.D(composer, localMap, u2.l_2.e)
        val setCompoundKey = u2.l_2.g
        if (composer.S || composer.L() != compoundKey) {
            kotlin.jvm.internal.k.z(compoundKey, composer, compoundKey, setCompoundKey)
        }
        f1.z_2.D(composer, materialized, u2.l_2.d)
        d0.k.d(composer, androidx.compose.foundation.layout.b_2.k(companion, 8f))
        if (isPlaying) {
            composer.X(2115725797)
            // The play row passes an explicit m() tint with defaults 0. The other rows pass 0L
            // with defaults 4, so DetailItem picks its own colour. Each callback's slot is shifted
            // into DetailItem's fourth slot, bits 10 to 12: onPlayClick by shr 6, onFavoriteClick
            // by shr 3, onShareClick unchanged, and onCopyClick by shl 3.
            DetailItem(
                R.drawable.ic_play,
                "\u067e\u062e\u0634 \u0627\u0632 \u0627\u06cc\u0646\u062c\u0627",
                rb.a_2.v(composer).m(),
                onPlayClick,
                composer,
                (dirty shr 6 and 0x1c00) or 0x30,
                0,
            )
            val dividerWidth = androidx.compose.foundation.layout.b_2.c(companion, 1.0f)
            val dividerHeight = 1f
            d0.k.d(
                composer,
                x.n_2.d(androidx.compose.foundation.layout.b_2.d(dividerWidth, dividerHeight), rb.a_2.v(composer).e(), rectangle),
            )
            // Both the icon and the text switch on isFavorite between the remove-bookmark and
            // add-bookmark variants.
            DetailItem(
                if (isFavorite) R.drawable.ic_remove_bookmark else R.drawable.ic_add_bookmark,
                if (isFavorite) {
                    "\u062d\u0630\u0641 \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc"
                } else {
                    "\u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc"
                },
                0L,
                onFavoriteClick,
                composer,
                dirty shr 3 and 0x1c00,
                4,
            )
            d0.k.d(
                composer,
                x.n_2.d(
                    androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.b_2.c(companion, 1.0f), dividerHeight),
                    rb.a_2.v(composer).e(),
                    rectangle,
                ),
            )
        } else {
            composer.X(2114129235)
        }
        composer.p(false)
        DetailItem(R.drawable.ic_share, wk.a_2.J(R.string.label_share_verse, composer), 0L, onShareClick, composer, dirty and 0x1c00, 4)
        d0.k.d(
            composer,
            x.n_2.d(
                androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.b_2.c(companion, 1.0f), 1f),
                rb.a_2.v(composer).e(),
                rectangle,
            ),
        )
        DetailItem(R.drawable.ic_copy, wk.a_2.J(R.string.label_copy, composer), 0L, onCopyClick, composer, dirty shl 3 and 0x1c00, 4)
        d0.k.d(composer, androidx.compose.foundation.layout.b_2.k(companion, verticalPadding))
        composer.p(true)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ShareBottomSheetRestart(isPlaying, isFavorite, onCopyClick, onShareClick, onFavoriteClick, onPlayClick, changed)
    }
}

/**
 * Shows items in a full-width InfoCard, with surface as the background and textSecondary for the
 * content. The content lambda is cl.x_2 with index 2, and the restart object is the same class
 * with index 3.
 */
fun TopInformationSection(items: List<*>, composer: f1.r_2, changed: Int) {
    composer.Z(-1133373573)
    val dirty = (if (composer.h(items)) 4 else 2) or changed
    if (composer.O(dirty and 1, (dirty and 3) != 2)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.TopInformationSection (BookContentScreen.kt:1262)")
        }
        val fillWidth = androidx.compose.foundation.layout.b_2.c(u1.n_2.a, 1.0f)
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
        }
        val colorsLocal = LocalAppColors
        val colors = composer.j(colorsLocal) as AppColors
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        val background = colors.surface
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
        }
        val contentColors = composer.j(colorsLocal) as AppColors
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        val contentColor = contentColors.textSecondary
        InfoCard(
            fillWidth, b2.q_2.b, background, contentColor, null, 0.0f,
            n1.f_2.d(138921919, cl.x_2(2, items), composer), composer, 1572918, 48,
        )
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = cl.x_2(changed, items, 3)
    }
}

/**
 * Builds the text shared for one content item. A QuranVerse gets its text, its translation, a
 * header of chapter name and verse number, a fixed footer, and a link. Any other content gets its
 * text, its translation, a header of bookTitle and chapter name, and a link built from chapter id,
 * content id and the optional translator and reciter ids.
 */
fun buildShareText(
    content: ContentRef,
    bookId: Int,
    isPartContent: Boolean,
    bookTitle: String,
    chapter: IndexedItem,
    translatorId: Int?,
    reciterId: Int?,
): String {
    val isVerse = content is QuranVerse
    val empty = ""
    // The verse path ignores bookTitle, translatorId and reciterId, and uses bookId only when
    // isPartContent is true.
    if (isVerse) {
        val name = chapter.name
        val verse = content as QuranVerse
        val verseNumber = verse.verseNo
        val header = name + "\u060c  \u0622\u06cc\u0647 " + verseNumber
        // isPartContent selects the link. False uses chapter.index converted to Int together with
        // the verse number. True uses chapter.id together with bookId. Each case has its own fixed
        // base and separator passed to k.p.
        val link = if (!isPartContent) {
            kotlin.jvm.internal.k.p(chapter.index.toInt(), verseNumber, "https://app.example/v/quran/surah/", "/")
        } else {
            kotlin.jvm.internal.k.p(chapter.id, bookId, "https://app.example/v/quran/juz/", "/")
        }
        val arabicText = verse.text
        val translationText = verse.translation
        // A null translation becomes "", so the layout keeps its blank line: text, a newline,
        // nothing, two newlines, then the header.
        val translation = translationText ?: empty
        return android.support.v4.media.d_2.C(
            StringBuilder().append(arabicText).append("\n").append(translation).append("\n\n").append(header),
            "\n\n\u0642\u0631\u0622\u0646\u060c \u0645\u0641\u0627\u062a\u06cc\u062d\u060c \u0627\u0630\u0627\u0646\u06af\u0648\u060c \u062a\u0642\u0648\u06cc\u0645 | \u0646\u0645\u0648\u0646\u0647\n",
            link,
        )
    }
    // The header joins bookTitle and chapter.name with a fixed separator through w3.a_2.e.
    val header = w3.a_2.e(bookTitle, "\u060c ", chapter.name)
    val text = content.text
    val translationText = content.translation
    val translation = translationText ?: empty
    val chapterId = chapter.id
    val contentId = content.id
    // Optional translator and reciter parameters are appended only when ids are given.
    val translatorParam = if (translatorId != null) kotlin.jvm.internal.k.q(translatorId, "&&translator_id=") else null
    val reciterParam = if (reciterId != null) kotlin.jvm.internal.k.q(reciterId, "&&reciter=") else null
    val builder = StringBuilder()
    builder.append(text)
    builder.append("\n")
    builder.append(translation)
    builder.append("\n\n")
    builder.append(header)
    // k3.o_2.m receives chapterId, contentId, the footer with its link base, the content id prefix
    // and the builder. The optional parameters are added after that call.
    k3.o_2.m(
        chapterId,
        contentId,
        "\n\n\u0642\u0631\u0622\u0646\u060c \u0645\u0641\u0627\u062a\u06cc\u062d\u060c \u0627\u0630\u0627\u0646\u06af\u0648\u060c \u062a\u0642\u0648\u06cc\u0645 | \u0646\u0645\u0648\u0646\u0647\nhttps://app.example/app/books/-/chapters/",
        "?content_id=",
        builder,
    )
    // A missing parameter adds nothing to the link (d_2.C would append a null as "null").
    return android.support.v4.media.d_2.C(builder, translatorParam ?: "", reciterParam ?: "")
}

/**
 * Walks the running services reported by ActivityManager, asking for up to Int.MAX_VALUE entries.
 * It returns true at the first entry whose class name equals AudioService's, and false when none
 * match or the list is empty. The !! throws a NullPointerException if getSystemService returns
 * null.
 */
fun isAudioServiceRunning(context: Context): Boolean {
    val activityManager = context.getSystemService(ActivityManager::class.java)!!
    for (info in activityManager.getRunningServices(Int.MAX_VALUE)) {
        if (AudioService::class.java.name == info.service.className) {
            return true
        }
    }
    return false
}

/**
 * When playerState is present, the intent gets extras: its first value, cast to Number, becomes
 * chapter-id, and its second, cast to PlayerState, supplies player-index and player-position. The
 * juz and hizb flags are added too. A first value that is not a Number, or a second that is not a
 * PlayerState, throws ClassCastException. A null playerState sends the intent with no extras
 * added.
 */
fun startAudioService(context: Context, intent: Intent, playerState: Pair<*, *>?, isJuz: Boolean?, isHizb: Boolean?) {
    if (playerState != null) {
        val second = playerState.second
        intent.putExtra("chapter-id", (playerState.first as Number).toInt())
        val state = second as PlayerState
        intent.putExtra("player-index", state.playingIndex)
        intent.putExtra("player-position", state.currentPosition)
        intent.putExtra("juz-flag", isJuz)
        intent.putExtra("hizb-flag", isHizb)
    }
    // From API 26, ContextCompat.startForegroundService is used, and the service it starts has to
    // call startForeground soon afterwards. Older versions use startService.
    if (Build.VERSION.SDK_INT >= 26) {
        ContextCompat.startForegroundService(context, intent)
        return
    }
    context.startService(intent)
}
