/*
 * Renders the bodies of many screens' composable content lambdas from one Function3 object. The
 * integer kind picks a branch, receiver and captured are cast to whatever that branch needs, and
 * p1, p2 and p3 are usually the lambda's scope or value, the Composer and the change flags. Kinds
 * 0 through 24 each have their own branch and every other value reaches the calendar branch; kind
 * 24 alone is not composable and instead takes two pointer changes and an offset to start a drag.
 * Most branches share one pattern: fill in the first parameter's change bits, ask the composer
 * whether to run, wrap the body in a trace start and end, and read callbacks from remembered
 * slots, creating them when a slot holds Composer.Empty or a key changed. Remembered values and
 * replace groups are matched by position, so each branch must read its slots in the same order on
 * every run and open and close the same number of groups on both sides of each if.
 */
package app.adhan2

import adhan.settings.ui.AdhanSettingUiState
import adhan.AdhanAlarmSettingUiState as AdhanAlarmUiState
import adhanroot.AdhanRootSheetContent
import adhan.settings.AdhanRootSettingUiState as AdhanRootUiState
import alarm.VolumeSlider
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import bookchapters.BookChaptersRoute
import app.calendar.ui.CalendarUiState
import chapters.ChapterTabLambda
import component.CallbackLambda
import component.ClearIconContent
import component.IndexCallbackLambda
import component.SearchField
import app.ui.components.ObronixComponents.Companion.SettingItem
import app.designsystem.component.AppButton
import app.designsystem.component.AppLazyColumn
import dialogs.SheetHideLambda
import dialogs.TitleContentLambda
import events.EmptyClickLambda
import gestures.DragEventProcessing
import gestures.DragNode
import gestures.DragStartedEvent
import home.HomeRoute
import ir.obronix.android.R
import java.security.InvalidParameterException
import telralor.TelralorRoute
import telralor.StateToggleLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import library.LibraryUiState
import app.mediacontrol.SuccessState
import librarylist.LibraryListContent
import loading.CircularProgress
import material.StateUpdateLambda
import navigation.NavigationLambda
import navigation.NavigationRouteLambda
import pager.ThemeHorizontalPager
import app.content.AdhanType as PrayerTime
import app.content.TextSettings
import recentsearch.SearchChipContent
import app.data.lists.ChooseReciterUiState
import runtime.Tracing
import textsetting.TextSizeSelector
import textsetting.ValueCallbackLambda
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme
import themedetail.BackIconContent
import themedetail.ThemePageContent
import settings.theme.ThemeUiModel
import tracking.PointerVelocityTracker
import presentation.SheetDismissLambda
import web.DefaultWebViewClient
import web.WebContent
import web.WebLoadFinished
import web.WebPageState
import webview.WebViewSetupLambda
import app.designsystem.component.AppDivider
import widgets.CalibrateButtonContent
import widgets.CalibrationIllustration
import sytaro.SytaRoScreen
import wizard.WizardButtonContent
import f1.*

/**
 * Content lambdas of several screens; [kind] selects the content that is emitted.
 * For most kinds the parameters are the lambda's scope or value, the composer and the change flags.
 */
class ScreenContentLambda(
    val kind: Int,
    val receiver: Any?,
    val captured: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    // Secondary form takes the captured value first and the receiver as a no-argument function,
    // then reorders them into the primary constructor, so both constructors fill the same receiver
    // and captured fields.
    constructor(captured: Any?, receiver: () -> Unit, kind: Int) : this(kind, receiver, captured)

    // Kind 15: navigation destination body that reads the tab argument from the back stack entry
    // and shows the chapters route. It has no skip check, so it runs in full on every call and
    // never reads p3.
    private fun invokeBookChaptersGraph(p1: Any?, p2: Any?, p3: Any?) {
        val chapterActions = captured as ChapterActions
        val onBackClick = receiver as () -> Unit
        val backStackEntry = p1 as NavBackStackEntry
        val composer = p2 as Composer
        // Trace start and traceEventEnd sit under separate isEnabled checks, and in every branch
        // of this class a started trace is ended before the branch returns.
        if (Tracing.isEnabled) {
            Tracing.trace(
                "com.example.android.feature.book.chapters.navigation.bookChaptersGraph.<anonymous> (BookChaptersNavigation.kt:228)",
            )
        }
        // Null when the entry has no arguments bundle or no such key; that null is passed on to
        // the route as it is.
        val typeTab = backStackEntry.arguments?.getString("typeTab")
        // The tab callback is rebuilt only when chapterActions compares unequal to the value the
        // composer recorded last time; on first composition the slot holds Composer.Empty, which
        // also forces creation.
        val changed = composer.changed(chapterActions)
        var onTabSelected = composer.rememberedValue()
        if (changed || onTabSelected === Composer.Empty) {
            onTabSelected = ChapterTabLambda(chapterActions, 3)
            composer.updateRememberedValue(onTabSelected)
        }
        BookChaptersRoute(typeTab, onTabSelected as (Any?, Any?) -> Unit, onBackClick, null, composer, 0)
        if (Tracing.isEnabled) {
            Tracing.traceEventEnd()
        }
    }

    // Kind 16: one selectable prayer-time card, where p1 is the selected flag and p3 the incoming
    // change flags. An unselected card is drawn at 30% alpha with a gray filter, and a click
    // anywhere on the card calls onClick.
    private fun invokeAdhanItemSelector(p1: Any?, p2: Any?, p3: Any?) {
        val onClick = receiver as () -> Unit
        val prayerTime = captured as PrayerTime
        val isSelected = p1 as Boolean
        val composer = p2 as Composer
        var dirty = p3 as Int
        // When the caller left the first parameter's bits (mask 6) empty, they are filled in here:
        // 4 if isSelected differs from the value the composer recorded, 2 if it is the same.
        // Example: incoming 0x10 with an unchanged flag becomes 0x12.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(isSelected)) 4 else 2
        }
        // The first argument is false only when the masked flags equal 0x12, meaning bit 0x10 set,
        // the first parameter unchanged and bit 0 clear; only then may the composer skip. Incoming
        // 0 with an unchanged flag becomes 2, and 2 and 0x13 is 2, so the body still runs.
        if (composer.shouldExecute((dirty and 0x13) != 0x12, dirty and 1)) {
            if (Tracing.isEnabled) {
                Tracing.trace(
                    "com.example.android.feature.settings.adhan.AdhanItemSelector.<anonymous> (AdhanItemSelector.kt:37)",
                )
            }
            // The click handler is attached before the clip. The alpha of 1.0 or 0.3 applies to
            // every child of the box, so the image and the label dim together.
            Box(
                modifier = Modifier.clickable(onClick = onClick)
                    .clip(MaterialTheme.shapes.a)
                    .alpha(if (isSelected) 1.0f else 0.3f),
            ) {
                // Grayscale filter for prayer times that are not selected.
                val grayscale = ColorMatrix().apply { setToSaturation(0f) }
                // Only ordinals 0, 2, 3, 5 and 6 have artwork. Any other ordinal, including 1 and
                // 4, throws InvalidParameterException during composition, so only those five
                // values may reach this card.
                val imageRes = when (prayerTime.ordinal) {
                    0 -> R.drawable.image_adhan_fajr
                    2 -> R.drawable.image_adhan_dhuhr
                    3 -> R.drawable.image_adhan_asr
                    5 -> R.drawable.image_adhan_maghrib
                    6 -> R.drawable.image_adhan_isha
                    else -> throw InvalidParameterException()
                }
                // Width fills the card and the aspect ratio 5.85 sets the height; for example, 351
                // dp wide gives 60 dp tall. Unselected cards get the saturation-0 matrix, and
                // selected ones get no filter.
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().aspectRatio(5.85f),
                    colorFilter = if (isSelected) null else ColorFilter.colorMatrix(grayscale),
                )
                // The label mapping lists the same five ordinals as the image mapping above.
                // Adding a prayer time means extending both, or the second one throws.
                val labelRes = when (prayerTime.ordinal) {
                    0 -> R.string.label_adhan_fajr
                    2 -> R.string.label_adhan_dhuhr
                    3 -> R.string.label_adhan_asr
                    5 -> R.string.label_adhan_maghrib
                    6 -> R.string.label_adhan_isha
                    else -> throw InvalidParameterException()
                }
                // The label is padded 16 dp on each side and sized to the box with
                // matchParentSize, so it lies over the image instead of below it.
                Text(
                    text = stringResource(labelRes),
                    modifier = b_2.q(Modifier.padding(horizontal = 16.dp).matchParentSize(), 3),
                    color = MaterialTheme.colorScheme.c(),
                    fontWeight = FontWeight.j,
                    style = MaterialTheme.typography.h2,
                )
            }
            if (Tracing.isEnabled) {
                Tracing.traceEventEnd()
            }
        } else {
            // A skipped call must still move the composer past this group; otherwise the slot
            // table falls out of step with the following siblings.
            composer.skipToGroupEnd()
        }
    }

    // Kind 17: a column with the muezzin row and the volume row, each followed by a divider. It
    // has no skip check and reads neither p1 nor p3.
    private fun invokeAdhanSettingsContent(p1: Any?, p2: Any?, p3: Any?) {
        val state = receiver as AdhanSettingUiState
        val onAction = captured as (Any?) -> Unit
        val composer = p2 as Composer
        if (Tracing.isEnabled) {
            Tracing.trace(
                "com.example.android.feature.settings.adhan.adhans.AdhansScreen.<anonymous>.<anonymous>.<anonymous> (AdhanSettingScreen.kt:232)",
            )
        }
        Column {
            val title = stringResource(R.string.label_choose_moazen)
            // Each remembered callback takes the next slot in call order, so the muezzin callback
            // and the volume callback below must keep this order across recompositions. Both are
            // rebuilt when onAction changes.
            val moazenChanged = composer.changed(onAction)
            var onMoazenClick = composer.rememberedValue()
            if (moazenChanged || onMoazenClick === Composer.Empty) {
                // Built from onAction with tag 21 and used as the no-argument click of the muezzin
                // row.
                onMoazenClick = CallbackLambda(onAction, 21)
                composer.updateRememberedValue(onMoazenClick)
            }
            SettingItem(
                title,
                R.drawable.ic_voice,
                state.muezzin,
                false,
                null,
                false,
                onMoazenClick as () -> Unit,
                composer,
                0,
                56,
            )
            AppDivider(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                AppTheme.colors.neutral,
                0.7.dp,
                0.dp,
                composer,
                390,
                8,
            )
            // The volume callback is a second remembered lambda, built from onAction with tag 5.
            // It takes a value, unlike the click callback above.
            val volumeChanged = composer.changed(onAction)
            var onVolumeChange = composer.rememberedValue()
            if (volumeChanged || onVolumeChange === Composer.Empty) {
                onVolumeChange = ValueCallbackLambda(onAction, 5)
                composer.updateRememberedValue(onVolumeChange)
            }
            // The volume comes from state on every run, so the row shows a new value only after
            // onAction has produced a new state.
            io.sentry.config.a_2.d(state.adhanVolume, onVolumeChange as (Any?) -> Unit, composer, 0)
            AppDivider(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                AppTheme.colors.neutral,
                0.7.dp,
                0.dp,
                composer,
                390,
                8,
            )
        }
        if (Tracing.isEnabled) {
            Tracing.traceEventEnd()
        }
    }

    // Kind 18: the same layout as kind 17 for the reminder, with an 8 dp top spacer first. The
    // first divider here is inset 12 dp and the second 16 dp.
    private fun invokeAdhanAlarmContent(p1: Any?, p2: Any?, p3: Any?) {
        val state = receiver as AdhanAlarmUiState
        val onAction = captured as (Any?) -> Unit
        val composer = p2 as Composer
        if (Tracing.isEnabled) {
            Tracing.trace(
                "com.example.android.feature.settings.adhan.alarm.AdhanAlarmSettingScreen.<anonymous>.<anonymous>.<anonymous> (AdhanAlarmSettingScreen.kt:265)",
            )
        }
        Column {
            Spacer(modifier = Modifier.height(8.dp))
            val title = stringResource(R.string.label_choose_reminder)
            // Two slots keyed on onAction follow in this order, the reminder click with tag 25 and
            // the volume callback with tag 6; reordering them would hand each the other's stored
            // lambda.
            val reminderChanged = composer.changed(onAction)
            var onReminderClick = composer.rememberedValue()
            if (reminderChanged || onReminderClick === Composer.Empty) {
                onReminderClick = CallbackLambda(onAction, 25)
                composer.updateRememberedValue(onReminderClick)
            }
            SettingItem(
                title,
                R.drawable.ic_voice,
                state.adhanReminder,
                false,
                null,
                false,
                onReminderClick as () -> Unit,
                composer,
                0,
                56,
            )
            AppDivider(
                Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                AppTheme.colors.neutral,
                0.7.dp,
                0.dp,
                composer,
                390,
                8,
            )
            val volumeChanged = composer.changed(onAction)
            var onVolumeChange = composer.rememberedValue()
            if (volumeChanged || onVolumeChange === Composer.Empty) {
                onVolumeChange = ValueCallbackLambda(onAction, 6)
                composer.updateRememberedValue(onVolumeChange)
            }
            // Receives the reminder volume from state together with the remembered callback, so
            // the slider's value follows state rather than keeping its own copy.
            VolumeSlider(state.adhanReminderVolume, onVolumeChange as (Any?) -> Unit, composer, 0)
            AppDivider(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                AppTheme.colors.neutral,
                0.7.dp,
                0.dp,
                composer,
                390,
                8,
            )
        }
        if (Tracing.isEnabled) {
            Tracing.traceEventEnd()
        }
    }

    // Kind 19: a full-width button inset 20 dp on the sides and 16 dp from the top, whose label is
    // the captured text. Clicks go straight to the receiver function.
    private fun invokeBookContentItem(p1: Any?, p2: Any?, p3: Any?) {
        val onClick = receiver as () -> Unit
        val text = captured as String
        val composer = p2 as Composer
        val dirty = p3 as Int
        // This lambda has no value parameter, so there are no bits to fill in. Only bit 0x10 and
        // bit 0 decide, and masked value 0x10 is the only case that lets the composer skip.
        if (composer.shouldExecute((dirty and 0x11) != 0x10, dirty and 1)) {
            if (Tracing.isEnabled) {
                Tracing.trace(
                    "com.example.android.feature.book.content.BookContentList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookContentScreen.kt:1582)",
                )
            }
            AppButton(
                onClick,
                Modifier.fillMaxWidth().padding(start = 20.dp, top = 16.dp, end = 20.dp),
                false,
                null,
                null,
                0L,
                0L,
                null,
                rememberComposableLambda(1948844372, true, TextContentLambda(text, 3)),
                composer,
                100663296,
                252,
            )
            if (Tracing.isEnabled) {
                Tracing.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Kind 20: the sheet of the root settings screen. It passes state.sheet to the sheet content
    // together with a select callback and a dismiss callback, both built from onAction.
    private fun invokeAdhanRootSheet(p1: Any?, p2: Any?, p3: Any?) {
        val state = receiver as AdhanRootUiState
        val onAction = captured as (Any?) -> Unit
        val composer = p2 as Composer
        val dirty = p3 as Int
        if (composer.shouldExecute((dirty and 0x11) != 0x10, dirty and 1)) {
            if (Tracing.isEnabled) {
                Tracing.trace(
                    "com.example.android.feature.settings.adhan.root.AdhanRootSettingScreen.<anonymous>.<anonymous> (AdhanRootSettingScreen.kt:165)",
                )
            }
            val sheet = state.sheet
            // Two remembered callbacks keyed on onAction take consecutive slots: tag 11 for
            // selection, then the dismiss lambda with tag 15. Both are rebuilt together when
            // onAction changes.
            val selectChanged = composer.changed(onAction)
            var onSelect = composer.rememberedValue()
            if (selectChanged || onSelect === Composer.Empty) {
                onSelect = ValueCallbackLambda(onAction, 11)
                composer.updateRememberedValue(onSelect)
            }
            val dismissChanged = composer.changed(onAction)
            var onDismiss = composer.rememberedValue()
            if (dismissChanged || onDismiss === Composer.Empty) {
                onDismiss = SheetDismissLambda(onAction, 15)
                composer.updateRememberedValue(onDismiss)
            }
            AdhanRootSheetContent(sheet, onSelect as (Any?) -> Unit, onDismiss as () -> Unit, composer, 0)
            if (Tracing.isEnabled) {
                Tracing.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Kind 21: body of the calibration sheet. It shows a title, a description, an illustration and
    // a full-width button whose click hides the sheet through the coroutine scope.
    private fun invokeSytaRoSheet(p1: Any?, p2: Any?, p3: Any?) {
        val scope = receiver as CoroutineScope
        // sheetState stays untyped here; it is only compared by instance and handed to
        // SheetHideLambda.
        val sheetState = captured
        val composer = p2 as Composer
        val dirty = p3 as Int
        if (composer.shouldExecute((dirty and 0x11) != 0x10, dirty and 1)) {
            if (Tracing.isEnabled) {
                Tracing.trace(
                    "com.example.android.qibla_finder.SytaRoScreen.<anonymous> (SytaRoScreen.kt:116)",
                )
            }
            // The column is padded 16 dp on the sides, 16 dp on top and 24 dp at the bottom. The
            // description and the illustration add their own vertical gaps below the title.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 24.dp),
            ) {
                Text(
                    text = stringResource(R.string.calibrate_qibla_finder),
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.p(),
                    fontWeight = FontWeight.j,
                    style = MaterialTheme.typography.h3,
                )
                Text(
                    text = stringResource(R.string.calibrate_qibla_finder_description),
                    modifier = Modifier.padding(top = 16.dp),
                    fontWeight = FontWeight.g,
                    style = MaterialTheme.typography.body1,
                )
                CalibrationIllustration(Modifier.fillMaxWidth().padding(vertical = 20.dp), composer, 48)
                // Using or instead of || makes both changedInstance calls run every time, so each
                // records its object in its own slot. A short-circuit would skip the second check
                // whenever the first changed and shift every later slot.
                val changed = composer.changedInstance(scope) or composer.changedInstance(sheetState)
                var onCalibrate = composer.rememberedValue()
                if (changed || onCalibrate === Composer.Empty) {
                    // Built from the sheet state and the scope with tag 8, and replaced when
                    // either of them is a different instance.
                    onCalibrate = SheetHideLambda(sheetState, scope, 8)
                    composer.updateRememberedValue(onCalibrate)
                }
                // CalibrateButtonContent is a fixed lambda, so the button label does not depend on
                // this body's inputs.
                AppButton(
                    onCalibrate as () -> Unit,
                    Modifier.fillMaxWidth(),
                    false,
                    null,
                    null,
                    MaterialTheme.colorScheme.m(),
                    0L,
                    null,
                    CalibrateButtonContent,
                    composer,
                    100663344,
                    220,
                )
            }
            if (Tracing.isEnabled) {
                Tracing.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Kind 22: wrapper for a bottom-sheet destination. It forwards the column scope and the
    // captured back stack entry to the content lambda held in receiver.
    private fun invokeObronixBottomSheet(p1: Any?, p2: Any?, p3: Any?) {
        val content = receiver as ComposableLambda
        val backStackEntry = captured as NavBackStackEntry
        val columnScope = p1 as ColumnScope
        val composer = p2 as Composer
        var dirty = p3 as Int
        // Fills the column scope's bits the same way as kind 16 does for its flag, comparing the
        // scope with the value recorded last time.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(columnScope)) 4 else 2
        }
        if (composer.shouldExecute((dirty and 0x13) != 0x12, dirty and 1)) {
            if (Tracing.isEnabled) {
                Tracing.trace(
                    "com.example.android.core.navigation.appBottomSheet.<anonymous>.<anonymous> (Extensions.kt:92)",
                )
            }
            // Only the scope's bits (mask 0xe) are passed on as change flags, so the content
            // learns whether the column scope changed but not bit 0 or bit 0x10. The back stack
            // entry travels without bits of its own.
            content.invoke(columnScope, backStackEntry, composer, dirty and 0xe)
            if (Tracing.isEnabled) {
                Tracing.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Kind 23: a search field with 16 dp padding bound to the query state. Typing writes back into
    // query through StateUpdateLambda, and onAction is passed to the field unchanged.
    private fun invokeSelectLocationItem(p1: Any?, p2: Any?, p3: Any?) {
        val query = receiver as MutableState<String>
        val onAction = captured as (Any?) -> Unit
        val composer = p2 as Composer
        val dirty = p3 as Int
        if (composer.shouldExecute((dirty and 0x11) != 0x10, dirty and 1)) {
            if (Tracing.isEnabled) {
                Tracing.trace(
                    "com.example.android.feature.settings.location.SelectLocationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SelectLocationScreen.kt:116)",
                )
            }
            val modifier = Modifier.padding(16.dp)
            // Reading query.value during composition subscribes this body to the state, so every
            // write from the field's callback recomposes it with the new text.
            val value = query.value
            // The key is the MutableState object, not its text, so typing does not rebuild the
            // callback.
            val changed = composer.changed(query)
            var onValueChange = composer.rememberedValue()
            if (changed || onValueChange === Composer.Empty) {
                onValueChange = StateUpdateLambda(query, 23)
                composer.updateRememberedValue(onValueChange)
            }
            SearchField(modifier, value, onValueChange as (Any?) -> Unit, onAction, null, composer, 6, 16)
            if (Tracing.isEnabled) {
                Tracing.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Kind 24, a drag-start handler rather than UI: p1 is the down change, p2 the change that
    // crossed touch slop and p3 the offset left over after slop.
    private fun invokeDragScroll(p1: Any?, p2: Any?, p3: Any?) {
        val node = receiver as DragNode
        val velocityTracker = captured as PointerVelocityTracker
        val down = p1 as PointerInputChange
        val slopTriggerChange = p2 as PointerInputChange
        val postSlopOffset = p3 as Offset
        // The offset is reset at every drag start, before canDrag is asked, so a rejected gesture
        // also clears it.
        node.dragOffset = 0L
        // canDrag decides for each down event; when it returns false, nothing is sent and no
        // processing starts.
        if (node.canDrag.invoke(down) as Boolean) {
            // The flag keeps the processing coroutine to one launch while listening. The channel
            // is created before the launch so the coroutine finds it when it runs.
            if (!node.isListeningForEvents) {
                if (node.eventChannel == null) {
                    // UNLIMITED capacity lets trySend below succeed without suspending while the
                    // channel is open, so the start event is never dropped for lack of buffer
                    // space.
                    node.eventChannel = Channel(Channel.UNLIMITED)
                }
                node.isListeningForEvents = true
                node.coroutineScope.launch(block = DragEventProcessing(node, null))
            }
            kotlin.jvm.internal.l_2.c(velocityTracker, down, 0L)
            // The start position is the slop-crossing position minus the leftover offset, that is,
            // where the drag counts as starting. For example, position (120, 40) with an offset of
            // (8, 0) gives (112, 40).
            val dragStartedOffset = slopTriggerChange.position - postSlopOffset
            // The ?. skips sending when no channel exists; the event is only queued here and
            // handled later by the launched coroutine.
            node.eventChannel?.trySend(DragStartedEvent(dragStartedOffset))
        }
    }

    // Every kind from 0 through 24 has its own branch. Any other value, negative or above 24, goes
    // to the else branch, whose casts expect calendar types and throw ClassCastException for
    // anything else.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            15 -> invokeBookChaptersGraph(p1, p2, p3)
            17 -> invokeAdhanSettingsContent(p1, p2, p3)
            18 -> invokeAdhanAlarmContent(p1, p2, p3)
            19 -> invokeBookContentItem(p1, p2, p3)
            20 -> invokeAdhanRootSheet(p1, p2, p3)
            21 -> invokeSytaRoSheet(p1, p2, p3)
            22 -> invokeObronixBottomSheet(p1, p2, p3)
            23 -> invokeSelectLocationItem(p1, p2, p3)
            16 -> invokeAdhanItemSelector(p1, p2, p3)
            24 -> invokeDragScroll(p1, p2, p3)
            // Kind 12: the wizard's next-style button, 48% wide in the neutral colors, whose click
            // lambda works on the pager through the coroutine scope.
            12 -> {
                val scope = receiver as CoroutineScope
                val pagerState = captured as PagerState
                val composer = p2 as Composer
                if (Tracing.isEnabled) {
                    Tracing.trace(
                        "com.example.android.feature.settings.wizard.WizardScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WizardScreen.kt:531)",
                    )
                }
                val modifier = Modifier.fillMaxWidth(0.48f)
                val contentColor = AppTheme.colors.onNeutral
                val containerColor = AppTheme.colors.neutral
                // As in kind 21, or keeps both checks recorded in their slots. The click lambda
                // with tag 17 is rebuilt when the scope instance or the pager state changes.
                val changed = composer.changedInstance(scope) or composer.changed(pagerState)
                var onClick = composer.rememberedValue()
                if (changed || onClick === Composer.Empty) {
                    onClick = ActionLambda(17, scope, pagerState)
                    composer.updateRememberedValue(onClick)
                }
                AppButton(
                    onClick as () -> Unit,
                    modifier,
                    false,
                    null,
                    null,
                    containerColor,
                    contentColor,
                    null,
                    WizardButtonContent,
                    composer,
                    100663344,
                    156,
                )
                if (Tracing.isEnabled) {
                    Tracing.traceEventEnd()
                }
            }

            // Kind 6: decoration around a text field, where p1 is the inner field. It draws a
            // search icon, a hint while the text is empty, the field itself and a clear button
            // while text is present.
            6 -> {
                val value = receiver as String
                val onValueChange = captured as (Any?) -> Unit
                val innerTextField = p1 as (Composer, Int) -> Unit
                val composer = p2 as Composer
                var dirty = p3 as Int
                // Uses changedInstance, so the field counts as changed only when a different
                // lambda object arrives, not when equal lambdas are compared.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 0x12, dirty and 1)) {
                    if (Tracing.isEnabled) {
                        Tracing.trace(
                            "com.example.android.core.ui.component.SearchComponent.<anonymous> (SearchComponent.kt:70)",
                        )
                    }
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_search),
                            contentDescription = stringResource(R.string.search),
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.g(),
                        )
                        Box(modifier = Modifier.weight(1f)) {
                            // The hint appears only for empty text. The two branches use different
                            // group keys, so switching between empty and non-empty text swaps this
                            // part of the tree instead of reusing its slots.
                            if (value.length == 0) {
                                composer.startReplaceGroup(-1033144635)
                                Text(
                                    text = stringResource(R.string.search_hint),
                                    color = MaterialTheme.colorScheme.f(),
                                    fontWeight = FontWeight.g,
                                    style = MaterialTheme.typography.body1,
                                )
                            } else {
                                // The non-empty branch still opens a group, so both paths are
                                // closed by the single endReplaceGroup below.
                                composer.startReplaceGroup(-1036646550)
                            }
                            composer.endReplaceGroup()
                            // The field is drawn after the hint in the same Box, so with empty
                            // text it sits on top of the hint. It receives only its own change
                            // bits (mask 0x0E).
                            innerTextField(composer, dirty and 0x0E)
                        }
                        // The clear button exists only while text is present; its remembered slot
                        // therefore exists only inside this keyed group.
                        if (value.length > 0) {
                            composer.startReplaceGroup(1235316221)
                            val changed = composer.changed(onValueChange)
                            var onClear = composer.rememberedValue()
                            if (changed || onClear === Composer.Empty) {
                                // The clear action is built from onValueChange with tag 0 and
                                // recreated when onValueChange changes.
                                onClear = CallbackLambda(onValueChange, 0)
                                composer.updateRememberedValue(onClear)
                            }
                            IconButton(
                                onClick = onClear as () -> Unit,
                                content = ClearIconContent,
                            )
                        } else {
                            composer.startReplaceGroup(1231400580)
                        }
                        composer.endReplaceGroup()
                    }

                    if (Tracing.isEnabled) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Kind 0: the notification-permission banner. Its title and action come from
            // resources, onDismiss closes it, and the click lambda is built from the context.
            0 -> {
                val onDismiss = receiver as () -> Unit
                val context = captured as Context
                val composer = p2 as Composer
                if (Tracing.isEnabled) {
                    Tracing.trace(
                        "com.example.android.feature.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:709)",
                    )
                }
                val title = stringResource(R.string.notification_permission_banner_title)
                val actionText = stringResource(R.string.notification_permission_banner_action)
                // Keyed on the context instance, so a new Context, for example after the activity
                // is recreated, builds a fresh click lambda with tag 1.
                val changed = composer.changedInstance(context)
                var onClick = composer.rememberedValue()
                if (changed || onClick === Composer.Empty) {
                    onClick = ContextActionLambda(context, 1)
                    composer.updateRememberedValue(onClick)
                }
                AdhanTimeBanner(
                    title = title,
                    actionText = actionText,
                    onClose = onDismiss,
                    onClick = onClick as () -> Unit,
                    composer = composer,
                    n = 0x0,
                )
                if (Tracing.isEnabled) {
                    Tracing.traceEventEnd()
                }
            }

            // Kind 1: the same banner with a fixed title and action text. The receiver closes it
            // and the captured function handles the click; it passes flags 0x36 where kind 0
            // passes 0.
            1 -> {
                val onClose = receiver as () -> Unit
                val onClick = captured as () -> Unit
                val composer = p2 as Composer
                if (Tracing.isEnabled) {
                    Tracing.trace(
                        "com.example.android.feature.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:719)",
                    )
                }
                // Literal strings are passed instead of resources, so this text is the same in
                // every locale.
                AdhanTimeBanner(
                    title = "\u0646\u0645\u0627\u06cc\u0647\u200c\u06cc \u062c\u062f\u06cc\u062f \u0631\u0633\u06cc\u062f!",
                    actionText = "\u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u0645\u0627\u06cc\u0647\u200c\u0647\u0627",
                    onClose = onClose,
                    onClick = onClick,
                    composer = composer,
                    n = 0x36,
                )
                if (Tracing.isEnabled) {
                    Tracing.traceEventEnd()
                }
            }

            // Kind 3: the home destination. It builds a back callback and a route callback from
            // the nav controller and passes onNavigate through as it is.
            3 -> {
                val navController = receiver as NavHostController
                val onNavigate = captured as (Any?) -> Unit
                val composer = p2 as Composer
                if (Tracing.isEnabled) {
                    Tracing.trace(
                        "com.example.android.feature.home.navigation.homeGraph.<anonymous> (HomeNavigation.kt:282)",
                    )
                }
                // Both lambdas are keyed on the same controller, with tags 7 and 9. Each check
                // records the controller in its own slot, so removing one shifts the slot of the
                // other.
                val backChanged = composer.changedInstance(navController)
                var onBackClick = composer.rememberedValue()
                if (backChanged || onBackClick === Composer.Empty) {
                    onBackClick = NavigationLambda(navController, 7)
                    composer.updateRememberedValue(onBackClick)
                }
                val routeChanged = composer.changedInstance(navController)
                var onRouteClick = composer.rememberedValue()
                if (routeChanged || onRouteClick === Composer.Empty) {
                    onRouteClick = NavigationRouteLambda(navController, 9)
                    composer.updateRememberedValue(onRouteClick)
                }
                HomeRoute(
                    onBackClick as () -> Unit,
                    onRouteClick as (Any?) -> Unit,
                    onNavigate,
                    null,
                    null,
                    composer,
                    0,
                )

                if (Tracing.isEnabled) {
                    Tracing.traceEventEnd()
                }
            }

            // Kind 7: the message text of a custom dialog, full width, centered, in the caption
            // style.
            7 -> {
                val textRes = receiver as Int?
                var message = captured as String?
                val composer = p2 as Composer
                val dirty = p3 as Int
                if (composer.shouldExecute((dirty and 0x11) != 0x10, dirty and 1)) {
                    if (Tracing.isEnabled) {
                        Tracing.trace(
                            "com.example.android.core.ui.component.CustomAlertDialog.<anonymous>.<anonymous>.<anonymous> (SettingsDialogs.kt:333)",
                        )
                    }
                    val modifier = Modifier.fillMaxWidth()
                    val style = AppTheme.typography.caption
                    // A resource id wins over the plain message, and when both are null the text
                    // is empty. For example, textRes null with message Saved shows Saved, while a
                    // non-null textRes ignores the message.
                    if (textRes != null) {
                        // The stringResource lookup runs inside its own keyed group, so its slots
                        // exist only on this branch.
                        composer.startReplaceGroup(-1983793292)
                        message = stringResource(textRes)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1368009854)
                        composer.endReplaceGroup()
                        if (message == null) {
                            message = ""
                        }
                    }
                    Text(
                        text = message,
                        modifier = modifier,
                        color = Color.d,
                        fontWeight = FontWeight.j,
                        textAlign = TextAlign.Center,
                        style = style,
                    )
                    if (Tracing.isEnabled) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Kind 8: the library screen body, where p1 is the scaffold's inner padding.
            8 -> {
                val state = receiver as LibraryUiState
                val onAction = captured as (Any?) -> Unit
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var dirty = p3 as Int
                // Padding is compared by equality, so a new but equal PaddingValues still counts
                // as unchanged.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(innerPadding)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 0x12, dirty and 1)) {
                    if (Tracing.isEnabled) {
                        Tracing.trace(
                            "com.example.android.feature.library.LibraryScreen.<anonymous>.<anonymous> (LibraryScreen.kt:77)",
                        )
                    }
                    // Only a SuccessState renders. Any other state shows nothing, and its empty
                    // keyed group keeps the slots aligned.
                    if (state is SuccessState) {
                        composer.startReplaceGroup(1657745071)
                        val modifier = d0.k.j(
                            Modifier.fillMaxSize().testTag("library")
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            innerPadding,
                        )
                        // The list builder is keyed on state identity and onAction, so each new
                        // SuccessState instance rebuilds the list content, even when it holds
                        // equal data.
                        val changed = composer.changedInstance(state) or composer.changed(onAction)
                        var content = composer.rememberedValue()
                        if (changed || content === Composer.Empty) {
                            content = LibraryListContent(12, state, onAction)
                            composer.updateRememberedValue(content)
                        }
                        // The lazy column gets 8 dp spacing between items, and its modifier
                        // combines fill, the test tag, 16 dp padding and the inner padding.
                        AppLazyColumn(
                            modifier,
                            null,
                            null,
                            Arrangement.spacedBy(8.dp),
                            null,
                            null,
                            false,
                            null,
                            content as (Any?) -> Unit,
                            composer,
                            24576,
                            494,
                        )
                    } else {
                        composer.startReplaceGroup(1654577801)
                    }
                    composer.endReplaceGroup()
                    if (Tracing.isEnabled) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Kind 4: the telralor destination, which reads its flag from the back stack entry and
            // builds a back callback with tag 12.
            4 -> {
                val navController = receiver as NavHostController
                // onNavigate is only cast to Function<*> here and passed through unchanged.
                val onNavigate = captured as Function<*>
                val backStackEntry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                if (Tracing.isEnabled) {
                    Tracing.trace(
                        "com.example.android.feature.home.navigation.homeGraph.<anonymous> (HomeNavigation.kt:300)",
                    )
                }
                // A missing bundle or key counts as no existing telralor.
                val isThereAnyTelralor =
                    backStackEntry.arguments?.getBoolean("isThereAnyTelralor") ?: false
                val changed = composer.changedInstance(navController)
                var onBackClick = composer.rememberedValue()
                if (changed || onBackClick === Composer.Empty) {
                    onBackClick = NavigationLambda(navController, 12)
                    composer.updateRememberedValue(onBackClick)
                }
                TelralorRoute(isThereAnyTelralor, onBackClick as () -> Unit, onNavigate, null, composer, 0)

                if (Tracing.isEnabled) {
                    Tracing.traceEventEnd()
                }
            }

            // Kind 5: the SytaRo screen, with a back action taken from the controller and the
            // captured menu lambda.
            5 -> {
                val navController = receiver as NavHostController
                val onMenuClick = captured as NavigationLambda
                val composer = p2 as Composer
                if (Tracing.isEnabled) {
                    Tracing.trace("com.example.android.feature.home.navigation.homeGraph.<anonymous> (HomeNavigation.kt:217)")
                }
                val changed = composer.changedInstance(navController)
                var onBackClick = composer.rememberedValue()
                if (changed || onBackClick === Composer.Empty) {
                    // The bound reference navController::navigateUp returns Boolean, which is why
                    // it is later cast to () -> Boolean. It is stored and replaced when a
                    // different controller instance arrives.
                    val navigateUp = navController::navigateUp
                    composer.updateRememberedValue(navigateUp)
                    onBackClick = navigateUp
                }

                SytaRoScreen(onBackClick as () -> Boolean, onMenuClick, null, composer, 0)

                if (Tracing.isEnabled) {
                    Tracing.traceEventEnd()
                }
            }

            // Kind 9: a size selector row of the text settings. It gets settings.scrollSpeed as
            // its value and a callback built from onAction with tag 0.
            9 -> {
                val settings = receiver as TextSettings
                val onAction = captured as (Any?) -> Unit
                val composer = p2 as Composer
                if (Tracing.isEnabled) {
                    Tracing.trace(
                        "com.example.android.feature.settings.text.TextSettingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TextSettingScreen.kt:376)",
                    )
                }
                val scrollSpeed = settings.scrollSpeed
                val changed = composer.changed(onAction)
                var onValueChange = composer.rememberedValue()
                if (changed || onValueChange === Composer.Empty) {
                    onValueChange = ValueCallbackLambda(onAction, 0)
                    composer.updateRememberedValue(onValueChange)
                }
                TextSizeSelector(scrollSpeed, onValueChange as (Any?) -> Unit, composer, 0)
                if (Tracing.isEnabled) {
                    Tracing.traceEventEnd()
                }
            }

            // Kind 10: the full-screen theme preview. It has a dark background that reacts to
            // clicks, a back row and a horizontal pager of themes.
            10 -> {
                val pageState = receiver as MutableIntState
                val themes = captured as List<*>
                val composer = p2 as Composer
                if (Tracing.isEnabled) {
                    Tracing.trace(
                        "com.example.android.feature.settings.theme.detail.ThemeDetailScreen.<anonymous> (ThemeDetailScreen.kt:270)",
                    )
                }
                // These slots have no key: they are created on first composition and kept while
                // the branch stays composed, even if pageState later changes. Only the page count
                // below is keyed, on themes.
                var backgroundInteraction = composer.rememberedValue()
                if (backgroundInteraction === Composer.Empty) {
                    backgroundInteraction = MutableInteractionSource()
                    composer.updateRememberedValue(backgroundInteraction)
                }
                var onBackgroundClick = composer.rememberedValue()
                if (onBackgroundClick === Composer.Empty) {
                    // Both the background tap and the back button go through StateToggleLambda on
                    // pageState, with tags 3 and 2.
                    onBackgroundClick = StateToggleLambda(3, pageState)
                    composer.updateRememberedValue(onBackgroundClick)
                }
                // A null indication means the background shows no ripple. The dedicated
                // interaction source keeps its press state separate from the pager's.
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(Color.b, RectangleShape)
                        .clickable(
                            interactionSource = backgroundInteraction as MutableInteractionSource,
                            indication = null,
                            onClick = onBackgroundClick as () -> Unit,
                        ),
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            var onBackClick = composer.rememberedValue()
                            if (onBackClick === Composer.Empty) {
                                onBackClick = StateToggleLambda(2, pageState)
                                composer.updateRememberedValue(onBackClick)
                            }
                            IconButton(
                                onClick = onBackClick as () -> Unit,
                                content = BackIconContent,
                            )
                            Spacer(modifier = Modifier.size(8.dp))
                            Text(
                                text = stringResource(R.string.label_back),
                                color = Color.d,
                                fontWeight = FontWeight.j,
                                style = AppTheme.typography.h3,
                            )
                        }
                        // initialPage is read only when the pager state is first remembered, so
                        // later changes to pageState do not move an existing pager.
                        val initialPage = pageState.intValue
                        // The page count provider is rebuilt when themes is a different list
                        // instance, and the pager reads its count through it.
                        val countChanged = composer.changedInstance(themes)
                        var pageCount = composer.rememberedValue()
                        if (countChanged || pageCount === Composer.Empty) {
                            pageCount = IndexCallbackLambda(2, themes)
                            composer.updateRememberedValue(pageCount)
                        }
                        val pagerState = rememberPagerState(
                            initialPage = initialPage,
                            pageCount = pageCount as () -> Int,
                        )
                        val contentPadding = PaddingValues(horizontal = 64.dp)
                        var pagerInteraction = composer.rememberedValue()
                        if (pagerInteraction === Composer.Empty) {
                            pagerInteraction = MutableInteractionSource()
                            composer.updateRememberedValue(pagerInteraction)
                        }
                        var onPagerClick = composer.rememberedValue()
                        if (onPagerClick === Composer.Empty) {
                            onPagerClick = EmptyClickLambda(14)
                            composer.updateRememberedValue(onPagerClick)
                        }
                        // Consumes clicks on the pager so they do not reach the background.
                        val pagerModifier = Modifier.clickable(
                            interactionSource = pagerInteraction as MutableInteractionSource,
                            indication = null,
                            onClick = onPagerClick as () -> Unit,
                        )
                        // The page content is remembered under its key and refreshed with the
                        // current themes on every run.
                        val pageContent = rememberComposableLambda(-1059659849, true, ThemePageContent(0, themes))
                        // The pager gets 64 dp horizontal content padding, so neighboring pages
                        // peek in at the sides, along with full-size pages, the remembered state
                        // and the click-consuming modifier. The numbers 3456 and 16368 are passed
                        // as they are.
                        ThemeHorizontalPager(
                            0f,
                            3456,
                            16368,
                            null,
                            null,
                            contentPadding,
                            composer,
                            PageSize.Fill,
                            pagerState,
                            pageContent,
                            null,
                            null,
                            pagerModifier,
                            null,
                            false,
                        )
                        // The 36 dp spacer leaves a gap between the pager and the bottom of the
                        // column.
                        Spacer(modifier = Modifier.size(36.dp))
                    }
                }
                if (Tracing.isEnabled) {
                    Tracing.traceEventEnd()
                }
            }

            // Kind 2: the reciter list, where p1 is the scaffold's inner padding.
            2 -> {
                val state = receiver as ChooseReciterUiState
                val onAction = captured as (Any?) -> Unit
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(innerPadding)) 4 else 2
                }
                // Skips under the same rule as kind 8; otherwise it lays out a full-width lazy
                // column padded by the scaffold.
                if (composer.shouldExecute((dirty and 0x13) != 0x12, dirty and 1)) {
                    if (Tracing.isEnabled) {
                        Tracing.trace(
                            "com.example.android.feature.settings.reciters.ChooseReciterScreen.<anonymous> (ChooseReciterScreen.kt:127)",
                        )
                    }
                    val modifier = Modifier.fillMaxWidth().padding(innerPadding)
                    // The content builder is keyed on state identity and onAction, and
                    // ListContentLambda with tag 12 receives both.
                    val changed = composer.changedInstance(state) or composer.changed(onAction)
                    var content = composer.rememberedValue()
                    if (changed || content === Composer.Empty) {
                        content = ListContentLambda(12, state, onAction)
                        composer.updateRememberedValue(content)
                    }
                    AppLazyColumn(
                        modifier,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        content as (Any?) -> Unit,
                        composer,
                        0,
                        510,
                    )
                    if (Tracing.isEnabled) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Kind 11: the label of a theme item's button.
            11 -> {
                val themeUiModel = receiver as ThemeUiModel
                val textColor = captured as State<Color>
                val composer = p2 as Composer
                val dirty = p3 as Int
                if (composer.shouldExecute((dirty and 0x11) != 0x10, dirty and 1)) {
                    if (Tracing.isEnabled) {
                        Tracing.trace(
                            "com.example.android.feature.settings.theme.store.ThemeItem.<anonymous>.<anonymous> (ThemeStoreScreen.kt:338)",
                        )
                    }
                    // The text is resolved during composition with the composer. textColor.value
                    // is read here, so a color change recomposes this body.
                    val text = themeUiModel.getButtonText(composer)
                    val color = textColor.value
                    Text(
                        text = text,
                        color = color,
                        fontWeight = FontWeight.j,
                        style = AppTheme.typography.button,
                    )
                    if (Tracing.isEnabled) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Kind 13: chips of recent searches, one clipped Surface for each string in the list.
            13 -> {
                val recent = receiver as List<String>
                val onSearch = captured as (Any?) -> Unit
                val composer = p2 as Composer
                val dirty = p3 as Int
                if (composer.shouldExecute((dirty and 0x11) != 0x10, dirty and 1)) {
                    if (Tracing.isEnabled) {
                        Tracing.trace(
                            "com.example.android.feature.book.chapters.components.RecentSearches.<anonymous>.<anonymous> (RecentSearches.kt:70)",
                        )
                    }
                    // Each chip remembers its click lambda in the next slot, so slots follow list
                    // position, and changed(item) rebuilds a chip's lambda when the string at that
                    // position changes.
                    for (item in recent) {
                        val clipped = Modifier.clip(RoundedCornerShape(12.dp))
                        val changed = composer.changed(onSearch) or composer.changed(item)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            // The click lambda with tag 26 carries onSearch and this chip's item.
                            onClick = ActionLambda(26, onSearch, item)
                            composer.updateRememberedValue(onClick)
                        }
                        // The clip comes before clickable, so the touch ripple is bounded by the
                        // 12 dp corners. The Surface draws the same shape with a 1 dp outline.
                        Surface(
                            modifier = clipped.clickable(onClick = onClick as () -> Unit),
                            shape = RoundedCornerShape(12.dp),
                            color = Color.h,
                            border = BorderStroke(1.dp, AppTheme.colors.outline),
                            content = rememberComposableLambda(-1626823916, true, SearchChipContent(item, 0)),
                        )
                    }
                    if (Tracing.isEnabled) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Kind 14: the web page screen. It shows either the web view with a loading indicator
            // or, when errors were recorded, a centered error message.
            14 -> {
                val webState = receiver as WebPageState
                val context = captured as Context
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(innerPadding)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 0x12, dirty and 1)) {
                    if (Tracing.isEnabled) {
                        Tracing.trace(
                            "com.example.android.feature.prayertime.RamadanPrayerTimeWebScreen.<anonymous> (RamadanPrayerTimeWebScreen.kt:47)",
                        )
                    }
                    // Any recorded error replaces the whole web view with the error text.
                    if (webState.errors.isEmpty()) {
                        composer.startReplaceGroup(-1614208533)
                        val modifier = Modifier.fillMaxSize().padding(innerPadding)
                        // A new client is created on every run of this body, because it is not
                        // remembered.
                        val client = DefaultWebViewClient()
                        // The setup lambda with tag 2 is keyed on the context instance and
                        // receives the web view after creation.
                        val changed = composer.changedInstance(context)
                        var onCreated = composer.rememberedValue()
                        if (changed || onCreated === Composer.Empty) {
                            onCreated = WebViewSetupLambda(context, 2)
                            composer.updateRememberedValue(onCreated)
                        }
                        WebContent(
                            webState,
                            modifier,
                            false,
                            null,
                            onCreated as (Any?) -> Unit,
                            null,
                            client,
                            null,
                            composer,
                            2097152,
                            428,
                        )
                        // Until the loading state is WebLoadFinished, a full-size progress
                        // indicator with the loading message is emitted after the web content.
                        if (webState.loadingState.value !is WebLoadFinished) {
                            composer.startReplaceGroup(-1612593402)
                            CircularProgress(
                                Modifier.fillMaxSize(),
                                0L,
                                0f,
                                stringResource(R.string.message_loading),
                                composer,
                                6,
                                6,
                            )
                        } else {
                            composer.startReplaceGroup(-1616342790)
                        }
                        composer.endReplaceGroup()
                        // The two endReplaceGroup calls close the inner loading group and then the
                        // outer no-error group, in that order.
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1612348967)
                        val modifier = b_2.q(Modifier.fillMaxSize(), 3)
                        Text(
                            text = stringResource(R.string.common_error_message),
                            modifier = modifier,
                            fontWeight = FontWeight.j,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.h2,
                        )
                        composer.endReplaceGroup()
                    }
                    if (Tracing.isEnabled) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Else branch: the calendar's today action in a row scope, reached by every kind
                // outside 0 to 24.
                val uiState = captured as CalendarUiState
                val onClick = receiver as () -> Unit
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    // Fills the row scope's change bits the same way as the other branches fill
                    // their first parameter.
                    dirty = dirty or if (composer.changed(rowScope)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 0x12, dirty and 1)) {
                    if (Tracing.isEnabled) {
                        Tracing.trace(
                            "com.example.android.feature.calendar.CalendarScreen.<anonymous>.<anonymous> (CalendarScreen.kt:135)",
                        )
                    }
                    // The today action fades in and out with showTodayAction. Its content lambda,
                    // with tag 7, is remembered under its key and carries onClick.
                    rowScope.AnimatedVisibility(
                        visible = uiState.showTodayAction,
                        enter = fadeIn(),
                        exit = fadeOut(),
                        content = rememberComposableLambda(1629271822, true, TitleContentLambda(7, onClick)),
                    )
                    if (Tracing.isEnabled) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
