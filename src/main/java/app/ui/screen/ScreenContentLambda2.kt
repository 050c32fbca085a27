/*
 * Implements one two-argument function whose behaviour is picked by an integer kind fixed at
 * construction, so many screen bodies can share a single class. Each secondary constructor sets
 * the kind and stores its arguments in the six generic slots, sometimes in a different order from
 * its parameter list. invoke casts the slots back for that kind and either emits a screen piece
 * through the composer or, for kind 5, reacts to a lifecycle event. Most composing kinds first
 * check composer.O on the changed flags and call composer.R instead when it returns false. Slot
 * order and casts must be changed together, or invoke throws ClassCastException.
 */
package app.ui.screen

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.adhan2.ButtonContentLambda
import app.adhan2.InvokeThenUnit
import app.adhan2.ScreenContent
import app.adhan2.ScreenLambda
import app.adhan4.WizardScreen
import app.adhan4.WizardState
import app.book.audio.AudioServiceHelper
import app.book.audio.BookContentUiState
import app.book.audio.ChapterViewModelHolder
import app.content.BodyLambda
import app.content.ContentLambda
import app.designsystem.component.AppButton
import app.designsystem.component.ObronixTopAppBar as AppTopBar
import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal.LocalColorScheme as LocalAppColors
import app.list.NavigateUpLambda
import app.navigation.NavBackStack
import app.actions.NavigateAction
import app.search.ui.FavoriteSearchUiState
import app.search.ui.SearchTopBarLambda
import adhan.settings.AdhanRootSettingScreen
import app.settings.AdhanRootSettingUiState
import locationsearch.LocationSearchUiState
import app.ui.theme.ThemeStoreUiState
import ir.obronix.android.R
import ir.obronix.android.feature.book.content.AudioService
import kotlinx.coroutines.flow.update
import f1.*

/**
 * Lambda body that the screen composables share. The kind selects the body.
 */
class ScreenContentLambda2 private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?
) : (Any?, Any?) -> Any? {

    // Builds kind 5: wasPlayingBeforePause goes into third and context into fourth, the reverse of
    // the parameter order, and branch 5 reads them from those slots.
    constructor(
        uiState: f1.a1_2<BookContentUiState>,
        viewModel: ChapterViewModelHolder,
        context: Context,
        wasPlayingBeforePause: f1.a1_2<Boolean>,
        isServiceBound: f1.a1_2<Boolean>,
        serviceConnection: f1.a1_2<ServiceConnection>
    ) : this(5, uiState, viewModel, wasPlayingBeforePause, context, isServiceBound, serviceConnection)

    // Builds kind 4: buttonText is stored in fourth and title in fifth, swapped against the
    // parameter order, and branch 4 casts them back from those slots.
    constructor(
        message: String,
        onButtonClick: () -> Unit,
        linkText: String?,
        title: String,
        buttonText: String,
        onLinkClick: () -> Unit
    ) : this(4, message, onButtonClick, linkText, buttonText, title, onLinkClick)

    // Builds kind 2, storing the six arguments in parameter order; changed is not kept in any
    // slot.
    constructor(
        wizardState: WizardState,
        onExit: () -> Unit,
        onSetAzanSoundConfirmed: (Any?, Any?) -> Unit,
        onSnackbarChanged: (Any?) -> Unit,
        onRenewLocation: () -> Unit,
        onRetryLocation: () -> Unit,
        changed: Int
    ) : this(2, wizardState, onExit, onSetAzanSoundConfirmed, onSnackbarChanged, onRenewLocation, onRetryLocation)

    // Builds kind 0: showNotImplemented lands in fifth and currentBackStack in sixth, swapped
    // against the parameter order.
    constructor(
        selectedItems: r1.q_2<*>,
        onBack: () -> Unit,
        isSelectionMode: f1.a1_2<Boolean>,
        onSelectionModeChanged: (Boolean) -> Unit,
        currentBackStack: NavBackStack,
        showNotImplemented: f1.a1_2<Boolean>
    ) : this(0, selectedItems, onBack, isSelectionMode, onSelectionModeChanged, showNotImplemented, currentBackStack)

    // Generic entry where the caller picks the kind; each argument lands in the slot of the same
    // name, whatever the parameter order, and onBack always goes into second. Kinds 3, 7 and the
    // else branch have no dedicated constructor, so they can only be built here, and each reads
    // onBack from second.
    constructor(
        onBack: () -> Unit,
        first: Any?,
        third: Any?,
        fifth: Any?,
        fourth: Any?,
        sixth: Any?,
        kind: Int
    ) : this(kind, first, onBack, third, fourth, fifth, sixth)

    // Builds kind 6: navigate2RegionLevel goes into first and navigate2ClearActivity into second,
    // uiState into fourth and testAdhan into fifth; branch 6 undoes this order before the call.
    constructor(
        navigate2ClearActivity: () -> Unit,
        navigate2RegionLevel: () -> Unit,
        sound: () -> Unit,
        testAdhan: () -> Unit,
        uiState: AdhanRootSettingUiState,
        onExit: () -> Unit,
        changed: Int
    ) : this(6, navigate2RegionLevel, navigate2ClearActivity, sound, uiState, testAdhan, onExit)

    // Builds kind 1: expandedState is stored in third, onThemeClick in fourth and uiState in
    // fifth.
    constructor(
        topBarState: y0.d4,
        onBack: () -> Unit,
        uiState: ThemeStoreUiState,
        expandedState: f1.a1_2<*>,
        onThemeClick: (Any?) -> Unit,
        onThemeAction: (Any?) -> Unit
    ) : this(1, topBarState, onBack, expandedState, onThemeClick, uiState, onThemeAction)

    // p1 and p2 change meaning by kind: composing branches cast p1 to f1.r_2 and p2 to Int, while
    // kind 5 casts them to LifecycleOwner and Lifecycle.Event, so passing the wrong pair throws
    // ClassCastException.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Top bar of the favorite list screen
                val selectedItems = first as r1.q_2<*>
                val onBack = second as () -> Unit
                val isSelectionMode = third as f1.a1_2<Boolean>
                val onSelectionModeChanged = fourth as (Boolean) -> Unit
                val currentBackStack = sixth as NavBackStack
                val showNotImplemented = fifth as f1.a1_2<Boolean>
                val composer = p1 as f1.r_2
                val changed = p2 as Int
                // composer.O gets the low bit of changed and whether its low two bits differ from
                // 2; for example changed = 2 gives (0, false) and changed = 3 gives (1, true).
                // When it returns false the whole body is skipped and composer.R runs instead.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.list.favorite.FavoriteListScreen.<anonymous>.<anonymous> (FavoriteListScreen.kt:99)")
                    }
                    val title: String
                    // In selection mode the title formats selected_format with the current item
                    // count, so three selected items pass 3; composer.X and composer.p(false)
                    // bracket that branch, and the other branch is handled in one call to
                    // android.support.v4.media.d_2.w.
                    if (isSelectionMode.value) {
                        composer.X(-1960032958)
                        title = wk.a_2.K(R.string.selected_format, arrayOf<Any>(selectedItems.size), composer)
                        composer.p(false)
                    } else {
                        title = android.support.v4.media.d_2.w(composer, -1959908896, R.string.saved_list_screen, composer, false)
                    }
                    // The icon follows the same flag as the title: close while selecting, back
                    // arrow otherwise.
                    val navigationIcon = rb.a_2.U(
                        if (isSelectionMode.value) R.drawable.ic_close else R.drawable.ic_back_navigation,
                        0,
                        composer
                    )
                    val navigateUpDescription = wk.a_2.J(R.string.navigate_up, composer)
                    // The click handler is read back from composer.L and replaced only when onBack
                    // changed or the stored value is the f1.m_2.a marker; the new NavigateUpLambda
                    // is then saved with composer.i0, so a stable onBack keeps the same handler
                    // instance.
                    val onBackChanged = composer.f(onBack)
                    var onNavigationClick = composer.L()
                    if (onBackChanged || onNavigationClick === f1.m_2.a) {
                        onNavigationClick = NavigateUpLambda(onBack, isSelectionMode, 1)
                        composer.i0(onNavigationClick)
                    }
                    // The actions slot gets a ContentLambda holding the selection items, mode
                    // flag, back stack and showNotImplemented state.
                    AppTopBar(
                        title, 5, null, navigationIcon, navigateUpDescription, 0.0f, onNavigationClick as () -> Unit,
                        n1.f_2.d(
                            -1725473286,
                            ContentLambda(selectedItems, onSelectionModeChanged, currentBackStack, isSelectionMode, showNotImplemented),
                            composer
                        ),
                        composer, 12582912, 36
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
            1 -> {
                // Scaffold of the theme store screen
                val topBarState = first as y0.d4
                val onBack = second as () -> Unit
                val uiState = fifth as ThemeStoreUiState
                val expandedState = third as f1.a1_2<*>
                val onThemeClick = fourth as (Any?) -> Unit
                val onThemeAction = sixth as (Any?) -> Unit
                val composer = p1 as f1.r_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.theme.store.ThemeStoreScreen.<anonymous>.<anonymous> (ThemeStoreScreen.kt:197)")
                    }
                    // Top bar is ScreenContent with tag 11 and body is BodyLambda with tag 8, both
                    // wrapped by n1.f_2.d with fixed keys; the container colour is transparent.
                    y0.b4_2.a(
                        null, topBarState, n1.f_2.d(-149096013, ScreenContent(onBack, uiState, expandedState, 11), composer),
                        null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, androidx.compose.ui.graphics.Color.Transparent, 0L,
                        n1.f_2.d(-217044244, BodyLambda(uiState, onThemeClick, onThemeAction, 8), composer),
                        composer, 384, 12779520, 98297
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
            2 -> {
                // Wizard screen content
                val onSetAzanSoundConfirmed = third as (Any?, Any?) -> Unit
                val wizardState = first as WizardState
                val onSnackbarChanged = fourth as (Any?) -> Unit
                val onExit = second as () -> Unit
                val onRenewLocation = fifth as () -> Unit
                val onRetryLocation = sixth as () -> Unit
                val composer = p1 as f1.r_2
                // p2 is only cast; WizardScreen receives f1.z_2.G(1) as its flags, not a value
                // derived from p2.
                p2 as Int
                WizardScreen(
                    wizardState, onExit, onSetAzanSoundConfirmed, onSnackbarChanged, onRenewLocation, onRetryLocation,
                    composer, f1.z_2.G(1)
                )
            }
            3 -> {
                // Scaffold of the favorite search screen
                val onBack = second as () -> Unit
                // Kind 3 slots: queryState in first, onTab in third, onPrapicText in fourth,
                // searchUiState in fifth and onSearch in sixth.
                val queryState = first as z1.v_2
                val onTab = third as f1.a1_2<*>
                val searchUiState = fifth as FavoriteSearchUiState
                val onPrapicText = fourth as (Any?) -> Unit
                val onSearch = sixth as (Any?) -> Unit
                val composer = p1 as f1.r_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.list.search.FavoriteSearchScreen.<anonymous> (FavoriteSearchScreen.kt:89)")
                    }
                    val modifier = d0.k.o(u1.n_2.a)
                    val containerColor = androidx.compose.ui.graphics.Color.Transparent
                    // Same scaffold call as kind 1, but with a modifier from d0.k.o, the top bar
                    // in a different argument position and SearchTopBarLambda tag 0; the else
                    // branch uses tag 1 of the same lambda.
                    y0.b4_2.a(
                        modifier, null, n1.f_2.d(344782354, SearchTopBarLambda(onBack, queryState, onTab, 0), composer),
                        null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, containerColor, 0L,
                        n1.f_2.d(628862841, BodyLambda(searchUiState, onPrapicText, onSearch, 10), composer),
                        composer, 384, 12779520, 98298
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
            4 -> {
                // Error text with a button and an optional clickable link below it
                val message = first as String
                val onButtonClick = second as () -> Unit
                val linkText = third as String?
                val title = fifth as String
                val buttonText = fourth as String
                val onLinkClick = sixth as () -> Unit
                val composer = p1 as f1.r_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.component.ErrorTextButton.<anonymous>.<anonymous> (WarningText.kt:101)")
                    }
                    // The layout is built by hand: a column with 16 of padding and horizontally
                    // centred children, holding a row, then the message, the button and the
                    // optional link.
                    val centerHorizontally = u1.d_2.m
                    val modifierCompanion = u1.n_2.a
                    val paddedModifier = d0.k.s(modifierCompanion, 16f)
                    val columnMeasurePolicy = d0.a0_2.a(d0.i_2.c, centerHorizontally, composer, 48)
                    val columnKeyHash = f1.z_2.t(composer)
                    // Folds the 64-bit key hash into an Int by xoring its high half into the low
                    // half; for example 0x1_0000_0002 becomes 0x1_0000_0003, and toInt keeps 3.
                    val columnCompositeKeyHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnModifier = wk.a_2.A(composer, paddedModifier)
                    val nodeFactory = u2.l_2.b
                    composer.b0()
                    // When composer.S is true the node is created with nodeFactory, otherwise
                    // composer.l0 runs; the setters below then apply the measure policy, locals
                    // and modifier in that order.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = u2.l_2.f
                    f1.z_2.D(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setLocals = u2.l_2.e
                    f1.z_2.D(composer, columnLocals, setLocals)
                    val setKeyHash = u2.l_2.g
                    // The key hash is written only when composer.S is true or the value from
                    // composer.L differs from it, so an unchanged hash is not written again.
                    if (composer.S || composer.L() != columnCompositeKeyHash) {
                        kotlin.jvm.internal.k.z(columnCompositeKeyHash, composer, columnCompositeKeyHash, setKeyHash)
                    }
                    val setModifier = u2.l_2.d
                    f1.z_2.D(composer, columnModifier, setModifier)
                    val rowMeasurePolicy = d0.e2_2.a(d0.i_2.a, u1.d_2.j, composer, 0)
                    val rowKeyHash = f1.z_2.t(composer)
                    val rowCompositeKeyHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocals = composer.l()
                    val rowModifier = wk.a_2.A(composer, modifierCompanion)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    f1.z_2.D(composer, rowMeasurePolicy, setMeasurePolicy)
                    f1.z_2.D(composer, rowLocals, setLocals)
                    if (composer.S || composer.L() != rowCompositeKeyHash) {
                        kotlin.jvm.internal.k.z(rowCompositeKeyHash, composer, rowCompositeKeyHash, setKeyHash)
                    }
                    f1.z_2.D(composer, rowModifier, setModifier)
                    // The row holds the warning icon, an 8-wide spacer and the bold title;
                    // composer.p(true) then closes the row before the column continues.
                    y0.d2_2.a(rb.a_2.U(R.drawable.ic_warning, 0, composer), "", null, rb.a_2.v(composer).r(), composer, 48, 4)
                    d0.k.d(composer, androidx.compose.foundation.layout.b_2.o(modifierCompanion, 8f))
                    val titleStyle = rb.a_2.I(composer).h
                    y0.i7_2.b(
                        title, null, 0L, 0L, j3.s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 196608, 0, 65502
                    )
                    composer.p(true)
                    // Gaps of 5 before the message and 10 before the button; the message reuses
                    // the title style but with Normal weight, and that weight is reused for the
                    // link.
                    d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifierCompanion, 5f))
                    val messageStyle = rb.a_2.I(composer).h
                    val fontWeight = j3.s_2.Normal
                    y0.i7_2.b(
                        message, null, 0L, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle,
                        composer, 196608, 0, 65502
                    )
                    d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifierCompanion, 10f))
                    // Full-width button with 12-radius corners; its label is ButtonContentLambda
                    // with tag 1 holding buttonText.
                    val buttonModifier = androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f)
                    val cornerRadius = 12f
                    val buttonShape = l0.f_2.b(cornerRadius)
                    val contentColor = rb.a_2.v(composer).i()
                    AppButton(
                        onButtonClick, buttonModifier, false, null, buttonShape, rb.a_2.v(composer).c(), contentColor, null,
                        n1.f_2.d(-605011295, ButtonContentLambda(buttonText, 1), composer),
                        composer, 100663344, 140
                    )
                    // Both paths open a group with neighbouring keys and share the
                    // composer.p(false) after the if; only the non-null path emits the link.
                    if (linkText == null) {
                        composer.X(303351548)
                    } else {
                        composer.X(303351549)
                        val linkModifier = d0.k.w(
                            androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f), 0.0f, cornerRadius, 0.0f, 0.0f, 13
                        )
                        val rememberedSource = composer.L()
                        val empty = f1.m_2.a
                        // The interaction source is reused from composer.L unless the empty marker
                        // is found, in which case w3.a_2.b creates one.
                        val interactionSource = (if (rememberedSource === empty) w3.a_2.b(composer) else rememberedSource) as b0.k
                        val onLinkClickChanged = composer.f(onLinkClick)
                        var onClick = composer.L()
                        if (onLinkClickChanged || onClick === empty) {
                            // The link handler wraps onLinkClick in InvokeThenUnit tag 22 and is
                            // rebuilt and stored only when onLinkClick changed or nothing was
                            // stored.
                            onClick = InvokeThenUnit(22, onLinkClick)
                            composer.i0(onClick)
                        }
                        val clickableModifier = androidx.compose.foundation.c_2.a(
                            linkModifier, interactionSource, null, false, null, onClick as () -> Unit, 28
                        )
                        val linkStyle = rb.a_2.I(composer).l
                        // The link text is clickable through clickableModifier and uses style l
                        // with q3.k(3), unlike the title and message.
                        y0.i7_2.b(
                            linkText, clickableModifier, 0L, 0L, fontWeight, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0, null,
                            linkStyle, composer, 196608, 0, 64988
                        )
                    }
                    // The first call closes the link group opened by composer.X, the second closes
                    // the column.
                    composer.p(false)
                    composer.p(true)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
            5 -> {
                // Lifecycle observer that starts, binds and unbinds the audio service
                val uiState = first as f1.y2_2<BookContentUiState>
                val viewModel = second as ChapterViewModelHolder
                val context = fourth as Context
                val wasPlayingBeforePause = third as f1.a1_2<Boolean>
                val isServiceBound = fifth as f1.a1_2<Boolean>
                val serviceConnection = sixth as f1.y2_2<*>
                p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                val state = uiState.value
                // ON_PAUSE clears wasPlayingBeforePause and flips the playback timer to stopped
                // only if it was running.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    wasPlayingBeforePause.value = false
                    val timer = viewModel.playbackTimer
                    if (timer.isRunning) {
                        SystemClock.elapsedRealtime()
                        timer.isRunning = false
                    }
                } else if (event == Lifecycle.Event.ON_STOP) {
                    // Unbinding happens only while isServiceBound is true, so a second ON_STOP
                    // does nothing; afterwards the flag is cleared and viewModel.boundService is
                    // set to null.
                    if (isServiceBound.value) {
                        context.unbindService(serviceConnection.value as ServiceConnection)
                        isServiceBound.value = false
                        viewModel.boundService = null
                    }
                } else if (event == Lifecycle.Event.ON_START) {
                    // The resume request is cleared in uiStateFlow before the service starts, so a
                    // later ON_START with the updated state does not start it again. The intent
                    // carries the chapter id, juz and hizb flags, player index 0 and position 0L.
                    if (state.shouldResumeAudio) {
                        viewModel.uiStateFlow.update { it.copy(shouldResumeAudio = false) }
                        val intent = Intent(context, AudioService::class.java)
                        val chapterId = state.chapterId
                        val juzFlag = state.juzFlag
                        val hizbFlag = state.hizbFlag
                        intent.putExtra("chapter-id", chapterId)
                        intent.putExtra("player-index", 0)
                        intent.putExtra("player-position", 0L)
                        intent.putExtra("juz-flag", juzFlag as java.io.Serializable?)
                        intent.putExtra("hizb-flag", hizbFlag as java.io.Serializable?)
                        // On API 26 and above the start goes through n5.a_2.y; below that
                        // context.startService is called directly.
                        if (Build.VERSION.SDK_INT >= 26) {
                            n5.a_2.y(context, intent)
                        } else {
                            context.startService(intent)
                        }
                    }
                    // Binding is decided apart from the start above: it happens on any ON_START
                    // for which AudioServiceHelper.shouldBind returns true, with flag 1, which is
                    // Context.BIND_AUTO_CREATE.
                    if (AudioServiceHelper.shouldBind(context)) {
                        context.bindService(
                            Intent(context, AudioService::class.java),
                            serviceConnection.value as ServiceConnection,
                            1
                        )
                    }
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    // ON_RESUME marks the timer running only if it was stopped, mirroring
                    // ON_PAUSE.
                    val timer = viewModel.playbackTimer
                    if (!timer.isRunning) {
                        SystemClock.elapsedRealtime()
                        timer.isRunning = true
                    }
                } else if (event == Lifecycle.Event.ON_DESTROY && !viewModel.isReleased) {
                    // isReleased is checked again inside the lock on viewModel, so concurrent
                    // ON_DESTROY calls set it from false to true once.
                    synchronized(viewModel) {
                        if (!viewModel.isReleased) {
                            viewModel.isReleased = true
                        }
                    }
                }
            }
            6 -> {
                // Adhan root setting screen content
                val navigate2ClearActivity = second as () -> Unit
                val navigate2RegionLevel = first as () -> Unit
                val sound = third as () -> Unit
                val testAdhan = fifth as () -> Unit
                val uiState = fourth as AdhanRootSettingUiState
                val onExit = sixth as () -> Unit
                val composer = p1 as f1.r_2
                p2 as Int
                // navigate2ClearActivity comes from second and navigate2RegionLevel from first;
                // AdhanRootSettingScreen gets them in its own parameter order, with f1.z_2.G(1) as
                // its flags.
                AdhanRootSettingScreen(
                    navigate2ClearActivity, navigate2RegionLevel, sound, testAdhan, uiState, onExit,
                    composer, f1.z_2.G(1)
                )
            }
            7 -> {
                // Scaffold of the qibla finder screen
                val onBack = second as () -> Unit
                // Kind 7 slots: primaryState in first, navigateAction in third, qiblaState in
                // fourth, secondaryState in fifth and permissionState in sixth.
                val primaryState = first as y0.c3_2
                val navigateAction = third as NavigateAction
                val secondaryState = fifth as y0.c3_2
                val qiblaState = fourth as f1.y2_2<*>
                val permissionState = sixth as f1.y2_2<*>
                val composer = p1 as f1.r_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.qibla_finder.SytaRoScreen.<anonymous>.<anonymous> (SytaRoScreen.kt:248)")
                    }
                    // The top bar is ScreenLambda tag 21 around onBack; the scaffold background
                    // comes from the AppColors read through LocalAppColors.
                    val topBar = n1.f_2.d(-910239085, ScreenLambda(21, onBack), composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(LocalAppColors) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.b4_2.a(
                        null, null, topBar, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, colors.background, 0L,
                        n1.f_2.d(
                            -1527577734,
                            ContentLambda(primaryState, navigateAction, secondaryState, qiblaState, permissionState, 7),
                            composer
                        ),
                        composer, 384, 12582912, 98299
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
            else -> {
                // Scaffold of the location search screen
                val onBack = second as () -> Unit
                // Every kind other than 0 to 7 lands here; slots: queryState in first,
                // isSearchingFocused in third, onCurrent in fourth, uiState in fifth and onDone in
                // sixth.
                val queryState = first as z1.v_2
                val onCurrent = fourth as (Any?) -> Unit
                val isSearchingFocused = third as f1.a1_2<*>
                val onDone = sixth as (Any?) -> Unit
                val uiState = fifth as LocationSearchUiState
                val composer = p1 as f1.r_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.location.search.LocationSearchScreen.<anonymous> (LocationSearchScreen.kt:98)")
                    }
                    val modifier = d0.k.o(u1.n_2.a)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(LocalAppColors) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val containerColor = colors.background
                    y0.b4_2.a(
                        modifier, null, n1.f_2.d(-1197674287, SearchTopBarLambda(onBack, queryState, isSearchingFocused, 1), composer),
                        null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, containerColor, 0L,
                        n1.f_2.d(1096742602, ScreenContentLambda3(uiState, isSearchingFocused, onCurrent, onDone), composer),
                        composer, 384, 12582912, 98298
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
        }
        // Every kind returns Unit, including kind 5, whose arguments are a lifecycle owner and
        // event.
        return Unit
    }
}
