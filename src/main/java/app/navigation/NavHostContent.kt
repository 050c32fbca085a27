package app.navigation

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.z0_2

import app.task2.b0_2

import app.adhan2.ErrorSnackbarCoroutine
import app.adhan2.HomeUiState
import app.adhan2.HomeViewModel
import app.adhan2.LambdaDispatcher
import app.adhan2.MultiBlockLambda
import app.adhan2.ScreenContentLambda

import app.banner.OtherBanner

import f1.a1_2
import f1.y2_2

import app.data.query.ValueFactory

import telralor.ItemLambda
import telralor.TelralorUiState

import app.data.dao.DispatchFunction

import il.c0_2
import il.z_2

import kotlin.jvm.internal.u_2
import kotlin.jvm.internal.v_2

import app.adhan4.WizardUiState
import app.adhan4.WizardViewModel

import app.compose.lambdas.j1_2
import app.compose.lambdas.y0_2

import u2.j0_2

import v.b2_2

import v2.o2_2

import app.book.audio.BookContentEvent
import app.book.audio.BookContentScreenKt

import app.content.AppMessage
import app.content.Telralor
import app.content.Reciter

import x7.w_2
import x7.y_2

import y0.d4

import z.r0_2
import z.t0_2
import f1.*

/** Function object whose behaviour is selected by [kind]; the other fields hold the captured values. */
class NavHostContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : uk.c_2<Any?, Any?> {

    /**
     * Adapter for kind 1. The navigation argument is not stored; the four remaining values fill
     * first to fourth in the order kind 1 reads them back.
     */
    constructor(
        context: Context,
        navigation: aj.g_2,
        navigateBack: uk.c_2<*, *>,
        navigateToTab: uk.c_2<*, *>,
        scope: z_2,
        snackbarState: d4
    ) : this(context, navigateBack, navigateToTab, scope, snackbarState, 1)

    /**
     * Adapter for kind 10. Routes moves into second and onBackClick into third because
     * buildNavHost reads the fields in that order. Swapping them here would break the casts there.
     */
    constructor(
        navController: y_2,
        onBackClick: uk.a_2<*>,
        navigateToDeepLink: uk.c_2<*, *>,
        routes: ArrayList<*>,
        onNavigate: uk.e_2<*, *, *>
    ) : this(navController, routes, onBackClick, navigateToDeepLink, onNavigate, 10)

    /**
     * Adapter for the default branch. The result holder goes first because that branch reads it
     * from first and the scroll values from second to fifth.
     */
    constructor(
        scrollNode: z.y0_2,
        latestEvent: kotlin.jvm.internal.x_2,
        consumed: u_2,
        scrollLogic: z.b2_2,
        result: kotlin.jvm.internal.t_2
    ) : this(result, scrollNode, latestEvent, consumed, scrollLogic, 13)

    /**
     * Each branch casts the captured fields to the types its constructor stored. A kind paired
     * with the wrong field layout fails with ClassCastException at invocation, not at
     * construction. Any kind not listed falls to the scroll branch, which returns a Boolean
     * instead of unit.
     */
    override fun invoke(o: Any?): Any? {
        val unit = fk.z_2.a
        when (kind) {
            0 -> {
                val restored = first as kotlin.jvm.internal.t_2
                val entries = second as ArrayList<*>
                val nextIndex = third as v_2
                val navController = fourth as n_2
                val args = fifth as Bundle?
                val entry = o as x7.i_2
                // Marks that at least one entry has been restored, whether or not it is found in
                // entries.
                restored.a = true
                // Restored entries are consumed as consecutive slices of one list. Each call takes
                // everything from the last cut up to and including this entry. For example, with
                // nextIndex 0 and the entry at index 2, the slice is 0..2 and nextIndex becomes 3.
                // The next entry's slice then starts at 3.
                val indexOf = entries.indexOf(entry)
                val restoredEntries: List<*>
                if (indexOf != -1) {
                    val start = nextIndex.a
                    val end = indexOf + 1
                    // subList throws if an entry is found at an index below nextIndex. That means
                    // entries must arrive in list order.
                    restoredEntries = entries.subList(start, end)
                    nextIndex.a = end
                } else {
                    // An entry not found in the list gets gk.s_2.a and leaves nextIndex unchanged,
                    // so the next slice still starts at the old cut.
                    restoredEntries = gk.s_2.a
                }
                navController.a(entry.b, args, entry, restoredEntries)
                return unit
            }
            1 -> {
                val context = first as Context
                val navigateBack = second as uk.c_2<*, *>
                val navigateToTab = third as uk.c_2<*, *>
                val scope = fourth as z_2
                val snackbarState = fifth as d4
                val banner = o as OtherBanner
                // The banner opens only when the active network has Wi-Fi, cellular or Ethernet
                // transport or the internet capability. Any other case, including no active
                // network or null capabilities, falls through to the snackbar.
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    // hasTransport and hasCapability use the platform constants: 1 Wi-Fi, 0
                    // cellular, 3 Ethernet, 12 NET_CAPABILITY_INTERNET.
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3) || networkCapabilities.hasCapability(12))) {
                        when (banner) {
                            is OtherBanner -> {
                                w3.b_2.O(context, banner.b, navigateBack, navigateToTab, bi.r_2(context, 0))
                            }
                        }
                        // Returning here keeps the snackbar path only for the offline case.
                        return unit
                    }
                }
                // No usable network: report it through the snackbar instead
                c0_2.y(scope, null, null, ErrorSnackbarCoroutine(0, context, null, snackbarState), 3)
                return unit
            }
            2 -> {
                val context = first as Context
                val navigateBack = second as uk.c_2<*, *>
                val navigateToTab = third as uk.c_2<*, *>
                val homeViewModel = fourth as HomeViewModel
                val uiState: y2_2<*> = fifth as a1_2<*>
                val handled = o as Boolean
                // The !! throws if the home state has no message, so this callback must only be
                // wired while a message is shown.
                val message: AppMessage = (uiState.value as HomeUiState).I!!
                w3.b_2.O(context, message.e, navigateBack, navigateToTab, ch.a_2(26))
                // The message is always opened. The view model's e() runs only when the callback
                // argument is true.
                if (handled) {
                    homeViewModel.e()
                }
                return unit
            }
            3 -> {
                val telralorState = first as TelralorUiState
                val onItemClick = second as uk.a_2<*>
                val firstState = third as a1_2<*>
                val secondState = fourth as a1_2<*>
                val onFooterClick = fifth as uk.a_2<*>
                val listScope = o as f0.j_2
                // Items, keys and content types all come from the same list, so count and keys
                // stay in step across recompositions.
                val items = telralorState.a
                val itemKey = bj.a_2(15)
                val size = items.size
                val keyFactory = d1.t_2(2, itemKey, items)
                val contentType = dj.a_2(2, items)
                val itemContent = ItemLambda(items, telralorState, onItemClick, firstState, secondState, 0)
                // The footer is added after the items, so it always sits last in the list.
                listScope.o(size, keyFactory, contentType, n1.e_2(2039820996, itemContent, true))
                val footer = di.i_2(2, onFooterClick)
                f0.c_2.c(listScope, n1.e_2(1153426681, footer, true))
                return unit
            }
            4 -> {
                val items = first as List<*>
                val telralor = second as Telralor
                val onItemClick = third as uk.e_2<*, *, *>
                val firstState = fourth as f1.g1_2
                val secondState = fifth as f1.g1_2
                val listScope = o as f0.j_2
                val size = items.size
                val contentType = dj.a_2(3, items)
                val itemContent = ItemLambda(items, telralor, onItemClick, firstState, secondState, 1)
                // No key factory is passed here, so items are keyed by position.
                listScope.o(size, null, contentType, n1.e_2(2039820996, itemContent, true))
                return unit
            }
            5 -> {
                val pagingItems = first as c8.b_2
                val firstContent = second as gh.g_2
                val secondContent = third as gh.g_2
                val placeholder = fourth as n1.e_2
                val onItemClick = fifth as uk.c_2<*, *>
                val rowScope = o as f0.j_2
                // The count comes from the paging source at call time. Keys and content types are
                // resolved lazily per index through the same pagingItems.
                val count = pagingItems.c()
                val itemKey = MultiBlockLambda(8, DispatchFunction(1), pagingItems)
                val contentType = MultiBlockLambda(7, DispatchFunction(2), pagingItems)
                val itemContent = gh.b_2(pagingItems, firstContent, secondContent, placeholder, onItemClick)
                rowScope.o(count, itemKey, contentType, n1.e_2(898223609, itemContent, true))
                return unit
            }
            6 -> {
                val result = first as yf.d_2
                val onItemClick = second as uk.c_2<*, *>
                val navigateFirst = third as aj.g_2
                val navigateSecond = fourth as tj.d_2
                val navigateThird = fifth as aj.h_2
                val listScope = o as f0.j_2
                // Only the h_2 result variant emits rows. Any other result adds nothing to the
                // list.
                if (result is yf.h_2) {
                    val items = result.c as List<*>
                    val size = items.size
                    val contentType = dj.a_2(9, items)
                    val itemContent = ItemLambda(items, onItemClick, navigateFirst, navigateSecond, navigateThird, 2)
                    listScope.o(size, null, contentType, n1.e_2(802480018, itemContent, true))
                }
                return unit
            }
            7 -> {
                val state = first as kj.f_2
                val firstAction = second as uk.c_2<*, *>
                val secondAction = third as uk.c_2<*, *>
                val thirdAction = fourth as uk.c_2<*, *>
                val fourthAction = fifth as uk.c_2<*, *>
                val listScope = o as f0.j_2
                // Reading intervals.b before adding the header gives the index the header will
                // occupy. For example, if intervals.b is 4, the header becomes item 4 and 4 is
                // recorded as a sticky index.
                if (state.b) {
                    // Sticky header: remember its index and add it as an item
                    val intervals = listScope.a
                    var headerIndices = listScope.b
                    // The header index set is created lazily on the first sticky header and then
                    // reused by later ones.
                    if (headerIndices == null) {
                        headerIndices = s.w_2()
                        listScope.b = headerIndices
                    }
                    headerIndices.a(intervals.b)
                    val headerIndex = intervals.b
                    val header = f0.i_2(headerIndex)
                    listScope.n(n1.e_2(-1588696110, header, true))
                }
                // A null list emits nothing, while the header above may still be added.
                val items = state.e.a() as List<*>?
                if (items != null) {
                    val size = items.size
                    val contentType = dj.a_2(10, items)
                    val itemContent = kj.b_2(items, state, firstAction, secondAction, thirdAction, fourthAction, 0)
                    listScope.o(size, null, contentType, n1.e_2(802480018, itemContent, true))
                }
                return unit
            }
            8 -> {
                val navigate = first as uk.e_2<*, *, *>
                val wizardViewModel = second as WizardViewModel
                val onBack = third as uk.a_2<*>
                @Suppress("UNCHECKED_CAST")
                val dialogVisible = fourth as a1_2<Boolean>
                val uiState: y2_2<*> = fifth as a1_2<*>
                val action = o as xi.f_2
                when (action) {
                    is xi.c_2 -> navigate.invoke(action.a, action.b)
                    is xi.e_2 -> navigate.invoke(action.a, null)
                    is xi.b_2 -> {
                        val enabled = action.a
                        c0_2.y(z0_2.h(wizardViewModel), null, null, di.o_2(2, wizardViewModel, null, enabled), 3)
                    }
                    xi.d_2.a -> navigate.invoke(null, null)
                    // Sets the flag that the composable reads to show its dialog.
                    xi.d_2.c -> dialogVisible.value = true
                    xi.d_2.e -> onBack.invoke()
                    xi.d_2.d -> wizardViewModel.f()
                    xi.d_2.b -> {
                        if (uiState.value as WizardUiState is WizardUiState.Success) {
                            val success = uiState.value as WizardUiState.Success
                            val success1 = uiState.value as WizardUiState.Success
                            val uri = Uri.parse(StringBuilder("geo:0,0?q=").append(null as Any?).append(",")
                                .append(null as Any?).toString())
                            Intent("android.intent.action.VIEW", uri).setPackage("com.google.android.apps.maps")
                        }
                    }
                }
                return unit
            }
            9 -> {
                val cursorState = first as v0.g_2
                val offsetMapping = second as k3.s_2
                val textValue = third as k3.y_2
                val textState = fourth as y0_2
                val cursorBrush = fifth as b2.q_2
                val drawScope = (o as d2.c_2) as j0_2
                // The content is drawn first, so the cursor is painted over the text.
                drawScope.a()
                val alpha = cursorState.c.j()
                // Zero alpha is the blink's off phase, and the whole cursor is skipped then.
                if (alpha != 0.0f) {
                    val selection = textValue.b
                    // The selection is a packed long. The upper 32 bits hold the start offset,
                    // which is mapped into transformed text before the layout lookup.
                    val transformedOffset = offsetMapping.b((selection shr 32).toInt())
                    val layoutResult = textState.d()
                    val cursorRect: a2.c_2
                    // With no layout yet, the cursor falls back to a zero rect at the origin.
                    if (layoutResult != null) {
                        cursorRect = layoutResult.a.c(transformedOffset)
                    } else {
                        cursorRect = a2.c_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The width is floored to whole pixels with a minimum of 1. For example, 0.6
                    // px becomes 1.
                    var cursorWidth = Math.floor(drawScope.P(j1_2.a).toDouble()).toFloat()
                    if (cursorWidth < 1.0f) {
                        cursorWidth = 1.0f
                    }
                    val left = cursorRect.a
                    val halfWidth = cursorWidth / 2
                    var centerX = left + halfWidth
                    // The width is read from the upper 32 bits of the packed draw size. The centre
                    // is clamped to the range [halfWidth, width - halfWidth] so the stroke stays
                    // inside the bounds.
                    val maxX = java.lang.Float.intBitsToFloat((drawScope.a.b.p0() shr 32).toInt()) - halfWidth
                    if (centerX > maxX) {
                        centerX = maxX
                    }
                    val clampedX = if (!(centerX < halfWidth)) centerX else halfWidth
                    // Odd widths sit on half pixels, even widths on whole pixels
                    val cursorX: Float
                    // A 1 px line centred at 10.5 covers exactly pixel 10, while a 2 px line
                    // centred at 11.0 covers pixels 10 and 11. Snapping this way avoids
                    // antialiased blur. For example, a width of 3 and x of 10.7 gives 10.5; a
                    // width of 2 and x of 10.7 gives 11.0.
                    if (cursorWidth.toInt() % 2 == 1) {
                        cursorX = Math.floor(clampedX.toDouble()).toFloat() + 0.5f
                    } else {
                        cursorX = Math.rint(clampedX.toDouble()).toFloat()
                    }
                    val top = cursorRect.b
                    // Packs x into the upper 32 bits and y into the lower 32 bits, the same layout
                    // used to unpack the size above. Masking y stops its sign bits from
                    // overwriting x.
                    val start = (java.lang.Float.floatToRawIntBits(cursorX).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL)
                    val bottom = cursorRect.d
                    android.support.v4.media.d_2.i(
                        drawScope, cursorBrush, start,
                        (java.lang.Float.floatToRawIntBits(cursorX).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(bottom).toLong() and 0xffffffffL),
                        cursorWidth, alpha, 432
                    )
                }
                return unit
            }
            10 -> return buildNavHost(o)
            11 -> {
                val textValue = first as k3.y_2
                val inputState = second as v0.b_2
                val imeOptions = third as k3.l_2
                val inputSession = fourth as bi.o_2
                val onValueChange = fifth as uk.c_2<*, *>
                val node = o as v0.q_2
                val layoutState = inputState.a
                // Copies the current value, options, session and callback into the node on every
                // update, so the node never keeps stale references.
                node.h = textValue
                node.i = imeOptions
                node.c = inputSession
                node.d = onValueChange
                // The layout fields become null together when there is no layout state yet.
                node.e = if (layoutState != null) layoutState.p else null
                node.f = if (layoutState != null) layoutState.q else null
                node.g = if (layoutState != null) u2.g_2.g(layoutState, v2.j1_2.s) as o2_2 else null
                return unit
            }
            12 -> {
                val onEvent = first as uk.c_2<*, *>
                val reciterState = second as y2_2<*>
                val scope = third as z_2
                val firstState = fourth as a1_2<*>
                val secondState = fifth as a1_2<*>
                val checked = o as Boolean
                // The event is sent first. Playback follow-up runs only when a reciter is
                // selected.
                onEvent.invoke(BookContentEvent(checked))
                if ((reciterState.value as Reciter?) != null) {
                    BookContentScreenKt.j(scope, firstState, secondState)
                }
                return unit
            }
            else -> {
                val scrollNode = second as z.y0_2
                val latestEvent = third as kotlin.jvm.internal.x_2
                val consumed = fourth as u_2
                val scrollLogic = fifth as z.b2_2
                val result = first as kotlin.jvm.internal.t_2
                val delta = o as Float
                // A null event means nothing pending. In that case the holders are untouched and
                // false is returned.
                val event = z.y0_2.f(scrollNode.e)
                if (event != null) {
                    scrollNode.g(event)
                    // The new event is merged into the latest one instead of replacing it, so
                    // earlier deltas are kept.
                    val merged = (latestEvent.a as t0_2).a(event)
                    latestEvent.a = merged
                    consumed.a = scrollLogic.g(scrollLogic.e(merged.a))
                    // The result depends on the gap between the consumed amount and the delta
                    // requested by this call.
                    result.a = !r0_2.a(consumed.a - delta)
                }
                return event != null
            }
        }
    }

    /** Builds a deep link for the given uri pattern. */
    private fun deepLink(uriPattern: String): x7.r_2 {
        // The pattern must be set before build. A null pattern throws IllegalStateException with
        // the NavDeepLink message.
        val dslBuilder = o9.e_2(16)
        dslBuilder.b = uriPattern
        val builder = dslBuilder.a as b0_2
        val pattern = dslBuilder.b as String?
            ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
        builder.b = pattern
        return x7.r_2(builder.b)
    }

    /**
     * Registers every destination on navHost. The transition and callback objects are created once
     * and shared, so destinations given the same instance animate identically.
     */
    private fun buildNavHost(o: Any?): Any? {
        val navController = first as y_2
        val onBackClick = third as uk.a_2<*>
        val navigateToDeepLink = fourth as uk.c_2<*, *>
        val routes = second as ArrayList<*>
        val onNavigate = fifth as uk.e_2<*, *, *>
        val navHost = o as w_2
        // m0.f_2 and its index read the shared routes list. Each index selects a different
        // transition set.
        val navBackStack = m0.f_2(5, routes)
        val navBackStackNoHorizontalSlide = tj.b_2(1)
        val homeViewModelVisibilityAware = LambdaDispatcher(13, onNavigate)
        val colorPrimary = bj.i_2(onNavigate, 2, 0.toByte())
        val colorOnPrimary1 = bj.i_2(onNavigate, 3, 0.toByte())
        val onPrimaryHighContrastSplash = bj.i_2(onNavigate, 4, 0.toByte())
        val bookScreenImageProvider = aj.i_2(navController, 25)
        val bookVideoScreenUrlProvider = aj.i_2(navController, 26)
        val surveyCompletionState = aj.i_2(navController, 27)
        val juzMeaningsState = aj.i_2(navController, 28)
        wj.f_2.j(
            navHost,
            rh.a_2.d,
            ck.e_2.D(
                arrayOf<x7.f_2>(
                    w3.n_2.e("bookId", ng.a_2(11)),
                    w3.n_2.e("chapterId", ng.a_2(13))
                )
            ),
            null,
            null,
            navBackStack,
            null,
            navBackStackNoHorizontalSlide,
            n1.e_2(
                -561220702,
                ji.g_2(
                    onBackClick,
                    homeViewModelVisibilityAware,
                    onPrimaryHighContrastSplash,
                    colorPrimary,
                    1
                ),
                true
            ),
            4
        )
        // quranType is exposed through three deep link patterns. All of them must use the same
        // placeholder name as the argument, or the value is not extracted.
        val quranArguments = ck.e_2.C(w3.n_2.e("quranType", ng.a_2(14)))
        val quranDeepLinks = ck.e_2.D(
            arrayOf(
                deepLink("https://sample.example/v/quran/{quranType}"),
                deepLink("app://sample.example/book/chapters/quran/{quranType}"),
                deepLink("https://sample.example/v/book/chapters/quran/{quranType}")
            )
        )
        wj.f_2.i(
            navHost,
            rh.a_2.c,
            quranArguments,
            quranDeepLinks,
            null,
            navBackStack,
            null,
            navBackStackNoHorizontalSlide,
            n1.e_2(
                2114730379,
                ej.c_2(
                    homeViewModelVisibilityAware,
                    bookVideoScreenUrlProvider,
                    bookScreenImageProvider,
                    colorOnPrimary1,
                    juzMeaningsState,
                    surveyCompletionState,
                    5
                ),
                true
            )
        )
        wj.f_2.h(
            navHost,
            navController,
            rh.a_2.f,
            null,
            n1.e_2(
                1440938384,
                fh.p_2(homeViewModelVisibilityAware, onBackClick, 3),
                true
            ),
            12
        )
        wj.f_2.j(
            navHost,
            rh.a_2.b,
            ck.e_2.D(
                arrayOf<x7.f_2>(
                    w3.n_2.e("bookId", DispatchFunction(28)),
                    w3.n_2.e("chapterId", ng.a_2(12))
                )
            ),
            null,
            null,
            navBackStack,
            null,
            navBackStackNoHorizontalSlide,
            n1.e_2(
                1771846570,
                ej.c_2(
                    onBackClick,
                    homeViewModelVisibilityAware,
                    colorOnPrimary1,
                    bookVideoScreenUrlProvider,
                    colorPrimary,
                    onPrimaryHighContrastSplash,
                    4
                ),
                true
            ),
            4
        )
        wj.f_2.j(
            navHost,
            rh.a_2.e,
            ck.e_2.C(w3.n_2.e("typeTab", DispatchFunction(29))),
            null,
            null,
            navBackStack,
            null,
            navBackStackNoHorizontalSlide,
            n1.e_2(1428962761, ScreenContentLambda(homeViewModelVisibilityAware, onBackClick, 15), true),
            4
        )
        // This transition object is passed as both enter and pop-enter for its destination.
        val navBackStackForBook = m0.f_2(6, routes)
        val navBackStackForBookPopExit = tj.c_2(0, onNavigate)
        val navBackStackToZikr = tj.d_2(0, onNavigate)
        val navBackStackToZikrPopExit = aj.i_2(navController, 13)
        val navBackStackToZikrAudio = tj.d_2(1, onNavigate)
        val navBackStackToQuiz = aj.g_2(navController, 12)
        val navBackStackToMap = aj.h_2(navController, 5)
        wj.f_2.j(
            navHost,
            li.a_2.e,
            null,
            null,
            null,
            navBackStackForBook,
            null,
            navBackStackForBook,
            n1.e_2(
                309770012,
                bk.b_2(1, navBackStackToMap, navBackStackForBookPopExit, navBackStackToZikrPopExit),
                true
            ),
            6
        )
        wj.f_2.j(
            navHost,
            li.a_2.d,
            ck.e_2.C(w3.n_2.e("chapterId", ValueFactory(29))),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(
                537237587,
                li.b_2(onBackClick, navBackStackToZikr, navBackStackToQuiz, navBackStackToMap, 0),
                true
            ),
            124
        )
        wj.f_2.j(
            navHost,
            li.a_2.b,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(1463992340, bk.b_2(2, navBackStackToZikr, onBackClick, navBackStackToZikrAudio), true),
            126
        )
        wj.f_2.j(
            navHost,
            li.a_2.c,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1904220203, bk.b_2(3, navBackStackToQuiz, onBackClick, navBackStackToZikr), true),
            126
        )
        val navBackStackToBookReader = aj.i_2(navController, 14)
        val bookReaderImageProvider = aj.g_2(navController, 13)
        val navBackStackToSettings2 = aj.i_2(navController, 15)
        val navBackStackToBookAccount = aj.h_2(navController, 6)
        val bookAccountScreenImageProvider = aj.g_2(navController, 14)
        val navBackStackToShaming = aj.i_2(navController, 16)
        val navBackStackToZikrSubChapters = tj.e_2(0, navController)
        // Every placeholder in the content deep link must match one of these argument names. The
        // path segments are required and the query values are optional.
        val contentArguments = ck.e_2.D(
            arrayOf<x7.f_2>(
                w3.n_2.e("chapterId", b2_2(10)), w3.n_2.e("start-playing", b2_2(11)),
                w3.n_2.e("is-juz", b2_2(12)), w3.n_2.e("content-index", tj.b_2(12)),
                w3.n_2.e("telralor-id", tj.b_2(13)), w3.n_2.e("telralor-type", tj.b_2(14)),
                w3.n_2.e("telralor-from-value", tj.b_2(15)), w3.n_2.e("telralor-to-value", tj.b_2(16)),
                w3.n_2.e("is-hizb", tj.b_2(17))
            )
        )
        val contentDeepLinks = ck.e_2.C(
            deepLink("app://sample.example/book/content/{chapterId}/{start-playing}/{is-juz}?content-index={content-index}&telralor-id={telralor-id}&telralor-type={telralor-type}&telralor-from-value={telralor-from-value}&telralor-to-value={telralor-to-value}&is-hizb={is-hizb}")
        )
        wj.f_2.j(
            navHost,
            wh.a_2.a,
            contentArguments,
            contentDeepLinks,
            null,
            null,
            null,
            null,
            n1.e_2(
                -1971699929,
                wh.b_2(
                    onBackClick,
                    navBackStackToBookReader,
                    bookReaderImageProvider,
                    navBackStackToSettings2,
                    navBackStackToBookAccount,
                    bookAccountScreenImageProvider,
                    navBackStackToShaming,
                    navBackStackToZikrSubChapters
                ),
                true
            ),
            120
        )
        val bookReaderScreenImageProvider = aj.i_2(navController, 17)
        val navBackStackToWelcome = aj.g_2(navController, 15)
        val navBackStackToSettings = aj.g_2(navController, 16)
        // BOOK_CHAPTER_ID_ARG is both the argument name and the path placeholder, so renaming one
        // requires renaming the other.
        val readerArguments = ck.e_2.D(
            arrayOf<x7.f_2>(
                w3.n_2.e("BOOK_CHAPTER_ID_ARG", b2_2(21)),
                w3.n_2.e("content-index", b2_2(22))
            )
        )
        val readerDeepLinks = ck.e_2.C(
            deepLink("app://sample.example/book/reader/{BOOK_CHAPTER_ID_ARG}?content-index={content-index}")
        )
        wj.f_2.j(
            navHost,
            xh.a_2.a,
            readerArguments,
            readerDeepLinks,
            null,
            null,
            null,
            null,
            n1.e_2(
                1765953887,
                li.b_2(
                    onBackClick,
                    bookReaderScreenImageProvider,
                    navBackStackToWelcome,
                    navBackStackToSettings,
                    1
                ),
                true
            ),
            120
        )
        val navBackStackForShaming = m0.f_2(1, routes)
        val navBackStackForShamingPopExit = tj.c_2(1, onNavigate)
        val navBackStackToAdhan = aj.i_2(navController, 18)
        val navBackStackToCarIntro = aj.i_2(navController, 19)
        val navBackStackToCarSubGroup = aj.i_2(navController, 20)
        val navBackStackToRules = aj.i_2(navController, 21)
        val navBackStackToWidgetsSettingsAndInstallation = tj.d_2(2, onNavigate)
        val navBackStackToWidgetSettings = aj.g_2(navController, 17)
        val withdrawalSurveyState = aj.i_2(navController, 22)
        val available_zikrs_data_with_pending_motebars = aj.i_2(navController, 23)
        val available_zikrs_data_with_active_motebars = tj.e_2(1, onNavigate)
        // The bare scheme and host deep link resolves to this destination.
        wj.f_2.j(
            navHost,
            ei.a_2.e,
            null,
            ck.e_2.C(deepLink("app://sample.example/")),
            null,
            navBackStackForShaming,
            null,
            navBackStackForShaming,
            n1.e_2(
                -1301312158,
                ei.d_2(
                    navBackStackForShamingPopExit,
                    navBackStackToCarIntro,
                    navBackStackToCarSubGroup,
                    navBackStackToWidgetsSettingsAndInstallation,
                    navController,
                    navBackStackToRules,
                    navBackStackToWidgetSettings,
                    navBackStackToAdhan,
                    navigateToDeepLink,
                    available_zikrs_data_with_pending_motebars
                ),
                true
            ),
            2
        )
        wj.f_2.h(
            navHost,
            navController,
            ei.a_2.f,
            ck.e_2.D(
                arrayOf<x7.f_2>(
                    w3.n_2.e("counter", c_2(18)),
                    w3.n_2.e("mentionImage", bl.q_2(23))
                )
            ),
            n1.e_2(-56849740, ei.c_2(navController, 2), true),
            8
        )
        wj.f_2.j(
            navHost,
            ei.a_2.h,
            ck.e_2.C(w3.n_2.e("url", bl.q_2(24))),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1310459431, ei.b_2(navController, 1), true),
            124
        )
        wj.f_2.j(
            navHost,
            ei.a_2.g,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(1528094810, ScreenContentLambda(5, navController, withdrawalSurveyState), true),
            126
        )
        wj.f_2.j(
            navHost,
            ei.a_2.c,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(71681755, ei.b_2(navController, 2), true),
            126
        )
        // The first pattern is built from the yf.b_2.a prefix. Both patterns carry url and
        // from_notification, matching the arguments below.
        val webViewDeepLinks = ck.e_2.D(
            arrayOf(
                deepLink(kotlin.jvm.internal.k.F(yf.b_2.a, "/wv/{url}?from_notification={from_notification}")),
                deepLink("https://sample.example/{url}?from_notification={from_notification}")
            )
        )
        val webViewArguments = ck.e_2.D(
            arrayOf<x7.f_2>(
                w3.n_2.e("url", c_2(17)),
                w3.n_2.e("from_notification", bl.q_2(20))
            )
        )
        wj.f_2.j(
            navHost,
            ei.a_2.d,
            webViewArguments,
            webViewDeepLinks,
            null,
            null,
            null,
            null,
            n1.e_2(-1384731300, ei.b_2(navController, 0), true),
            120
        )
        wj.f_2.h(
            navHost,
            navController,
            ei.a_2.i,
            ck.e_2.C(w3.n_2.e("counter", bl.q_2(21))),
            n1.e_2(617015979, ei.c_2(navController, 0), true),
            8
        )
        wj.f_2.h(
            navHost,
            navController,
            ei.a_2.b,
            null,
            n1.e_2(-839397076, ei.c_2(navController, 1), true),
            12
        )
        wj.f_2.j(
            navHost,
            ei.e_2.c,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(1453822941, ScreenContentLambda(3, navController, navigateToDeepLink), true),
            126
        )
        val telralorArguments = ck.e_2.C(w3.n_2.e("isThereAnyTelralor", bl.q_2(22)))
        val telralorDeepLinks = ck.e_2.C(deepLink("app://sample.example/telralor/{isThereAnyTelralor}"))
        wj.f_2.j(
            navHost,
            ei.e_2.b,
            telralorArguments,
            telralorDeepLinks,
            null,
            null,
            null,
            null,
            n1.e_2(
                -2590114,
                ScreenContentLambda(4, navController, available_zikrs_data_with_active_motebars),
                true
            ),
            120
        )
        val navBackStackForWv = m0.f_2(2, routes)
        val navigateFromCalendar = tj.c_2(2, onNavigate)
        val calendarDeepLinks = ck.e_2.C(deepLink("app://sample.example/calendar"))
        wj.f_2.j(
            navHost,
            ai.a_2.a,
            null,
            calendarDeepLinks,
            null,
            navBackStackForWv,
            null,
            navBackStackForWv,
            n1.e_2(1137086201, ai.b_2(0, onBackClick, navigateFromCalendar), true),
            2
        )
        val navBackStackForAboutUs = m0.f_2(3, routes)
        val navigateFromAboutUs = tj.d_2(3, onNavigate)
        val available_zikrs_data_with_pending_motebars2 = aj.i_2(navController, 24)
        wj.f_2.j(
            navHost,
            hi.a_2.a,
            null,
            null,
            null,
            navBackStackForAboutUs,
            null,
            navBackStackForAboutUs,
            n1.e_2(
                -278120701,
                ai.b_2(1, navigateFromAboutUs, available_zikrs_data_with_pending_motebars2),
                true
            ),
            6
        )
        // The enter, exit and pop transitions are shared by several settings destinations, so
        // changing them changes all of them.
        val settingsTransition = m0.f_2(4, routes)
        val settingsExitTransition = tj.b_2(2)
        wj.f_2.j(
            navHost,
            aj.a_2.r,
            null,
            null,
            null,
            settingsTransition,
            settingsExitTransition,
            settingsTransition,
            n1.e_2(1068979855, aj.d_2(navController, 0), true),
            6
        )
        wj.f_2.j(
            navHost,
            aj.a_2.l,
            ck.e_2.D(
                arrayOf<x7.f_2>(
                    w3.n_2.e("bookId", c_2(2)),
                    w3.n_2.e("typeQuranType", c_2(7))
                )
            ),
            null,
            null,
            settingsTransition,
            settingsExitTransition,
            settingsTransition,
            n1.e_2(469125318, aj.d_2(navController, 9), true),
            4
        )
        wj.f_2.j(
            navHost,
            aj.a_2.x,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1354061945, aj.d_2(navController, 10), true),
            126
        )
        // This destination passes aj.c_2.a directly instead of wrapping a new lambda.
        wj.f_2.j(
            navHost,
            aj.a_2.w,
            ck.e_2.C(w3.n_2.e("url", c_2(10))),
            null,
            null,
            null,
            null,
            null,
            aj.c_2.a,
            124
        )
        wj.f_2.j(
            navHost,
            aj.a_2.e,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-705469175, aj.d_2(navController, 12), true),
            126
        )
        wj.f_2.j(
            navHost,
            aj.a_2.d,
            null,
            null,
            null,
            settingsTransition,
            settingsExitTransition,
            settingsTransition,
            n1.e_2(1766310858, aj.d_2(navController, 13), true),
            6
        )
        wj.f_2.j(
            navHost,
            aj.a_2.b,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-56876405, aj.d_2(navController, 14), true),
            126
        )
        wj.f_2.j(
            navHost,
            aj.a_2.c,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1880063668, aj.d_2(navController, 15), true),
            126
        )
        wj.f_2.j(
            navHost,
            aj.a_2.t,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(591716365, aj.d_2(navController, 5), true),
            126
        )
        wj.f_2.j(
            navHost,
            aj.a_2.o,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1231470898, aj.d_2(navController, 11), true),
            126
        )
        wj.f_2.j(
            navHost,
            aj.a_2.g,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-631461402, aj.d_2(navController, 16), true),
            126
        )
        wj.f_2.j(
            navHost,
            aj.a_2.s,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(1840318631, aj.d_2(navController, 17), true),
            126
        )
        wj.f_2.h(
            navHost,
            navController,
            aj.a_2.p,
            ck.e_2.C(w3.n_2.e("chapterId", c_2(11))),
            n1.e_2(1540020321, aj.e_2(navController, 1), true),
            8
        )
        wj.f_2.j(
            navHost,
            aj.a_2.k,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(17131368, aj.d_2(navController, 18), true),
            126
        )
        wj.f_2.j(
            navHost,
            aj.a_2.j,
            ck.e_2.C(w3.n_2.e("chapterId", c_2(12))),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1806055895, aj.d_2(navController, 19), true),
            124
        )
        wj.f_2.j(
            navHost,
            aj.a_2.i,
            ck.e_2.C(w3.n_2.e("adhanType", c_2(1))),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(665724138, aj.d_2(navController, 1), true),
            124
        )
        wj.f_2.j(
            navHost,
            aj.a_2.m,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1157463125, aj.d_2(navController, 2), true),
            126
        )
        wj.f_2.j(
            navHost,
            aj.a_2.q,
            ck.e_2.D(
                arrayOf<x7.f_2>(
                    w3.n_2.e("stateId", c_2(3)),
                    w3.n_2.e("countryId", c_2(4))
                )
            ),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(1314316908, aj.d_2(navController, 3), true),
            124
        )
        wj.f_2.j(
            navHost,
            aj.a_2.n,
            ck.e_2.C(w3.n_2.e("stateId", c_2(5))),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-508870355, aj.d_2(navController, 4), true),
            124
        )
        wj.f_2.h(
            navHost,
            navController,
            aj.a_2.f,
            ck.e_2.C(w3.n_2.e("current-speed", c_2(6))),
            n1.e_2(-2127520232, aj.e_2(navController, 0), true),
            8
        )
        wj.f_2.j(
            navHost,
            aj.a_2.v,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(1962909678, aj.d_2(navController, 6), true),
            126
        )
        wj.f_2.j(
            navHost,
            aj.a_2.u,
            ck.e_2.C(w3.n_2.e("item-id", c_2(8))),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(139722415, aj.d_2(navController, 7), true),
            124
        )
        wj.f_2.j(
            navHost,
            aj.a_2.h,
            ck.e_2.C(w3.n_2.e("adhanType", c_2(9))),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1315691707, aj.d_2(navController, 8), true),
            124
        )
        // Returns unit so that kind 10 matches the other branches.
        return fk.z_2.a
    }
}
