/*
 * Runs one of thirty behaviours picked by switchIndex, each working on the two values captured at
 * construction plus the two arguments passed to invoke. Most branches cast the first argument to
 * the composer. They either forward to a screen function with flags from f1.z_2.G(...), or take an
 * Int of change flags and wrap their body in the same guard: composer.O(...) decides whether the
 * body runs, otherwise composer.R() is called. Around that body, f1.t_2.e and f1.t_2.d are called
 * only when f1.t_2.c() is true. A few branches take other argument types instead: a lifecycle
 * event, a slot index with an object, a density with constraints, or a scroll Float. Every branch
 * returns Unit except the grid branch, which returns computed column sizes and positions.
 */
package app.adhan2

import adhan.ui.AdhanReminderScreen
import adhan.ui.AdhanReminderViewModel
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.FillElement
import androidx.lifecycle.Lifecycle
import app.common.IndexedLambda
import app.common.MessageWithAction
import app.content.Book
import app.content.BookTranslator
import app.content.Telralor
import app.data.lists.ChooseReciterViewModel
import app.designsystem.component.AppButton
import app.designsystem.component.ObronixTopAppBar as AppTopBar
import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal.LocalColorScheme as LocalAppColors
import app.library.BookItem
import composable.lambdas.MostUsedListScreen
import app.navigation.AppNavHost
import app.quran.queries.BottomNavigationState
import app.navigation.DestinationCallback
import app.quran.QuranScreenLambdas
import app.quran.QuranUiState
import app.reader.MostUsedListItemsUiState
import app.reciters.ChooseReciterScreen
import app.screens.BookChaptersScreenLambdas
import app.screens.BookChaptersUiState
import app.settings.social.CopyToClipboardAction
import app.settings.translators.ChooseTranslatorRoute
import app.settings.translators.ChooseTranslatorUiState
import app.settings.translators.TranslatorsViewModel
import app.compose.SoundSettingBottomSheet
import app.ui.themedetail.ThemeDetailRoute
import app.ui.themedetail.ThemeDetailViewModel
import app.web.UrlOverrideWebViewClient
import ir.obronix.android.worker.jobs.workers.delegatedData
import d0.e2_2
import f1.d2_2
import f1.g2_2
import f1.n2_2
import feature.update.UpdateInfo
import feature.update.UpdateSheet
import ir.obronix.android.R
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.ReceiveLocationWorker
import telralor.ReadingSegment
import telralor.ReadingSegmentItem
import telralor.ReminderValueCallback
import kotlin.jvm.internal.Ref
import messagebox.ui.MessageBoxScreen
import settings.theme.ThemeStatus
import settings.theme.ThemeUiModel
import y0.i7_2
import f1.*

/**
 * Shared lambda body: the switch index selects which captured block runs.
 */
class ScreenContentLambda3(
    @JvmField val switchIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : (Any?, Any?) -> Any? {

    // The third argument is ignored.
    constructor(firstCapture: Any?, secondCapture: Any?, flags: Int, switchIndex: Int) :
        this(switchIndex, firstCapture, secondCapture)

    // first and second mean different things in each branch, so a caller must pass exactly the
    // types that the branch for its switchIndex casts to. A mismatched type throws
    // ClassCastException at that cast.
    override fun invoke(first: Any?, second: Any?): Any? {
        // Every composer.L() result below is compared with nullValue. A stored value equal to it
        // means nothing is cached yet, so the branch builds a new lambda and stores it with
        // composer.i0.
        val nullValue = f1.m_2.a
        // unit is the starting receiver of each modifier chain below, such as d0.k.s(unit, ...)
        // and b_2.c(unit, 1.0f). It is also passed straight into customHomeMenu in branch 0.
        val unit = u1.n_2.a
        // Every branch except 12 returns this Kotlin Unit, so only the grid branch gives its
        // caller a usable value.
        val unit2 = Unit
        val capturedSecond = secondCapture
        val capturedFirst = firstCapture
        // Any index outside 0 to 28 falls to the else branch and is treated as the last-read card.
        // For example, 29 or -1 render that card when the captures fit, and otherwise throw at the
        // first cast.
        when (switchIndex) {
            0 -> {
                val list = capturedFirst as List<*>
                @Suppress("UNCHECKED_CAST")
                val onItemClick = capturedSecond as (Any?) -> Unit
                val composer = first as f1.r_2
                // second is not read here. The flags given to customHomeMenu come from
                // f1.z_2.G(1), and unit is passed between the composer and the list.
                customHomeMenu(f1.z_2.G(1), composer, list, unit, onItemClick)
                return unit2
            }
            1 -> {
                val uiState = capturedFirst as HomeUiState
                @Suppress("UNCHECKED_CAST")
                val onDismiss = capturedSecond as () -> Unit
                val composer = first as f1.r_2
                val changedFlags = second as Int
                // The guard passes bit 0 of changedFlags and whether the low two bits differ from
                // 2. For example, flags 2 give (0, false), flags 3 give (1, true) and flags 0 give
                // (0, true). The same guard recurs in branches 4, 5, 10, 11, 14, 18, 19, 21, 23,
                // 24 and else.
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Each f1.t_2.e call here is matched by the f1.t_2.d call after the body, and
                    // both sit behind f1.t_2.c(). If one of the pair is removed, the other should
                    // go with it.
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:613)")
                    }
                    // The message id goes to IntContentLambda with index 0, which n1.f_2.d wraps
                    // under a fixed key. onDismiss is the first argument to y0.b2_2.a.
                    val dialogMessageId = uiState.dialogMessageId
                    y0.b2_2.a(onDismiss, null, false, n1.f_2.d(777177283, IntContentLambda(dialogMessageId, 0), composer), composer, 24576, 14)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return unit2
            }
            2 -> {
                val viewModel = capturedFirst as HomeViewModel
                val locationPending = capturedSecond as f1.a1_2<*>
                val event = second as Lifecycle.Event
                // Work is scheduled only on ON_RESUME while the captured flag is true; any other
                // event, or a false flag, does nothing. value is cast to Boolean, so a non-Boolean
                // stored in locationPending throws here.
                if (event == Lifecycle.Event.ON_RESUME && (locationPending.value as Boolean)) {
                    // The flag is cleared before scheduling, so later resumes do not schedule
                    // again unless something sets it back to true.
                    locationPending.value = false
                    val workManager = viewModel.workManager
                    // The request is built for DelegatingWorker. Its input data, built from
                    // ReceiveLocationWorker's class, is stored in field e of request.b before
                    // request.c() produces the object handed to workManager.v.
                    val request: f9.j0_2 = f9.x_2(DelegatingWorker::class.java).b("LocationWorkName") as f9.x_2
                    val inputData = ReceiveLocationWorker::class.delegatedData()
                    (request.b as o9.r_2).e = inputData
                    // The same string "LocationWorkName" is passed both to b(...) above and to
                    // workManager.v together with 2, so both uses have to change together.
                    workManager.v("LocationWorkName", 2, request.c() as f9.y_2)
                }
                return unit2
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val onDismiss = capturedFirst as () -> Unit
                val translator = capturedSecond as BookTranslator
                val composer = first as f1.r_2
                // Like branches 0, 6, 7, 9, 13, 16, 17, 20, 22 and 25 to 28, this branch ignores
                // second and passes flags from f1.z_2.G instead.
                SoundSettingBottomSheet(onDismiss, translator, composer, f1.z_2.G(1))
                return unit2
            }
            4 -> {
                val appState = capturedFirst as BottomNavigationState
                val insets = capturedSecond as d0.w1_2
                val composer = first as f1.r_2
                val changedFlags = second as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.ui.ObronixApp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ObronixApp.kt:215)")
                    }
                    val navController = appState.navController
                    // Each of the three callbacks is reused from the composer unless
                    // composer.f(state) reports a change or nothing is stored yet; in that case a
                    // new bound reference to appState's method is stored with composer.i0. The
                    // L/i0 pairs run in a fixed order: back, then navigate, then deep link.
                    val stateChanged = composer.f(appState)
                    var cachedBack = composer.L()
                    val state: BottomNavigationState
                    // Both arms assign state = appState; only the else arm creates and stores the
                    // onBackClick reference.
                    if (!stateChanged && cachedBack != nullValue) {
                        state = appState
                    } else {
                        state = appState
                        val backReference = state::onBackClick
                        composer.i0(backReference)
                        cachedBack = backReference
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onBack = cachedBack as () -> Unit
                    val navigateChanged = composer.f(state)
                    var cachedNavigate = composer.L()
                    if (navigateChanged || cachedNavigate == nullValue) {
                        val navigateReference = state::navigate
                        composer.i0(navigateReference)
                        cachedNavigate = navigateReference
                    }
                    @Suppress("UNCHECKED_CAST")
                    val navigate = cachedNavigate as (Any?, Any?) -> Unit
                    val deepLinkChanged = composer.f(state)
                    var cachedDeepLink = composer.L()
                    if (deepLinkChanged || cachedDeepLink == nullValue) {
                        val deepLinkReference = state::navigateToDeepLink
                        composer.i0(deepLinkReference)
                        cachedDeepLink = deepLinkReference
                    }
                    @Suppress("UNCHECKED_CAST")
                    val openDeepLink = cachedDeepLink as (Any?) -> Unit
                    val hostState = state.hostState
                    val destinations = state.topLevelDestinations
                    // Routes are copied from topLevelDestinations in their order, so AppNavHost
                    // sees them in that same order. An empty destination list gives an empty route
                    // list.
                    val list = ArrayList<Any?>(gk.o_2.T(destinations, 10))
                    for (destination in destinations) {
                        list.add(destination.route)
                    }
                    // The insets are applied twice, first through d0.k.r on unit and then through
                    // d0.k.j on that result.
                    val modifier = d0.k.j(d0.k.r(unit, insets), insets)
                    // The cached references are passed in the order navigate, openDeepLink,
                    // onBack, each cast above to the function shape used at its position.
                    AppNavHost(navController, list, navigate, openDeepLink, onBack, hostState, modifier, null, composer, 0)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return unit2
            }
            5 -> {
                val webViewState = capturedFirst as na.w_2
                val client = capturedSecond as UrlOverrideWebViewClient
                val composer = first as f1.r_2
                val changedFlags = second as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.home.banners.event.GeneralWebViewScreen.<anonymous> (GeneralWebViewScreen.kt:171)")
                    }
                    val fillModifier: FillElement = androidx.compose.foundation.layout.b_2.c
                    var cachedOnCreated = composer.L()
                    // This cached value has no captured input to compare, so it is created only
                    // when nothing is stored. IndexedLambda(19) is built once and reused on later
                    // passes.
                    if (cachedOnCreated == nullValue) {
                        cachedOnCreated = IndexedLambda(19)
                        composer.i0(cachedOnCreated)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCreated = cachedOnCreated as (Any?) -> Unit
                    val clientDefaults = na.b_2.c
                    // The captured web view state is the first argument and the client the
                    // seventh, with the fill modifier and true between them; onCreated is the
                    // fifth.
                    na.s_2.b(webViewState, fillModifier, true, null, onCreated, null, client, null, composer, 2122160, 424)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return unit2
            }
            6 -> {
                val viewModel = capturedFirst as ChooseReciterViewModel
                @Suppress("UNCHECKED_CAST")
                val onBack = capturedSecond as () -> Unit
                val composer = first as f1.r_2
                // Flags here come from f1.z_2.G(49), unlike the G(1) used by most forwarding
                // branches; branch 28 also uses 49.
                ChooseReciterScreen(viewModel, onBack, composer, f1.z_2.G(49))
                return unit2
            }
            7 -> {
                val viewModel = capturedFirst as AdhanReminderViewModel
                @Suppress("UNCHECKED_CAST")
                val onBack = capturedSecond as () -> Unit
                val composer = first as f1.r_2
                AdhanReminderScreen(viewModel, onBack, composer, f1.z_2.G(1))
                return unit2
            }
            8 -> {
                val dispatcher = capturedFirst as dd.c0_2
                val slotWriter = capturedSecond as n2_2
                val slotIndex = first as Int
                // The slot object is sorted by type in this order. f1.j_2 goes to dispatcher.f
                // cast to h1.e_2, and g2_2 is skipped. d2_2 and f1.u1_2 are first written at
                // slotIndex through f1.s_2.n; after that, d2_2 is passed to dispatcher.f and u1_2
                // gets its own d(). Any other type is ignored.
                if (second is f1.j_2) {
                    (dispatcher.f as h1.e_2).b(second)
                } else if (second !is g2_2) {
                    if (second is d2_2) {
                        f1.s_2.n(slotWriter, slotIndex, second)
                        dispatcher.f(second)
                    } else if (second is f1.u1_2) {
                        f1.s_2.n(slotWriter, slotIndex, second)
                        second.d()
                    }
                }
                return unit2
            }
            9 -> {
                val segment = capturedFirst as ReadingSegment
                @Suppress("UNCHECKED_CAST")
                val onSegmentClick = capturedSecond as (Any?) -> Unit
                val composer = first as f1.r_2
                ReadingSegmentItem(segment, onSegmentClick, composer, f1.z_2.G(1))
                return unit2
            }
            10 -> {
                val telralor = capturedFirst as Telralor
                @Suppress("UNCHECKED_CAST")
                val onBack = capturedSecond as () -> Unit
                val composer = first as f1.r_2
                val changedFlags = second as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.telralor.TelralorReportScreen.<anonymous> (TelralorScreen.kt:1284)")
                    }
                    // The title is the report title resource, a single space and telralor.title,
                    // joined by w3.a_2.e. The literal "Back" and the back icon go with the onBack
                    // action.
                    AppTopBar(w3.a_2.e(wk.a_2.J(R.string.telralor_report_title, composer), " ", telralor.title), 5, null, rb.a_2.U(R.drawable.ic_back_navigation, 0, composer), "Back", 0.0f, onBack, null, composer, 24576, 164)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return unit2
            }
            11 -> {
                val clipboard = capturedFirst as v2.e1_2
                val context = capturedSecond as Context
                val composer = first as f1.r_2
                val changedFlags = second as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.social.ChannelsSocialScreen.<anonymous>.<anonymous>.<anonymous> (ChannelsSocialScreen.kt:137)")
                    }
                    val clipped = y1.g_2.b(unit, rb.a_2.E(composer).small)
                    // The click action is rebuilt when either the clipboard or the context
                    // changes. Kotlin's or does not short-circuit, so both composer.h checks
                    // always run; switching to || would skip the second check whenever the first
                    // is true.
                    val inputsChanged = composer.h(clipboard) or composer.h(context)
                    var cachedOnClick = composer.L()
                    if (inputsChanged || cachedOnClick == nullValue) {
                        cachedOnClick = CopyToClipboardAction(clipboard, context, 0)
                        composer.i0(cachedOnClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val handleModifier = d0.k.s(androidx.compose.foundation.c_2.b(clipped, false, null, null, cachedOnClick as () -> Unit, 15), 8f)
                    val textStyle = rb.a_2.I(composer).body
                    // The shown handle is the fixed literal, not a value read from the clipboard
                    // or context; its colour is the theme's primary.
                    i7_2.b("@sample_channel", handleModifier, rb.a_2.v(composer).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65528)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return unit2
            }
            12 -> {
                // Splits the available width evenly across the fixed column count; leftover pixels go to the first columns.
                val cells = capturedFirst as g0.a_2
                val arrangement = capturedSecond as d0.f_2
                val density = first as r3.c_2
                val constraints = second as r3.a_2
                // When the maximum width equals Int.MAX_VALUE, c0.b_2.a is called with the message
                // before any width arithmetic.
                if (r3.a_2.h(constraints.a) == Int.MAX_VALUE) {
                    c0.b_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val maxWidth = r3.a_2.h(constraints.a)
                // density.Z converts the arrangement's spacing to the whole-pixel gap subtracted
                // between columns.
                val spacing = density.Z(arrangement.b())
                val columnCount = cells.a
                // The columnCount - 1 gaps are removed before dividing. For example, maxWidth
                // 1000, spacing 10 and 3 columns give 980 available, baseWidth 326 and remainder
                // 2. cells.a is the divisor, so it must be at least 1.
                val availableWidth = maxWidth - (columnCount - 1) * spacing
                val baseWidth = availableWidth / columnCount
                val remainder = availableWidth % columnCount
                val list = ArrayList<Int>(columnCount)
                for (column in 0 until columnCount) {
                    // Continuing the example, the sizes are 327, 327 and 326, which sum back to
                    // 980. A remainder of 0 gives equal widths.
                    list.add((if (column < remainder) 1 else 0) + baseWidth)
                }
                val sizes = gk.n_2.I0(list)
                val positions = IntArray(sizes.size)
                // positions starts as zeros and arrangement.l fills it in place for a
                // left-to-right layout across the full maxWidth. sizes and positions are then
                // returned together as this branch's result.
                arrangement.l(density, maxWidth, sizes, r3.m_2.Ltr, positions)
                return g0.r_2(sizes, positions)
            }
            13 -> {
                val book = capturedFirst as Book
                @Suppress("UNCHECKED_CAST")
                val onBookClick = capturedSecond as (Any?) -> Unit
                val composer = first as f1.r_2
                BookItem(book, onBookClick, composer, f1.z_2.G(1))
                return unit2
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val onBack = capturedFirst as () -> Unit
                val heightState = capturedSecond as f1.g1_2
                val composer = first as f1.r_2
                val changedFlags = second as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.text.TextSettingScreen.<anonymous> (TextSettingScreen.kt:212)")
                    }
                    val title = wk.a_2.J(R.string.label_text, composer)
                    val backIcon = rb.a_2.U(R.drawable.ic_back_navigation, 0, composer)
                    var cachedOnPositioned = composer.L()
                    if (cachedOnPositioned == nullValue) {
                        // The callback built from index 6 and heightState has no other input, so
                        // it is created once. It is passed with unit to s2.b0_2.k, and that
                        // modifier becomes the top bar's third argument.
                        cachedOnPositioned = ReminderValueCallback(6, heightState)
                        composer.i0(cachedOnPositioned)
                    }
                    @Suppress("UNCHECKED_CAST")
                    AppTopBar(title, 5, s2.b0_2.k(unit, cachedOnPositioned as (Any?) -> Unit), backIcon, "Back", 0.0f, onBack, null, composer, 24960, 160)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return unit2
            }
            15 -> {
                val consumed = capturedFirst as Ref.FloatRef
                val scrollScope = capturedSecond as f0.w_2
                // first must be a Float here. It is a running value, not an increment.
                val value = first as Float
                // consumed holds the total already applied, so only the new part is requested. For
                // example, consumed 30 and value 50 give delta 20.
                val delta = value - consumed.element
                val applied = scrollScope.b.a(delta)
                // Only the amount that scrollScope.b.a returns is added. If it returns 12 of that
                // 20, consumed becomes 42, and the next call asks for value minus 42.
                consumed.element += applied
                return unit2
            }
            16 -> {
                val title = capturedFirst as String
                val callback = capturedSecond as DestinationCallback
                val composer = first as f1.r_2
                MostUsedListScreen(title, callback, composer, f1.z_2.G(1))
                return unit2
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val onBack = capturedFirst as () -> Unit
                val viewModel = capturedSecond as ThemeDetailViewModel
                val composer = first as f1.r_2
                ThemeDetailRoute(onBack, viewModel, composer, f1.z_2.G(1))
                return unit2
            }
            18 -> {
                val theme = capturedFirst as ThemeUiModel
                @Suppress("UNCHECKED_CAST")
                val onApply = capturedSecond as () -> Unit
                val composer = first as f1.r_2
                val changedFlags = second as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.theme.detail.ThemeDetailScreen.<anonymous>.<anonymous> (ThemeDetailScreen.kt:125)")
                    }
                    val fillWidth = androidx.compose.foundation.layout.b_2.c(unit, 1.0f)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    // The colours are read from LocalAppColors inside their own trace bracket, and
                    // colors.background fills the area behind the button.
                    val colors = composer.j(LocalAppColors) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val boxModifier = d0.k.t(x.n_2.d(fillWidth, colors.background, b2.q_2.b), 16f, 12f)
                    val measurePolicy = d0.r_2.d(u1.d_2.a, false)
                    val keyHash = f1.z_2.t(composer)
                    // The key from f1.z_2.t is folded to an Int by xor-ing its high 32 bits into
                    // its low 32 bits. For example, 0x1_0000_0002 gives 3.
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = wk.a_2.A(composer, boxModifier)
                    val nodeFactory = u2.l_2.b
                    // These node steps must stay in this order. First composer.b0(). Then
                    // composer.k(nodeFactory) when composer.S is true, or composer.l0() otherwise.
                    // Then measure policy, locals, composite key and modifier through f1.z_2.D.
                    // Then the children, and finally composer.p(true) further down.
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    f1.z_2.D(composer, measurePolicy, u2.l_2.f)
                    f1.z_2.D(composer, localMap, u2.l_2.e)
                    val setCompositeKey = u2.l_2.g
                    // The composite key is written only while composer.S is true or when
                    // composer.L() returns a different value, so an unchanged key is not set
                    // again.
                    if (composer.S || composer.L() != compositeKey) {
                        kotlin.jvm.internal.k.z(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    f1.z_2.D(composer, materialized, u2.l_2.d)
                    val buttonModifier = androidx.compose.foundation.layout.b_2.c(unit, 1.0f)
                    val buttonColor = theme.buttonColor(composer)
                    // The third argument to AppButton is true only when theme.status is not USED.
                    // The button's content is ObjectContentLambda(3, theme), wrapped under a fixed
                    // key.
                    AppButton(onApply, buttonModifier, theme.status != ThemeStatus.USED, null, null, buttonColor, 0L, null, n1.f_2.d(60876790, ObjectContentLambda(3, theme), composer), composer, 100663344, 216)
                    // This p(true) pairs with the b0() above and comes after AppButton, so the
                    // button is emitted between them.
                    composer.p(true)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return unit2
            }
            19 -> {
                val uiState = capturedFirst as MostUsedListItemsUiState
                @Suppress("UNCHECKED_CAST")
                val onBack = capturedSecond as () -> Unit
                val composer = first as f1.r_2
                val changedFlags = second as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.list.items.MostUsedListItemsScreen.<anonymous> (MostUsedListItemsScreen.kt:75)")
                    }
                    // The content description comes from the navigate_up string resource, whereas
                    // branches 10, 14 and 21 pass the literal "Back".
                    AppTopBar(uiState.title, 5, null, rb.a_2.U(R.drawable.ic_back_navigation, 0, composer), wk.a_2.J(R.string.navigate_up, composer), 0.0f, onBack, null, composer, 0, 164)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return unit2
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val onBack = capturedFirst as () -> Unit
                val viewModel = capturedSecond as TranslatorsViewModel
                val composer = first as f1.r_2
                ChooseTranslatorRoute(onBack, viewModel, composer, f1.z_2.G(1))
                return unit2
            }
            21 -> {
                val uiState = capturedFirst as ChooseTranslatorUiState
                @Suppress("UNCHECKED_CAST")
                val onBack = capturedSecond as () -> Unit
                val composer = first as f1.r_2
                val changedFlags = second as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.translators.ChooseTranslatorScreen.<anonymous> (ChooseTranslatorScreen.kt:92)")
                    }
                    // The title is formatted from book_translation_format with uiState.bookName as
                    // its only argument.
                    AppTopBar(wk.a_2.K(R.string.book_translation_format, arrayOf<Any?>(uiState.bookName), composer), 5, null, rb.a_2.U(R.drawable.ic_back_navigation, 0, composer), "Back", 0.0f, onBack, null, composer, 24576, 164)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return unit2
            }
            22 -> {
                val updateInfo = capturedFirst as UpdateInfo
                @Suppress("UNCHECKED_CAST")
                val onDismiss = capturedSecond as () -> Unit
                val composer = first as f1.r_2
                UpdateSheet(updateInfo, onDismiss, composer, f1.z_2.G(1))
                return unit2
            }
            23 -> {
                val icon = capturedFirst as g2.a_2?
                val contentDescription = capturedSecond as String?
                val composer = first as f1.r_2
                val changedFlags = second as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.component.ObronixTopAppBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TopAppbar.kt:65)")
                    }
                    // The icon is drawn only when it is present, tinted with the theme's primary
                    // colour. Both arms open a group with composer.X using different fixed keys,
                    // and both share the composer.p(false) below.
                    if (icon != null) {
                        composer.X(-397438769)
                        if (f1.t_2.c()) {
                            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                        }
                        val colors = composer.j(LocalAppColors) as AppColors
                        if (f1.t_2.c()) {
                            f1.t_2.d()
                        }
                        y0.d2_2.a(icon, contentDescription, null, colors.primary, composer, 0, 4)
                    } else {
                        composer.X(-400187787)
                    }
                    composer.p(false)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return unit2
            }
            24 -> {
                val uiState = capturedFirst as BookChaptersUiState
                val onContinueReading = capturedSecond as uk.g_2<*, *, *, *, *>
                val composer = first as f1.r_2
                val changedFlags = second as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.chapters.BookChaptersScreen.<anonymous> (BookChaptersScreen.kt:131)")
                    }
                    val lastRead = uiState.lastRead
                    // With no lastRead, nothing is drawn. Only composer.X runs with its own key,
                    // and the composer.p(false) after this if/else pairs with it.
                    if (lastRead == null) {
                        composer.X(-1765008743)
                    } else {
                        val verse = lastRead.verse
                        composer.X(-1765008742)
                        val background = x.n_2.d(androidx.compose.foundation.layout.b_2.c(unit, 1.0f), rb.a_2.v(composer).surface, b2.q_2.b)
                        val padding = 4f
                        val rowModifier = d0.k.t(background, 12f, padding)
                        // The row holds a weighted column with the title and verse, followed by
                        // the resume button. The row and the column each repeat the b0, k-or-l0, D
                        // and p(true) sequence from branch 18.
                        val rowPolicy = e2_2.a(d0.i_2.f, u1.d_2.k, composer, 54)
                        val keyHash = f1.z_2.t(composer)
                        val rowKey = (keyHash xor (keyHash ushr 32)).toInt()
                        val rowLocals = composer.l()
                        val rowMaterialized = wk.a_2.A(composer, rowModifier)
                        val nodeFactory = u2.l_2.b
                        composer.b0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.l0()
                        }
                        val setMeasurePolicy = u2.l_2.f
                        f1.z_2.D(composer, rowPolicy, setMeasurePolicy)
                        val setLocals = u2.l_2.e
                        f1.z_2.D(composer, rowLocals, setLocals)
                        val setCompositeKey = u2.l_2.g
                        if (composer.S || composer.L() != rowKey) {
                            kotlin.jvm.internal.k.z(rowKey, composer, rowKey, setCompositeKey)
                        }
                        val setModifier = u2.l_2.d
                        f1.z_2.D(composer, rowMaterialized, setModifier)
                        if (!(1.0f > 0.0)) {
                            e0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weight = d0.n1_2(1.0f, true)
                        val columnPolicy = d0.a0_2.a(d0.i_2.c, u1.d_2.m, composer, 0)
                        val columnKeyHash = f1.z_2.t(composer)
                        val columnKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                        val columnLocals = composer.l()
                        // The column's modifier is only the weight value, and its policy comes
                        // from d0.a0_2.a with flag 0 rather than the 54 used for the row.
                        val columnMaterialized = wk.a_2.A(composer, weight)
                        composer.b0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.l0()
                        }
                        f1.z_2.D(composer, columnPolicy, setMeasurePolicy)
                        f1.z_2.D(composer, columnLocals, setLocals)
                        if (composer.S || composer.L() != columnKey) {
                            kotlin.jvm.internal.k.z(columnKey, composer, columnKey, setCompositeKey)
                        }
                        f1.z_2.D(composer, columnMaterialized, setModifier)
                        val titleModifier = d0.k.s(unit, padding)
                        // The title joins the chapter name and verse number with the fixed escaped
                        // text between them. The leading escape and the spacing are part of the
                        // displayed string.
                        val title = "\u200c" + lastRead.chapter.name + " - \u0622\u06cc\u0647 \u0634\u0645\u0627\u0631\u0647 " + verse.number
                        val titleStyle = rb.a_2.I(composer).body
                        i7_2.b(title, titleModifier, 0L, 0L, j3.s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196656, 0, 65500)
                        val verseModifier = d0.k.w(d0.k.s(unit, padding), 0.0f, 0.0f, 16f, 0.0f, 11)
                        // Line breaks in the verse become spaces before display; for example,
                        // "a\nb" shows as "a b".
                        val verseText = verse.text.replace("\n", " ")
                        val verseStyle = rb.a_2.I(composer).caption
                        i7_2.b(verseText, verseModifier, 0L, 0L, j3.s_2.Normal, null, 0L, null, null, 0L, 2, false, 1, 0, null, verseStyle, composer, 196656, 3120, 55260)
                        // This p(true) ends the column; the second p(true), after AppButton, ends
                        // the row.
                        composer.p(true)
                        // The click action is rebuilt when onContinueReading or lastRead changes,
                        // and or runs both checks every time. PairActionLambda with index 25
                        // receives both values.
                        val inputsChanged = composer.f(onContinueReading) or composer.h(lastRead)
                        var cachedOnClick = composer.L()
                        if (inputsChanged || cachedOnClick == nullValue) {
                            cachedOnClick = PairActionLambda(25, onContinueReading, lastRead)
                            composer.i0(cachedOnClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        AppButton(cachedOnClick as () -> Unit, null, false, null, null, 0L, 0L, null, BookChaptersScreenLambdas.resumeButtonContent, composer, 100663296, 254)
                        composer.p(true)
                    }
                    // This p(false) closes whichever group composer.X opened above, for both the
                    // null and the non-null lastRead case.
                    composer.p(false)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return unit2
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val onDismiss = capturedFirst as () -> Unit
                val modifier = capturedSecond as u1.q_2
                val composer = first as f1.r_2
                MessageBoxScreen(onDismiss, modifier, composer, f1.z_2.G(1))
                return unit2
            }
            26 -> {
                val text = capturedFirst as String
                @Suppress("UNCHECKED_CAST")
                val onClick = capturedSecond as () -> Unit
                val composer = first as f1.r_2
                MessageWithAction(text, onClick, composer, f1.z_2.G(1))
                return unit2
            }
            27 -> {
                val sheetState = capturedFirst as p0.g_2
                val sheetContent = capturedSecond as p0.c_2
                val composer = first as f1.r_2
                // The sheet state and content are passed on unchanged to r0.k.a.
                r0.k.a(sheetState, sheetContent, composer, f1.z_2.G(1))
                return unit2
            }
            28 -> {
                val drawableHost = capturedFirst as r0.p_2
                val drawable = capturedSecond as Drawable
                val composer = first as f1.r_2
                // The captured host's own a(...) method receives the captured Drawable, with flags
                // from f1.z_2.G(49).
                drawableHost.a(drawable, composer, f1.z_2.G(49))
                return unit2
            }
            else -> {
                // Builds the same card as branch 24 but from QuranUiState. Its click action comes
                // from r0.d_2(5, ...) and its button content from
                // QuranScreenLambdas.resumeButtonContent.
                val uiState = capturedFirst as QuranUiState
                val onContinueReading = capturedSecond as uk.g_2<*, *, *, *, *>
                val composer = first as f1.r_2
                val changedFlags = second as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.chapters.quran.QuranScreen.<anonymous> (QuranScreen.kt:170)")
                    }
                    val lastRead = uiState.lastRead
                    if (lastRead == null) {
                        composer.X(-2068441040)
                        // Here composer.p(false) sits inside each arm rather than after the
                        // if/else as in branch 24, so each arm closes its own group.
                        composer.p(false)
                    } else {
                        val verse = lastRead.verse
                        composer.X(-2068441039)
                        val background = x.n_2.d(androidx.compose.foundation.layout.b_2.c(unit, 1.0f), rb.a_2.v(composer).surface, b2.q_2.b)
                        val padding = 4f
                        val rowModifier = d0.k.t(background, 12f, padding)
                        val rowPolicy = e2_2.a(d0.i_2.f, u1.d_2.k, composer, 54)
                        val keyHash = f1.z_2.t(composer)
                        val rowKey = (keyHash xor (keyHash ushr 32)).toInt()
                        val rowLocals = composer.l()
                        val rowMaterialized = wk.a_2.A(composer, rowModifier)
                        val nodeFactory = u2.l_2.b
                        composer.b0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.l0()
                        }
                        val setMeasurePolicy = u2.l_2.f
                        f1.z_2.D(composer, rowPolicy, setMeasurePolicy)
                        val setLocals = u2.l_2.e
                        f1.z_2.D(composer, rowLocals, setLocals)
                        val setCompositeKey = u2.l_2.g
                        if (composer.S || composer.L() != rowKey) {
                            kotlin.jvm.internal.k.z(rowKey, composer, rowKey, setCompositeKey)
                        }
                        val setModifier = u2.l_2.d
                        f1.z_2.D(composer, rowMaterialized, setModifier)
                        if (!(1.0f > 0.0)) {
                            e0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weight = d0.n1_2(1.0f, true)
                        val columnPolicy = d0.a0_2.a(d0.i_2.c, u1.d_2.m, composer, 0)
                        val columnKeyHash = f1.z_2.t(composer)
                        val columnKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                        val columnLocals = composer.l()
                        val columnMaterialized = wk.a_2.A(composer, weight)
                        composer.b0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.l0()
                        }
                        f1.z_2.D(composer, columnPolicy, setMeasurePolicy)
                        f1.z_2.D(composer, columnLocals, setLocals)
                        if (composer.S || composer.L() != columnKey) {
                            kotlin.jvm.internal.k.z(columnKey, composer, columnKey, setCompositeKey)
                        }
                        f1.z_2.D(composer, columnMaterialized, setModifier)
                        val titleModifier = d0.k.s(unit, padding)
                        val title = "\u200c" + lastRead.chapter.name + " - \u0622\u06cc\u0647 \u0634\u0645\u0627\u0631\u0647 " + verse.number
                        val titleStyle = rb.a_2.I(composer).body
                        i7_2.b(title, titleModifier, 0L, 0L, j3.s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196656, 0, 65500)
                        val verseModifier = d0.k.w(d0.k.s(unit, padding), 0.0f, 0.0f, 16f, 0.0f, 11)
                        val verseText = verse.text.replace("\n", " ")
                        val verseStyle = rb.a_2.I(composer).caption
                        i7_2.b(verseText, verseModifier, 0L, 0L, j3.s_2.Normal, null, 0L, null, null, 0L, 2, false, 1, 0, null, verseStyle, composer, 196656, 3120, 55260)
                        composer.p(true)
                        val inputsChanged = composer.f(onContinueReading) or composer.h(lastRead)
                        var cachedOnClick = composer.L()
                        if (inputsChanged || cachedOnClick == nullValue) {
                            // As in branch 24, this action is rebuilt only when onContinueReading
                            // or lastRead changes or nothing is stored yet.
                            cachedOnClick = r0.d_2(5, onContinueReading, lastRead)
                            composer.i0(cachedOnClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        AppButton(cachedOnClick as () -> Unit, null, false, null, null, 0L, 0L, null, QuranScreenLambdas.resumeButtonContent, composer, 100663296, 254)
                        composer.p(true)
                        composer.p(false)
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return unit2
            }
        }
    }
}
