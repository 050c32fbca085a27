/*
 * Packs many small two-argument callbacks into one class: each instance holds a case number and up
 * to three captured values, and invoke picks the branch for that case, casts the captured values
 * to the types that branch expects and runs it. Most branches take a composer as the first
 * argument and either forward to one screen function or emit layout nodes and buttons inline.
 * Other branches react to lifecycle events, index changes, tab row measurement, drag input or
 * scroll deltas. The constructors differ only in which argument lands in which slot, and two of
 * them fix the case number, so each construction must match the slot order its case reads.
 * Instances share no state apart from the captured holders, which some branches read and write.
 */
package app.adhan2

import adhan.AdhanRequestCallback
import adhan.PerAlarmConfig
import adhan.alarm.AdhanAlarmKt
import adhan.settings.AdhanRootSettingScreenKt
import android.content.Context
import androidx.lifecycle.Lifecycle
import app.actions.NavigateAction
import app.audio.EventScreenKt
import app.audio.RemoteConfigViewModel
import app.audio.SettingsViewModel
import app.book.audio.BookContentScreenKt
import app.content.CalculationMethod
import app.content.IndexedItem
import app.content.Telralor
import app.fonts.ColorSchemeLocal
import app.fonts.ColorScheme as ThemeColors
import app.downloadmanager.DownloadItem
import downloadmanager.DownloadManagerScreenKt
import app.location.LocationSettingScreenKt
import app.location.LocationSettingUiState
import app.mediacontrol.LibraryScreenKt
import app.mediacontrol.ListState
import app.mediacontrol.MediaSessionViewModel
import app.navigation3.NavigationState
import app.ui.components.SettingsLaunchAction
import app.playback.PlayerState
import app.quran.range.ShortcutBottomSheetKt
import app.result.Chapter
import app.screens.SectionScreenKt
import app.screens.SectionViewModel
import app.settings.text.TextSettingScreenKt
import app.settings.text.TextSettingViewModel
import app.designsystem.component.ObronixTopAppBar
import app.ui.theme.ThemeStoreScreenKt
import app.ui.theme.ThemeStoreSlot
import app.ui.theme.ThemeStoreUiState
import app.ui.theme.ThemeStoreViewModel
import ir.obronix.android.R
import telralor.TelralorOverviewHelper
import telralor.TelralorScreenKt
import presentation.AdhanSettingsViewModel
import y0.b4_2
import y0.g6_2
import y0.i7_2
import y0.l6_2
import y0.n6_2
import y0.o3
import f1.*

class ScreenLambda : Function2<Any?, Any?, Any?> {
    // Selects the branch of invoke. Values 0 to 28 each have their own case, and any other value
    // falls through to the else branch.
    @JvmField
    val caseIndex: Int
    // The three captured slots are untyped and each branch casts them to its own types. A value
    // stored in the wrong slot therefore fails with a ClassCastException only when invoke runs,
    // not when the object is built.
    @JvmField
    val capturedFirst: Any?
    @JvmField
    val capturedSecond: Any?
    @JvmField
    val capturedThird: Any?

    constructor(marker: Int, caseIndex: Int, first: Any?, second: Any?, third: Any?) {
        // Stores caseIndex and the three values in order, so first, second and third land in the
        // slots of the same names.
        this.caseIndex = caseIndex
        this.capturedFirst = first
        this.capturedSecond = second
        this.capturedThird = third
    }

    // Same slot mapping as the first constructor, with caseIndex given last and no marker
    // argument.
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.capturedFirst = first
        this.capturedSecond = second
        this.capturedThird = third
    }

    // Fixes the case at 13, whose branch reads capturedThird as the modifier, capturedFirst as the
    // value and capturedSecond as the content. The parameter order therefore does not match the
    // slot names.
    constructor(modifier: u1.q_2, value: x0.p0_2, content: n1.e_2, marker: Int) {
        this.caseIndex = 13
        this.capturedThird = modifier
        this.capturedFirst = value
        this.capturedSecond = content
    }

    // Puts the Function0 into capturedSecond and the Function into capturedFirst. This matches
    // branches such as 19, which reads capturedSecond as the progress provider and capturedFirst
    // as the seek callback.
    constructor(second: Function0<*>, first: Function<*>, third: Any?, marker: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.capturedSecond = second
        this.capturedFirst = first
        this.capturedThird = third
    }

    // Same slot mapping as the previous constructor, without marker and with first typed as Any?.
    // This is the layout read by cases such as 1, 8, 10, 12 and 23, which take a Function0 from
    // capturedSecond.
    constructor(second: Function0<*>, first: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.capturedSecond = second
        this.capturedFirst = first
        this.capturedThird = third
    }

    // Fixes the case at 21. onSelect goes to capturedThird and onDismiss to capturedSecond, the
    // slots that branch 21 casts to Function1 and Function0.
    constructor(method: CalculationMethod, onSelect: Function1<*, *>, onDismiss: Function0<*>, marker: Int) {
        this.caseIndex = 21
        this.capturedFirst = method
        this.capturedThird = onSelect
        this.capturedSecond = onDismiss
    }

    // Dispatches on caseIndex and casts the captured slots and arguments. Every branch returns
    // Unit except 26, which returns the result of rb.a_2.Q, and 27, which returns what scope.C
    // produces. Drawing branches read arg1 as the composer, while the lifecycle branches 3, 4 and
    // 20 read only arg2 as the event and ignore arg1.
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (caseIndex) {
            // Forwards the item, the click callback and the modifier to DashboardItemTile, like
            // the other one-call branches, with f1.z_2.G of a fixed number as the last argument.
            0 -> {
                val item = capturedFirst as DashboardItem
                val onItemClick = capturedSecond as Function0<Unit>
                val modifier = capturedThird as u1.q_2
                val composer = arg1 as f1.r_2
                HomeScreenKt.DashboardItemTile(item, onItemClick, modifier, composer, f1.z_2.G(1))
                return Unit
            }
            // Reads onRetryClick from capturedSecond and onBackClick from capturedFirst, so
            // whoever builds this case must store the two callbacks in that crossed order.
            1 -> {
                val onRetryClick = capturedSecond as Function0<Unit>
                val onBackClick = capturedFirst as Function0<Unit>
                val viewModel = capturedThird as RemoteConfigViewModel
                val composer = arg1 as f1.r_2
                EventScreenKt.eventScreen(onRetryClick, onBackClick, viewModel, composer, f1.z_2.G(1))
                return Unit
            }
            2 -> {
                val url = capturedFirst as String
                val onBackClick = capturedSecond as Function0<Unit>
                val settingsViewModel: SettingsViewModel = capturedThird as SettingsViewModel
                val composer = arg1 as f1.r_2
                EventScreenKt.generalWebViewScreen(url, onBackClick, settingsViewModel, composer, f1.z_2.G(1))
                return Unit
            }
            // Acts only on ON_RESUME while pendingNavigation is true, so each pending request
            // reports its permission result once.
            3 -> {
                val permissionState = capturedFirst as ma.a_2
                val onPermissionResult = capturedSecond as Function1<Boolean, Unit>
                val pendingNavigation = capturedThird as f1.a1_2<Boolean>
                val event = arg2 as Lifecycle.Event
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (pendingNavigation.value) {
                        // The flag is cleared before the callback runs, so a later resume does not
                        // report the same request again.
                        pendingNavigation.value = false
                        // Both branches call onPermissionResult with the outcome of ck.e_2.z on
                        // permissionState.b(). For example, a true outcome leads to
                        // onPermissionResult(true).
                        if (ck.e_2.z(permissionState.b())) {
                            onPermissionResult(true)
                        } else {
                            onPermissionResult(false)
                        }
                    }
                }
                return Unit
            }
            // Uses the same resume-and-flag pattern as case 3, but the reported value comes
            // straight from w3.b_2.R(context, null).
            4 -> {
                val onPermissionChecked = capturedFirst as Function1<Boolean, Unit>
                val context = capturedSecond as Context
                val pendingStorageNavigation = capturedThird as f1.a1_2<Boolean>
                val event = arg2 as Lifecycle.Event
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (pendingStorageNavigation.value) {
                        pendingStorageNavigation.value = false
                        onPermissionChecked(w3.b_2.R(context, null))
                    }
                }
                return Unit
            }
            // Draws a full-width card with the notification permission title and description
            // strings, then a nested group holding an open-settings button and a dismiss button.
            // When composer.O returns false, the whole body is replaced by composer.R().
            5 -> {
                val permissionState = capturedFirst as ma.a_2
                val context = capturedSecond as Context
                val showPermissionDialog = capturedThird as f1.a1_2<Boolean>
                val composer = arg1 as f1.r_2
                val changed = arg2 as Int
                // changed and 1 takes bit 0 of the flags, and (changed and 3) != 2 is false only
                // when the low two bits equal 2. For changed = 2 the call gets (0, false); for
                // changed = 3 it gets (1, true).
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e(
                            "com.example.app.feature.telralor.TelralorScreen.<anonymous>.<anonymous> (TelralorScreen.kt:312)"
                        )
                    }
                    val modifierCompanion = u1.n_2.a
                    val fullWidth = androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f)
                    // The same 16f goes both into l0.f_2.b inside the card modifier and into
                    // d0.i_2.g in cardPolicy, so changing it moves both. The 24f passed to d0.k.s
                    // is a separate value.
                    val spacing = 16f
                    val cardModifier = d0.k.s(
                        x.n_2.d(y1.g_2.b(fullWidth, l0.f_2.b(spacing)), rb.a_2.v(composer).c(), b2.q_2.b),
                        24f
                    )
                    val centerHorizontally = u1.d_2.n
                    val cardPolicy = d0.a0_2.a(d0.i_2.g(spacing), centerHorizontally, composer, 54)
                    val cardHash = f1.z_2.t(composer)
                    // Folds the Long from f1.z_2.t into an Int by xoring its high half into its
                    // low half. For example, 0x0000000500000003 gives 5 xor 3 = 6. Every node
                    // below repeats the same fold.
                    val cardKey = (cardHash xor (cardHash ushr 32)).toInt()
                    val cardLocals = composer.l()
                    val cardNodeModifier = wk.a_2.A(composer, cardModifier)
                    val nodeFactory = u2.l_2.b
                    // Node setup runs in a fixed order: composer.b0(), then
                    // composer.k(nodeFactory) when composer.S is true or composer.l0() otherwise,
                    // then policy, locals, key and modifier through f1.z_2.D. The nested buttons
                    // node below repeats it with the same u2.l_2 setters.
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = u2.l_2.f
                    f1.z_2.D(composer, cardPolicy, setMeasurePolicy)
                    val setLocals = u2.l_2.e
                    f1.z_2.D(composer, cardLocals, setLocals)
                    val setCompositeKey = u2.l_2.g
                    // The key step runs when composer.S is true or when composer.L() no longer
                    // equals cardKey, and is skipped otherwise.
                    if (composer.S || composer.L() != cardKey) {
                        kotlin.jvm.internal.k.z(cardKey, composer, cardKey, setCompositeKey)
                    }
                    val setModifier = u2.l_2.d
                    f1.z_2.D(composer, cardNodeModifier, setModifier)
                    val title = wk.a_2.J(R.string.label_notification_permission_title, composer)
                    // Derives the title style from rb.a_2.I(composer).b with j3.s_2.Bold passed
                    // in. The description below uses rb.a_2.I(composer).i unchanged.
                    val titleStyle = f3.n0_2.a(
                        rb.a_2.I(composer).b, 0L, 0L, j3.s_2.Bold, null, 0L, 0L, null, null, 16777211
                    )
                    i7_2.b(
                        title, null, 0L, 0L, null, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65022
                    )
                    val description = wk.a_2.J(R.string.label_notification_permission_description, composer)
                    val descriptionStyle = rb.a_2.I(composer).i
                    i7_2.b(
                        description, null, 0L, 0L, null, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0, null,
                        descriptionStyle, composer, 0, 0, 65022
                    )

                    val buttonsModifier = androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f)
                    val buttonsPolicy = d0.a0_2.a(d0.i_2.g(8f), u1.d_2.m, composer, 6)
                    val buttonsHash = f1.z_2.t(composer)
                    val buttonsKey = (buttonsHash xor (buttonsHash ushr 32)).toInt()
                    val buttonsLocals = composer.l()
                    val buttonsNodeModifier = wk.a_2.A(composer, buttonsModifier)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }

                    f1.z_2.D(composer, buttonsPolicy, setMeasurePolicy)
                    f1.z_2.D(composer, buttonsLocals, setLocals)
                    if (composer.S || composer.L() != buttonsKey) {
                        kotlin.jvm.internal.k.z(buttonsKey, composer, buttonsKey, setCompositeKey)
                    }
                    f1.z_2.D(composer, buttonsNodeModifier, setModifier)
                    val openSettingsModifier = androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f)
                    // Using or rather than || makes both composer.f(permissionState) and
                    // composer.h(context) run every time. The value from composer.L() is reused
                    // unless one of them is true or the value is the f1.m_2.a marker, in which
                    // case a new SettingsLaunchAction is built and passed to composer.i0.
                    val invalid = composer.f(permissionState) or composer.h(context)
                    var onOpenSettings = composer.L()
                    val empty = f1.m_2.a
                    if (invalid || onOpenSettings === empty) {
                        onOpenSettings = SettingsLaunchAction(permissionState, context, showPermissionDialog, 1)
                        composer.i0(onOpenSettings)
                    }
                    ck.e_2.c(
                        onOpenSettings as Function0<Unit>, openSettingsModifier, false, null, null, 0L, 0L, null,
                        TelralorScreenKt.permissionConfirmContent, composer, 100663344, 252
                    )

                    val dismissModifier = androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f)
                    val dismissContainerColor = rb.a_2.v(composer).d()
                    val dismissContentColor = rb.a_2.v(composer).i()
                    // The dismiss callback is built only when composer.L() returns the f1.m_2.a
                    // marker and is reused as is afterwards, because no change check precedes it.
                    var onDismiss = composer.L()
                    if (onDismiss === empty) {
                        onDismiss = StateLambda(showPermissionDialog, 29)
                        composer.i0(onDismiss)
                    }
                    ck.e_2.c(
                        onDismiss as Function0<Unit>, dismissModifier, false, null, null, dismissContainerColor,
                        dismissContentColor, null, TelralorScreenKt.permissionDismissContent, composer, 100663350, 156
                    )
                    if (kotlin.jvm.internal.k.D(composer, true, true)) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
            // Draws the delete confirmation content for one telralor: a bold title, a message that
            // names the telralor, and a delete and a cancel button in a nested group.
            6 -> {
                val telralor = capturedFirst as Telralor
                val onDelete = capturedSecond as Function1<Long, Unit>
                val showDeleteDialog = capturedThird as f1.a1_2<Boolean>
                val composer = arg1 as f1.r_2
                val changed = arg2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e(
                            "com.example.app.feature.telralor.TelralorOverviewScreen.<anonymous>.<anonymous>.<anonymous> (TelralorScreen.kt:1140)"
                        )
                    }
                    val dialogColor = rb.a_2.v(composer).c()
                    val dialogPadding = 20f
                    // dialogPadding (20f) is used both for the shape from l0.f_2.b and as the
                    // d0.k.s value applied to the background modifier.
                    val dialogShape = l0.f_2.b(dialogPadding)
                    val modifierCompanion = u1.n_2.a
                    val dialogModifier = d0.k.s(x.n_2.d(modifierCompanion, dialogColor, dialogShape), dialogPadding)
                    val centerHorizontally = u1.d_2.n
                    val dialogPolicy = d0.a0_2.a(d0.i_2.g(12f), centerHorizontally, composer, 54)
                    val dialogHash = f1.z_2.t(composer)
                    val dialogKey = (dialogHash xor (dialogHash ushr 32)).toInt()
                    val dialogLocals = composer.l()
                    val dialogNodeModifier = wk.a_2.A(composer, dialogModifier)
                    val nodeFactory = u2.l_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = u2.l_2.f
                    f1.z_2.D(composer, dialogPolicy, setMeasurePolicy)
                    val setLocals = u2.l_2.e
                    f1.z_2.D(composer, dialogLocals, setLocals)
                    val setCompositeKey = u2.l_2.g
                    if (composer.S || composer.L() != dialogKey) {
                        kotlin.jvm.internal.k.z(dialogKey, composer, dialogKey, setCompositeKey)
                    }
                    val setModifier = u2.l_2.d
                    f1.z_2.D(composer, dialogNodeModifier, setModifier)
                    val titleStyle = rb.a_2.I(composer).b
                    val bold = j3.s_2.Bold
                    i7_2.b(
                        "\u062d\u0630\u0641 \u062e\u062a\u0645 \u0642\u0631\u0622\u0646", null,
                        rb.a_2.v(composer).i(), 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 196614, 0, 65498
                    )
                    val messageModifier = d0.k.u(
                        androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f), 0.0f, 16f, 1
                    )
                    // The message is built as prefix, styled name, then suffix. The name is
                    // wrapped in double quotes, so a telralorName of Foo appears as "Foo".
                    val messageBuilder = f3.d_2()
                    messageBuilder.b("\u0622\u06cc\u0627 \u062e\u062a\u0645 \u0642\u0631\u0622\u0646 ")
                    // The telralor name is shown in a separate span style.
                    val nameStyleIndex = messageBuilder.g(
                        f3.f0_2(
                            0L, 0L, j3.s_2.d, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, 65531
                        )
                    )
                    // The finally block makes messageBuilder.d(nameStyleIndex) run after the name
                    // append, whether or not that append throws, before the suffix is added.
                    try {
                        messageBuilder.b("\"" + telralor.telralorName + "\"")
                    } finally {
                        messageBuilder.d(nameStyleIndex)
                    }
                    messageBuilder.b(" \u062d\u0630\u0641 \u0634\u0648\u062f\u061f")
                    // messageBuilder.h() is called only after all three appends, so the result
                    // holds the prefix, name and suffix.
                    val message = messageBuilder.h()
                    val messageStyle = rb.a_2.I(composer).i
                    i7_2.c(
                        message, messageModifier, rb.a_2.v(composer).h(), 0L, null, 0L, q3.k(5), 0L, 0, false,
                        0, 0, null, null, messageStyle, composer, 48, 130552
                    )
                    val buttonsModifier = androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f)
                    // The nested buttons use 4f in d0.i_2.g, against the 12f passed in
                    // dialogPolicy.
                    val buttonsPolicy = d0.a0_2.a(d0.i_2.g(4f), u1.d_2.m, composer, 6)
                    val buttonsHash = f1.z_2.t(composer)
                    val buttonsKey = (buttonsHash xor (buttonsHash ushr 32)).toInt()
                    val buttonsLocals = composer.l()
                    val buttonsNodeModifier = wk.a_2.A(composer, buttonsModifier)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    f1.z_2.D(composer, buttonsPolicy, setMeasurePolicy)
                    f1.z_2.D(composer, buttonsLocals, setLocals)
                    if (composer.S || composer.L() != buttonsKey) {
                        kotlin.jvm.internal.k.z(buttonsKey, composer, buttonsKey, setCompositeKey)
                    }
                    f1.z_2.D(composer, buttonsNodeModifier, setModifier)
                    val deleteModifier = androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f)
                    // The delete button takes explicit container and content colors from
                    // rb.a_2.v(composer).r() and c(), while cancel below passes Color.Unspecified
                    // as its container color.
                    val deleteContainerColor = rb.a_2.v(composer).r()
                    val deleteContentColor = rb.a_2.v(composer).c()
                    // The delete callback captures onDelete and telralor, so a change in either
                    // replaces the cached one.
                    val invalid = composer.f(onDelete) or composer.h(telralor)
                    var onConfirmDelete = composer.L()
                    val empty = f1.m_2.a
                    if (invalid || onConfirmDelete === empty) {
                        onConfirmDelete = TelralorOverviewHelper(onDelete, telralor, showDeleteDialog, 0)
                        composer.i0(onConfirmDelete)
                    }
                    ck.e_2.c(
                        onConfirmDelete as Function0<Unit>, deleteModifier, false, null, null,
                        deleteContainerColor, deleteContentColor, null, TelralorScreenKt.deleteConfirmContent,
                        composer, 100663344, 156
                    )
                    val cancelModifier = androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f)
                    val cancelContentColor = rb.a_2.v(composer).i()
                    val cancelContainerColor = androidx.compose.ui.graphics.Color.Unspecified
                    var onCancel = composer.L()
                    // The cancel callback is built only on the f1.m_2.a marker and then reused,
                    // because no change check precedes it.
                    if (onCancel === empty) {
                        onCancel = StateLambda(showDeleteDialog, 26)
                        composer.i0(onCancel)
                    }
                    ck.e_2.c(
                        onCancel as Function0<Unit>, cancelModifier, false, null, null, cancelContainerColor,
                        cancelContentColor, null, TelralorScreenKt.deleteDismissContent, composer, 100859958, 156
                    )
                    if (kotlin.jvm.internal.k.D(composer, true, true)) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
            // Forwards to TelralorReportScreen, reading onDeleteClick from capturedThird as a
            // two-argument function.
            7 -> {
                val telralor = capturedFirst as Telralor
                val onBackClick = capturedSecond as Function0<Unit>
                val onDeleteClick = capturedThird as Function2<Any?, Any?, Unit>
                val composer = arg1 as f1.r_2
                TelralorScreenKt.TelralorReportScreen(telralor, onBackClick, onDeleteClick, composer, f1.z_2.G(49))
                return Unit
            }
            // Lays out the library screen through b4_2.a with a transparent container. One slot
            // wraps ScreenContent(13, onBackClick) and the other wraps ScreenContentLambda(8,
            // uiState, onItemClick), each through n1.f_2.d with its own fixed key.
            8 -> {
                val onBackClick = capturedSecond as Function0<Unit>
                val uiState = capturedFirst as ListState
                val onItemClick = capturedThird as Function1<Any?, Unit>
                val composer = arg1 as f1.r_2
                val changed = arg2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e(
                            "com.example.app.feature.library.LibraryScreen.<anonymous> (LibraryScreen.kt:67)"
                        )
                    }
                    val containerColor = androidx.compose.ui.graphics.Color.Transparent
                    b4_2.a(
                        null, null, n1.f_2.d(-1538929280, ScreenContent(13, onBackClick), composer),
                        null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, containerColor, 0L,
                        n1.f_2.d(267779257, ScreenContentLambda(8, uiState, onItemClick), composer),
                        composer, 384, 12779520, 98299
                    )
                    // Here the final f1.t_2.d() depends only on f1.t_2.c(), with no
                    // kotlin.jvm.internal.k.D call, since this branch opens no node of its own
                    // through composer.b0().
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
            9 -> {
                val navigationState = capturedFirst as NavigationState
                val navigateAction = capturedSecond as NavigateAction
                val viewModel = capturedThird as MediaSessionViewModel
                val composer = arg1 as f1.r_2
                LibraryScreenKt.libraryScreenWithViewModel(navigationState, navigateAction, viewModel, composer, f1.z_2.G(1))
                return Unit
            }
            10 -> {
                val onBackClick = capturedSecond as Function0<Unit>
                val onOptionSelected = capturedFirst as Function1<Any?, Unit>
                val viewModel = capturedThird as TextSettingViewModel
                val composer = arg1 as f1.r_2
                TextSettingScreenKt.textSettingScreen(onBackClick, onOptionSelected, viewModel, composer, f1.z_2.G(1))
                return Unit
            }
            // Draws a box node holding the top app bar. While uiState.fetchState.localStatusBar is
            // false, it also shows an o3.c indicator at full width, aligned to the bottom center
            // and colored with the accent.
            11 -> {
                val modelDownloader = capturedSecond as Function0<Unit>
                val uiState = capturedFirst as ThemeStoreUiState
                val downloadingThemeIds = capturedThird as f1.a1_2<Set<String>>
                val composer = arg1 as f1.r_2
                val changed = arg2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("com.example.app.feature.settings.theme.store.ThemeStoreScreen.<anonymous>.<anonymous>.<anonymous> (ThemeStoreScreen.kt:200)")
                    }
                    val boxPolicy = d0.r_2.d(u1.d_2.a, false)
                    val boxHash = f1.z_2.t(composer)
                    val boxKey = (boxHash xor (boxHash ushr 32)).toInt()
                    val boxLocals = composer.l()
                    val modifierCompanion = u1.n_2.a
                    val boxNodeModifier = wk.a_2.A(composer, modifierCompanion)
                    val nodeFactory = u2.l_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    f1.z_2.D(composer, boxPolicy, u2.l_2.f)
                    f1.z_2.D(composer, boxLocals, u2.l_2.e)
                    val setCompositeKey = u2.l_2.g
                    if (composer.S || composer.L() != boxKey) {
                        kotlin.jvm.internal.k.z(boxKey, composer, boxKey, setCompositeKey)
                    }
                    f1.z_2.D(composer, boxNodeModifier, u2.l_2.d)

                    // The back action passed to the bar is modelDownloader from capturedSecond,
                    // and the extra slot is a ThemeStoreSlot built over downloadingThemeIds.
                    ObronixTopAppBar(
                        wk.a_2.J(R.string.label_themes, composer), 5, null,
                        rb.a_2.U(R.drawable.ic_back_navigation, 0, composer), "Back", 0.0f, modelDownloader,
                        n1.f_2.d(1270139943, ThemeStoreSlot(downloadingThemeIds, 0), composer),
                        composer, 12607488, 36
                    )
                    if (!uiState.fetchState.localStatusBar) {
                        composer.X(-1552836249)
                        val fullWidth = androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f)
                        val bottomCenter = u1.d_2.h
                        val indicatorModifier = d0.w_2.a.a(fullWidth, bottomCenter)
                        if (f1.t_2.c()) {
                            f1.t_2.e("com.example.app.core.designsystem.theme.AppTheme.<get-colors> (Theme.kt:131)")
                        }
                        // Reads the color scheme from ColorSchemeLocal.LocalColorScheme through
                        // composer.j and casts it to the aliased ThemeColors. Only colors.accent()
                        // is used, for the indicator.
                        val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                        if (f1.t_2.c()) {
                            f1.t_2.d()
                        }

                        o3.c(indicatorModifier, colors.accent(), 0L, composer, 0, 12)

                    } else {
                        composer.X(-1562379351)
                    }
                    // Both branches make exactly one composer.X call, each with its own key, so
                    // the composer.p(false) and composer.p(true) that follow run in the same order
                    // on either path.
                    composer.p(false)
                    composer.p(true)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
            12 -> {
                val onBackClick = capturedSecond as Function0<Unit>
                val onThemeSelected = capturedFirst as Function1<Any?, Unit>
                val viewModel = capturedThird as ThemeStoreViewModel
                val composer = arg1 as f1.r_2
                ThemeStoreScreenKt.ThemeStoreScreen(onBackClick, onThemeSelected, viewModel, composer, f1.z_2.G(1))
                return Unit
            }
            // Pairs with the constructor that fixes case 13 and forwards its three slots to
            // m0.u0_2.d.
            13 -> {
                val modifier = capturedThird as u1.q_2
                val value = capturedFirst as x0.p0_2
                val content = capturedSecond as n1.e_2
                val composer = arg1 as f1.r_2
                m0.u0_2.d(modifier, value, content, composer, f1.z_2.G(385))
                return Unit
            }
            14 -> {
                // Forwards holder, onClick and onDismiss unchanged to ck.b_2.d.
                val holder = capturedFirst as c1.z1_2
                val onClick = capturedSecond as Function0<Unit>
                val onDismiss = capturedThird as Function0<Unit>
                val composer = arg1 as f1.r_2
                ck.b_2.d(holder, onClick, onDismiss, composer, f1.z_2.G(49))
                return Unit
            }
            15 -> {
                // Forwards the per-alarm config and its two callbacks to PerAlarmConfigScreen.
                val config = capturedFirst as PerAlarmConfig
                val onBackClick = capturedSecond as Function0<Unit>
                val onConfigChange = capturedThird as Function1<Any?, Unit>
                val composer = arg1 as f1.r_2
                AdhanAlarmKt.PerAlarmConfigScreen(config, onBackClick, onConfigChange, composer, f1.z_2.G(1))
                return Unit
            }
            // Draws the chapter list with a full-width modifier whose first d0.k.w distance is 26f
            // and whose other three are 0.
            16 -> {
                val listState = capturedFirst as f0.z_2
                val chapter = capturedSecond as Chapter
                val onChapterClick = capturedThird as Function1<Any?, Unit>
                val composer = arg1 as f1.r_2
                val changed = arg2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("com.example.app.feature.book.chapters.shortcut.SurahsList.<anonymous>.<anonymous> (ShortcutBottomSheet.kt:378)")
                    }
                    val listModifier = d0.k.w(
                        androidx.compose.foundation.layout.b_2.c(u1.n_2.a, 1.0f), 26f, 0.0f, 0.0f, 0.0f, 14
                    )
                    // The list content is rebuilt through AdhanRequestCallback when chapter or
                    // onChapterClick reports a change, or when the stored value is the f1.m_2.a
                    // marker. Both checks always run because of or.
                    val invalid = composer.h(chapter) or composer.f(onChapterClick)
                    var listContent = composer.L()
                    if (invalid || listContent === f1.m_2.a) {
                        listContent = AdhanRequestCallback(1, chapter, onChapterClick)
                        composer.i0(listContent)
                    }

                    ck.b_2.b(
                        listModifier, listState, null, null, null, null, false, null,
                        listContent as Function1<Any?, Unit>, composer, 6, 508
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }

                } else {
                    composer.R()
                }
                return Unit
            }
            17 -> {
                val book = capturedFirst as Chapter
                // listState here holds an IndexedItem from capturedSecond and is passed to
                // surahsList as is.
                var listState = capturedSecond as IndexedItem
                val onJuzClick = capturedThird as Function1<Any?, Unit>
                val composer = arg1 as f1.r_2
                ShortcutBottomSheetKt.surahsList(book, listState, onJuzClick, composer, f1.z_2.G(1))
                return Unit
            }
            18 -> {
                val viewModel = capturedFirst as AdhanSettingsViewModel
                val onChatBotClick = capturedSecond as Function0<Unit>
                val onBackClick = capturedThird as Function0<Unit>
                val composer = arg1 as f1.r_2
                AdhanAlarmKt.AdhanSettingsScreen(viewModel, onChatBotClick, onBackClick, composer, f1.z_2.G(1))
                return Unit
            }
            19 -> {
                val progress = capturedSecond as Function0<Float>
                val onSeek = capturedFirst as Function1<Any?, Unit>
                val modifier = capturedThird as u1.q_2
                val composer = arg1 as f1.r_2
                BookContentScreenKt.AudioTimeline(progress, onSeek, modifier, composer, f1.z_2.G(1))
                return Unit
            }
            // Runs on every ON_RESUME with no pending flag and overwrites
            // pendingRestartAfterReturn each time, so the flag returns to false once either check
            // fails.
            20 -> {
                val permissionChecker: f1.y2_2<Boolean> = capturedFirst as f1.a1_2<Boolean>

                val context = capturedSecond as Context

                val pendingRestartAfterReturn = capturedThird as f1.a1_2<Boolean>
                val event = arg2 as Lifecycle.Event
                if (event == Lifecycle.Event.ON_RESUME) {
                    // && skips w3.b_2.R when permissionChecker.value is false. Only true and true
                    // make the flag true.
                    pendingRestartAfterReturn.value = permissionChecker.value && w3.b_2.R(context, null)
                }
                return Unit
            }
            21 -> {
                val method: CalculationMethod = this.capturedFirst as CalculationMethod
                val onSelect = this.capturedThird as Function1<Any?, Unit>
                val onDismiss = this.capturedSecond as Function0<Unit>
                val composer = arg1 as f1.r_2
                AdhanRootSettingScreenKt.AdhanCalculationMethodBottomSheet(
                    method, onSelect,
                    onDismiss, composer, f1.z_2.G(1)
                )
                return Unit
            }
            22 -> {
                val item = capturedFirst as DownloadItem
                val onPauseAllClick = capturedSecond as Function0<Unit>
                val onRetryAllClick = capturedThird as Function0<Unit>
                val composer = arg1 as f1.r_2
                DownloadManagerScreenKt.downloadManagerScreen(item, onPauseAllClick, onRetryAllClick, composer, f1.z_2.G(1))
                return Unit
            }
            23 -> {
                val onBackClick = capturedSecond as Function0<Unit>
                val navigateAction = capturedFirst as NavigateAction
                val viewModel = capturedThird as SectionViewModel
                val composer = arg1 as f1.r_2
                SectionScreenKt.sectionScreen(onBackClick, navigateAction, viewModel, composer, f1.z_2.G(1))
                return Unit
            }
            // Does nothing when selectedIndex.j() already equals newIndex. Otherwise it stores
            // Pair(index, wasActive) in pendingSelection and then stops the player if it is
            // active.
            24 -> {
                val player = capturedFirst as PlayerState
                val selectedIndex = capturedSecond as f1.g1_2
                val pendingSelection = capturedThird as f1.a1_2<Any?>
                val index = arg1 as Int
                val newIndex = arg2 as Int
                if (selectedIndex.j() != newIndex) {
                    // wasActive is read before player.stop(), so the pair keeps the state from
                    // before stopping. With selectedIndex at 2, newIndex 5, index 2 and an active
                    // player, pendingSelection becomes (2, true) and the player stops.
                    val wasActive = player.isActive()
                    pendingSelection.value = Pair(index, wasActive)
                    if (player.isActive()) {
                        player.stop()
                    }
                }
                return Unit
            }
            25 -> {
                val uiState = capturedFirst as LocationSettingUiState
                val permissionState = capturedSecond as ma.a_2
                val onAction = capturedThird as Function1<Any?, Unit>
                val composer = arg1 as f1.r_2
                LocationSettingScreenKt.locationSettingScreen(uiState, permissionState, onAction, composer, f1.z_2.G(1))
                return Unit
            }
            // Looks up both positions in anchors with gk.a0_2.Z and passes the results to
            // thresholds, whose result must be a y0.a2_2 or the cast throws. The returned value
            // comes only from rb.a_2.Q(from, to, 0.3f).
            26 -> {
                val thresholds = capturedSecond as Function2<Any?, Any?, Any?>
                val from = arg1 as Float
                val to = arg2 as Float
                val anchors = capturedFirst
                thresholds(gk.a0_2.Z(from, anchors as Map<Float, Any?>), gk.a0_2.Z(to, anchors as Map<Float, Any?>)) as y0.a2_2
                return rb.a_2.Q(from, to, 0.3f)
            }
            // Measures a row of equal-width tabs. Each tab gets the same width, the row takes the
            // height of the tallest tab, and placement is left to l6_2 with the placeables,
            // positions, indicator and divider.
            27 -> {
                val tabs = capturedFirst as n1.e_2
                val indicator = capturedSecond as Function2<Any?, Any?, Any?>
                val divider = capturedThird as n1.e_2
                val scope = arg1 as s2.z1_2
                val constraints = arg2 as r3.a_2
                val tabRowWidth = r3.a_2.h(constraints.a)
                val tabMeasurables = scope.i0(n6_2.Tabs, tabs)
                // tabCount must be above zero, because Int division by zero throws. With a width
                // of 1000 and 3 tabs, tabWidth is 333 and the remaining 1 goes to no tab.
                val tabCount = tabMeasurables.size
                // Every tab is measured with an equal share of the row width.
                val tabWidth = tabRowWidth / tabCount
                val placeables = ArrayList<s2.l1_2>(tabMeasurables.size)
                val measurableCount = tabMeasurables.size
                for (i in 0 until measurableCount) {
                    // Each tab is measured with tabWidth passed as both width arguments to
                    // r3.a_2.a, keeping constraints.a for the rest.
                    placeables.add(
                        (tabMeasurables[i] as s2.t0_2).y(r3.a_2.a(constraints.a, tabWidth, tabWidth, 0, 0, 12))
                    )
                }
                var tallest: s2.l1_2?
                if (placeables.isEmpty()) {
                    tallest = null
                } else {
                    // Keeps the first tab with the greatest height, because only a strictly taller
                    // one replaces it. Heights 40, 56, 56 select the second tab, with 56.
                    tallest = placeables[0]
                    var maxHeight = tallest.b
                    val lastIndex = ck.e_2.s(placeables)
                    var i = 1
                    // The loop covers indices 1 to lastIndex inclusive and is skipped when
                    // lastIndex is below 1, as with a single tab.
                    if (1 <= lastIndex) {
                        while (true) {
                            val candidate = placeables[i]
                            val height = candidate.b
                            if (maxHeight < height) {
                                tallest = candidate
                                maxHeight = height
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // An empty placeables list gives a row height of 0.
                val tabRowHeight = if (tallest != null) tallest.b else 0
                val tabPositions = ArrayList<g6_2>(tabCount)
                for (tabIndex in 0 until tabCount) {
                    // Each left edge is the value scope.I returns for tabWidth, times the tab
                    // index. If that value is 120, three tabs start at 0, 120 and 240, each 120
                    // wide.
                    tabPositions.add(g6_2(scope.I(tabWidth) * tabIndex, scope.I(tabWidth)))
                }
                val placementBlock = l6_2(
                    placeables, scope, indicator, tabWidth, constraints, tabRowHeight, divider,
                    tabPositions, tabRowWidth
                )
                // Reports tabRowWidth by tabRowHeight and hands placementBlock to scope.C together
                // with gk.t_2.a.
                return scope.C(tabRowWidth, tabRowHeight, gk.t_2.a, placementBlock)
            }
            28 -> {
                val node = capturedFirst as z.d0_2
                val lastPosition = capturedSecond as kotlin.jvm.internal.w_2
                val onDrag = capturedThird as eg.f_2
                val change = arg1 as o2.t_2
                val dragAmount = arg2 as a2.b_2
                // Reads the node position through u2.g_2.o(node).w(0L) on each event and compares
                // it with the one kept in lastPosition.a.
                val position = u2.g_2.o(node).w(0L)
                // When the node itself moved, shift the accumulated offset by the same distance.
                if (!a2.b_2.b(position, lastPosition.a)) {
                    val moved = a2.b_2.f(position, lastPosition.a)
                    node.x_3 = a2.b_2.g(node.x_3, moved)
                }
                // lastPosition is updated after the comparison on every call, so each event
                // compares against the position seen at the previous one.
                lastPosition.a = position
                // onDrag receives the offset after any shift. The drag amount is then sent to
                // node.u only when it is not null.
                kotlin.jvm.internal.l_2.c(onDrag, change, node.x_3)
                val channel = node.u
                if (channel != null) {
                    channel.o(z.m_2(dragAmount.a))
                }
                return Unit
            }
            else -> {
                // Covers every caseIndex outside 0 to 28. consumed.a keeps a running total across
                // calls, and each call forwards only value minus that total.
                val consumed = capturedFirst as kotlin.jvm.internal.u_2
                val scrollScope = capturedSecond as z.b2_2
                val scrollingLogic = capturedThird as z.z1_2
                val value = arg1 as Float
                // With value 30 and consumed.a at 10, the 20 not yet consumed passes through
                // scrollScope.d and h before reaching logic.c with logic.k and 1.
                val offset = scrollScope.h(scrollScope.d(value - consumed.a))
                val logic = scrollingLogic.a
                val delta = scrollScope.d(scrollScope.g(logic.c(logic.k, offset, 1)))
                // Adding delta makes the next call forward only what remains beyond the new total.
                consumed.a += delta
                return Unit
            }
        }
    }
}
