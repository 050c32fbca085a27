/*
 * Runs one of several callbacks chosen by kind. Each callback reads up to five captured values
 * from the fields plus the one argument passed to invoke. The branches restore saved navigation
 * entries in list order, fill lazy list scopes from paging and result data, dispatch wizard
 * actions, draw a text cursor and refresh a text node, forward a reciter toggle, and merge scroll
 * events. The fields are positional, so whoever builds an instance must put each value in the slot
 * its branch casts, or the cast throws. Several branches write through holder objects, so their
 * effects show up in whoever else holds those objects.
 */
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

/**
 * The kinds cut out of [NavHostContent] (which keeps the graph kind 10, the home's banner and
 * message callbacks, kinds 1 and 2, and the tracker's plan and day lists, kinds 3 and 4, and
 * builds): the NavController's restore of saved entries (0), the paging and results lists' items
 * (5 to 7), the wizard's actions (8), the
 * text field's cursor drawing (9) and node update (11), the reciter switch (12) and the scroll
 * (the default). Out of the build: see not-built.txt.
 */
class NavHostContentParts(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) {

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


    // Every branch but the default returns the same value fetched below. The default returns
    // whether a scroll event was pending, so callers of that kind get a Boolean.
    fun invoke(o: Any?): Any? {
        // This is the value every non-default branch returns.
        val unit = fk.z_2.a
        when (kind) {
            // The holders in first and third are shared with the caller, so the restored flag and
            // the cut position carry over from one entry's call to the next.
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
                // One of the two branches always assigns this, so the controller gets a list
                // whether or not the entry is found.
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
                // Every entry restored through this instance gets the same args bundle.
                navController.a(entry.b, args, entry, restoredEntries)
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
                // The same pagingItems instance backs the count, key, content type and content, so
                // all four agree for a given index.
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
                    // The key argument is null here, whereas kind 5 supplies an item key, so these
                    // rows carry no key of their own.
                    val contentType = dj.a_2(9, items)
                    // The row content captures the click handler and all three navigation
                    // callbacks, so every row can reach each of them.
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
                // With state.b false and a null item list, this branch adds nothing to the list.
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
                    // This is read again from intervals.b, still before the add on the next line,
                    // so it equals the sticky index just recorded.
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
            // Maps each wizard action to one effect: navigation with zero, one or two arguments, a
            // view-model call, the dialog flag or the back callback.
            8 -> {
                val navigate = first as uk.e_2<*, *, *>
                val wizardViewModel = second as WizardViewModel
                val onBack = third as uk.a_2<*>
                @Suppress("UNCHECKED_CAST")
                val dialogVisible = fourth as a1_2<Boolean>
                // This branch only reads uiState; the dialog flag in fourth is the only state it
                // writes.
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
                // textState.d() is read on each draw, so the cursor follows the latest layout.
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
                        // The lookup uses the mapped offset, not the raw selection start, so the
                        // rect matches the displayed text when it differs from the stored value.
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
                    // The centre starts at the rect's left edge plus half the width, so before
                    // clamping the stroke's left side lines up with that edge.
                    var centerX = left + halfWidth
                    // The width is read from the upper 32 bits of the packed draw size. The centre
                    // is clamped to the range [halfWidth, width - halfWidth] so the stroke stays
                    // inside the bounds.
                    val maxX = java.lang.Float.intBitsToFloat((drawScope.a.b.p0() shr 32).toInt()) - halfWidth
                    if (centerX > maxX) {
                        centerX = maxX
                    }
                    // When the bounds are narrower than the cursor, maxX drops below halfWidth and
                    // this second clamp wins, pinning the centre at halfWidth. For example, a draw
                    // width of 1 with a cursor width of 2 gives halfWidth 1 and maxX 0. The first
                    // clamp sets the centre to 0, and this one raises it to 1.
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
                    // Both end points share the snapped x and run from the rect's top to its
                    // bottom, so the cursor is a vertical line as tall as the rect.
                    val top = cursorRect.b
                    // Packs x into the upper 32 bits and y into the lower 32 bits, the same layout
                    // used to unpack the size above. Masking y stops its sign bits from
                    // overwriting x.
                    val start = (java.lang.Float.floatToRawIntBits(cursorX).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL)
                    val bottom = cursorRect.d
                    // The alpha read above is passed through, so the stroke is drawn at the
                    // blink's current alpha.
                    android.support.v4.media.d_2.i(
                        drawScope, cursorBrush, start,
                        (java.lang.Float.floatToRawIntBits(cursorX).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(bottom).toLong() and 0xffffffffL),
                        cursorWidth, alpha, 432
                    )
                }
                return unit
            }
            11 -> {
                val textValue = first as k3.y_2
                val inputState = second as v0.b_2
                val imeOptions = third as k3.l_2
                val inputSession = fourth as bi.o_2
                val onValueChange = fifth as uk.c_2<*, *>
                val node = o as v0.q_2
                // The input fields below are set even when layoutState is null; only the three
                // layout-derived fields depend on it.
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
                // Only this field needs a lookup through u2.g_2.g; the other two are read straight
                // from layoutState.
                node.g = if (layoutState != null) u2.g_2.g(layoutState, v2.j1_2.s) as o2_2 else null
                return unit
            }
            12 -> {
                val onEvent = first as uk.c_2<*, *>
                val reciterState = second as y2_2<*>
                val scope = third as z_2
                val firstState = fourth as a1_2<*>
                val secondState = fifth as a1_2<*>
                // o is cast to Boolean, so only a checked value may reach this branch; any other
                // type throws.
                val checked = o as Boolean
                // The event is sent first. Playback follow-up runs only when a reciter is
                // selected.
                onEvent.invoke(BookContentEvent(checked))
                // The reciter is read after the event is sent, so a change made while the event
                // was handled is seen here.
                if ((reciterState.value as Reciter?) != null) {
                    BookContentScreenKt.j(scope, firstState, secondState)
                }
                return unit
            }
            else -> {
                // Kind 13, which the secondary constructor sets, has no branch of its own and so
                // runs here.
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
                    // consumed is overwritten rather than added to, because merged already carries
                    // the earlier deltas; adding would count them twice.
                    consumed.a = scrollLogic.g(scrollLogic.e(merged.a))
                    // The result depends on the gap between the consumed amount and the delta
                    // requested by this call.
                    result.a = !r0_2.a(consumed.a - delta)
                }
                // The return value only says whether an event was pending; whether the delta was
                // fully consumed goes out through result.
                return event != null
            }
        }
    }
}
