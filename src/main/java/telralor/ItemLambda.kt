/*
 * Supplies the per-row content for five lazy lists, chosen by kind: telralor rows with dividers,
 * day reports with reading progress, most-used entries drawn as bordered cards, named items, and
 * districts with their state and country. Each call receives the item scope, the row index, the
 * composer and a changed-flag word, in that order. It first fills in the flag bits for the scope
 * and index, then draws the row or calls composer.R instead. Click and state actions are stored
 * through the composer and rebuilt only when their inputs change, so rows keep stable callbacks
 * across recompositions.
 */
package telralor

import app.content.DistrictWithDetail
import app.content.Telralor
import app.content.MostUsedItem
import app.content.NamedItem
import app.fonts.ColorScheme
import app.fonts.ColorSchemeLocal
import app.location.SelectLocationUiState
import app.reader.LambdaAction
import app.designsystem.component.AppDivider as DividerComponent
import d0.e2_2
import d0.n1_2
import rb.a_2.v as VT
import rb.a_2.U as themePainter
import ir.obronix.android.core.designsystem.theme.ObronixTheme.shapes as themeShapes
import rb.a_2.I as themeTypography
import ir.obronix.android.R
import locationsearch.LocationSearchUiState
import y0.d2_2
import y0.i7_2
import telralor.DayReportCard as TelralorOverviewItem
import telralor.DispatchAction as DayReportUpdateAction
import telralor.ToggleSlotAction as DayReportSelectAction
import f1.*

// Item content of the lazy lists; kind picks the list the item belongs to.
class ItemLambda(
    val items: List<*>,
    val target: Any?,
    val callback: fk.e_2,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val kind: Int,
) : uk.g_2<Any?, Any?, Any?, Any?, Any?> {

    // Fixes kind at 4, which no numbered branch matches, so instances built here always take the
    // else branch that draws district rows; target, callback and both captures keep the roles that
    // branch expects.
    constructor(
        items: List<*>,
        target: LocationSearchUiState,
        firstCapture: f1.a1_2<*>,
        callback: uk.c_2<*, *>,
        secondCapture: uk.c_2<*, *>,
    ) : this(items, target, callback, firstCapture, secondCapture, 4)

    // Every branch casts p0 to the item scope, p1 to the index, p2 to the composer and p3 to the
    // flag word, then reads items[index] as its own element type; a wrong element type throws
    // ClassCastException and an index outside items throws.
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val item = p0 as f0.d_2
            val index = (p1 as Number).toInt()
            val composer = p2 as f1.r_2
            var type = (p3 as Number).toInt()
            val state = target as TelralorUiState
            // Bits 1 to 2 describe the scope and bits 4 to 5 the index; when a pair is still zero
            // it is set from a composer check. For example, starting from 0 with both checks false
            // gives 2 and then 18.
            if (type and 0b110 == 0) type = type or if (composer.f(item)) 4 else 2
            if (type and 0b110000 == 0) type = type or if (composer.d(index)) 32 else 16
            // Masking with 0b10010011 and comparing with 0b10010010 gives the second argument.
            // With 18 from the example, 18 and 147 is 18, which differs from 146, so true is
            // passed; when composer.O returns false the else branch calls composer.R and nothing
            // is drawn.
            if (composer.O(type and 0b1, type and 0b10010011 != 0b10010010)) {
                if (f1.t_2.c()) f1.t_2.e("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
                val telralor = items[index] as Telralor
                composer.X(1742772635)
                // Display numbers start at one, so index 0 is shown as 1 and index 4 as 5.
                val number = index + 1
                val telralorChanged = composer.h(telralor)
                var onFirst = composer.L()
                // Stored values are compared by identity with this sentinel, so the first pass
                // always builds an action even if nothing reports a change.
                val empty = f1.m_2.a
                // The action is rebuilt only when the telralor changes or nothing is remembered yet;
                // otherwise the remembered instance is reused, so the child sees a stable
                // callback.
                if (telralorChanged || onFirst === empty) {
                    // The first action takes firstCapture and mode 0, the second takes
                    // secondCapture and mode 1; both wrap the same telralor.
                    onFirst = TelralorStateAction(telralor, firstCapture as f1.a1_2<*>, 0)
                    composer.i0(onFirst)
                }
                val firstAction = onFirst as uk.a_2<*>
                // Each remembered slot needs its own changed check, so the telralor is compared again
                // for the second action.
                val telralorChangedAgain = composer.h(telralor)
                var onSecond = composer.L()
                if (telralorChangedAgain || onSecond === empty) {
                    onSecond = TelralorStateAction(telralor, secondCapture as f1.a1_2<*>, 1)
                    composer.i0(onSecond)
                }
                // Only the first row receives true in the loaded flag, and only once
                // state.isKhatmsLoaded is set; all later rows receive false.
                TelralorItemBottomSheet(
                    telralor, number,
                    firstAction,
                    onSecond as uk.a_2<*>,
                    null,
                    index == 0 && state.isKhatmsLoaded,
                    callback as uk.a_2<*>,
                    composer, 0,
                )
                // A divider is drawn between rows only, never after the last telralor.
                if (index < state.khatms.size - 1) {
                    composer.X(1743229109)
                    val dividerModifier = d0.k.u(u1.n_2.a, 16f, 0.0f, 2)
                    val thickness = 1f
                    if (f1.t_2.c()) f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    // The divider color comes from the scheme provided through
                    // ColorSchemeLocal.LocalColorScheme, so the divider follows the active theme's
                    // border color.
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) f1.t_2.d()
                    c1.a1_2.a(dividerModifier, thickness, colors.border, composer, 54, 0)
                } else {
                    composer.X(1699122464)
                }
                // These two calls pair with the composer.X at the start of the item and the
                // composer.X in whichever divider branch ran, so both branches must keep their own
                // composer.X.
                composer.p(false)
                composer.p(false)
                if (f1.t_2.c()) f1.t_2.d()
            } else composer.R()
            Unit
        }

        1 -> {
            val item = p0 as f0.d_2
            val index = (p1 as Number).toInt()
            val composer = p2 as f1.r_2
            var type = (p3 as Number).toInt()
            val onProgressChange = callback as uk.e_2<*, *, *>
            val selected = firstCapture as f1.g1_2
            val progress = secondCapture as f1.g1_2
            val telralor = target as Telralor
            if (type and 0b110 == 0) type = type or if (composer.f(item)) 4 else 2
            if (type and 0b110000 == 0) type = type or if (composer.d(index)) 32 else 16
            if (composer.O(type and 0b1, type and 0b10010011 != 0b10010010)) {
                if (f1.t_2.c()) f1.t_2.e("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
                val dayReport = items[index] as DayReport
                composer.X(1552773915)
                // The selected row shows the live value from progress, while every other row uses
                // the telralor's stored currentPage; the same index test also sets isSelected
                // below.
                val pages = if (selected.j() == index) progress.j() else telralor.currentPage
                val dayStartPage = dayReport.dayStartPage
                val totalPagesForDay = dayReport.totalPagesForDay
                // Days before this one in the telralor take (dayStartPage - startPage) pages, so
                // those are subtracted first; the result is clamped to 0..totalPagesForDay.
                // Example: startPage 1, dayStartPage 21, totalPagesForDay 20, pages 25 gives 25 -
                // 20 = 5 pages read for this day.
                val readPages = maxOf(0, minOf(pages - (dayStartPage - telralor.startPage), totalPagesForDay))
                // Because readPages is clamped, this holds only when it equals totalPagesForDay; a
                // day with zero pages gives readPages 0 and counts as completed.
                val isCompleted = readPages >= totalPagesForDay
                val isSelected = selected.j() == index
                val selectedPage = progress.j()
                // The index counts as changed when its bits are 32, or when the first test fails
                // the 16-versus-32 check and composer.d reports a change. For 32: 32 xor 48 is 16,
                // which is not above 32, but 32 and 48 equals 32, so the result is true. For 16
                // both tests fail.
                val indexChanged = ((type and 0x70) xor 0x30) > 32 && composer.d(index) || (type and 0x30) == 32
                val selectChanged = composer.h(telralor) or indexChanged
                var onSelect = composer.L()
                val empty = f1.m_2.a
                // The select action captures index, so indexChanged is part of its check; the page
                // and update actions capture no index and skip it.
                if (selectChanged || onSelect === empty) {
                    onSelect = DayReportSelectAction(index, telralor, selected, progress)
                    composer.i0(onSelect)
                }
                val selectAction = onSelect as uk.a_2<*>
                val telralorChanged = composer.h(telralor)
                var onPage = composer.L()
                if (telralorChanged || onPage === empty) {
                    onPage = d1.t_2(3, telralor, progress)
                    composer.i0(onPage)
                }
                val pageAction = onPage as uk.c_2<*, *>
                val updateChanged = composer.f(onProgressChange) or composer.h(telralor)
                var onUpdate = composer.L()
                if (updateChanged || onUpdate === empty) {
                    // This action is rebuilt when onProgressChange or the telralor changes, and it
                    // is passed to the day card as its last action.
                    onUpdate = DayReportUpdateAction(onProgressChange, telralor, progress, selected, 0)
                    composer.i0(onUpdate)
                }
                TelralorOverviewItem(
                    telralor, dayReport,
                    readPages,
                    isCompleted,
                    isSelected, selectedPage,
                    selectAction,
                    pageAction,
                    onUpdate as uk.a_2<*>,
                    composer, 0,
                )
                composer.p(false)
                if (f1.t_2.c()) f1.t_2.d()
            } else composer.R()
            Unit
        }

        2 -> {
            // Unlike the other branches, this one casts its captures before the item arguments.
            // The last two are the navigators handed to the click action along with the handler.
            val second = secondCapture as app.actions.PairRouteNavigator
            val first = firstCapture as app.navigation3.Navigator
            val handler = callback as app.actions.RouteNavigator
            val item = p0 as f0.d_2
            val index = (p1 as Number).toInt()
            val composer = p2 as f1.r_2
            var type = (p3 as Number).toInt()
            if (type and 0b110 == 0) type = type or if (composer.f(item)) 4 else 2
            if (type and 0b110000 == 0) type = type or if (composer.d(index)) 32 else 16
            if (composer.O(type and 0b1, type and 0b10010011 != 0b10010010)) {
                if (f1.t_2.c()) f1.t_2.e("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                val mostUsed = items[index] as MostUsedItem
                composer.X(-981477349)
                val centerVertically = u1.d_2.k
                val modifier = u1.n_2.a
                // Clipping to the theme's medium shape before the clickable modifier keeps the
                // click ripple inside the same rounded shape that the border uses below.
                val clipped = y1.g_2.b(
                    androidx.compose.foundation.layout.b_2.f(
                        androidx.compose.foundation.layout.b_2.c(d0.k.w(modifier, 0.0f, 0.0f, 0.0f, 16f, 7), 1.0f),
                        68f, 0.0f, 2,
                    ),
                    themeShapes(composer).medium,
                )
                val action = target as uk.c_2<*, *>
                // All five inputs of the click action join the change check, so replacing any
                // navigator or handler rebuilds the action on the next pass.
                val changed = composer.f(action) or composer.h(mostUsed) or composer.f(handler) or
                    composer.f(first) or composer.f(second)
                var onClick = composer.L()
                if (changed || onClick === f1.m_2.a) {
                    // Mode 0 tells LambdaAction that its arguments are the action, the most-used
                    // item, the handler and both navigators, in that order; the other branches
                    // pass different sets under modes 2 and 3.
                    onClick = LambdaAction(action, mostUsed, handler, first, second, 0)
                    composer.i0(onClick)
                }
                // The border is added after the clickable modifier and the padding after the
                // border, so the 12 of padding sits inside the outlined card.
                val bordered = x.p_2.e(
                    androidx.compose.foundation.c_2.b(clipped, false, null, null, onClick as uk.a_2<*>, 15),
                    1f, VT(composer).border, themeShapes(composer).medium,
                )
                val padding = 12f
                val padded = d0.k.s(bordered, padding)
                val arrangement = d0.i_2.a
                val rowPolicy = e2_2.a(arrangement, centerVertically, composer, 48)
                val rowHash = f1.z_2.t(composer)
                val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
                val rowLocalMap = composer.l()
                val rowModifier = wk.a_2.A(composer, padded)
                val factory = u2.l_2.b
                composer.b0()
                // A node is created through factory only when composer.S is true; otherwise
                // composer.l0 is called. The same steps repeat for the column and the title row,
                // each writing its measure policy, local map, key hash and modifier.
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = u2.l_2.f
                f1.z_2.D(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = u2.l_2.e
                f1.z_2.D(composer, rowLocalMap, setLocalMap)
                val setKeyHash = u2.l_2.g
                // The key hash is written only when composer.S is true or the stored value
                // differs, so unchanged rows skip this write.
                if (composer.S || composer.L() != rowKeyHash) {
                    kotlin.jvm.internal.k.z(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = u2.l_2.d
                f1.z_2.D(composer, rowModifier, setModifier)
                if (!(1.0f > 0.0)) {
                    e0.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = n1_2(1.0f, true)
                // The column holds the title row and the optional subtitle; its modifier is built
                // from weight, and the arrow icon after it stays in the outer row.
                val columnPolicy = d0.a0_2.a(d0.i_2.c, u1.d_2.m, composer, 0)
                val columnHash = f1.z_2.t(composer)
                val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
                val columnLocalMap = composer.l()
                val columnModifier = wk.a_2.A(composer, weight)
                composer.b0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                f1.z_2.D(composer, columnPolicy, setMeasurePolicy)
                f1.z_2.D(composer, columnLocalMap, setLocalMap)
                if (composer.S || composer.L() != columnKeyHash) {
                    kotlin.jvm.internal.k.z(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                f1.z_2.D(composer, columnModifier, setModifier)
                val titleRowFill = androidx.compose.foundation.layout.b_2.c(modifier, 1.0f)
                val titleRowPolicy = e2_2.a(arrangement, centerVertically, composer, 48)
                val titleRowHash = f1.z_2.t(composer)
                val titleRowKeyHash = (titleRowHash xor (titleRowHash ushr 32)).toInt()
                val titleRowLocalMap = composer.l()
                val titleRowModifier = wk.a_2.A(composer, titleRowFill)
                composer.b0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                f1.z_2.D(composer, titleRowPolicy, setMeasurePolicy)
                f1.z_2.D(composer, titleRowLocalMap, setLocalMap)
                if (composer.S || composer.L() != titleRowKeyHash) {
                    kotlin.jvm.internal.k.z(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
                }
                f1.z_2.D(composer, titleRowModifier, setModifier)
                val imageModifier = androidx.compose.foundation.layout.b_2.k(modifier, padding)
                val image = mostUsed.imageUrl
                val subtitle = mostUsed.subtitle
                // ContentScale.FillBounds stretches the image to its box on both axes, so images
                // with a different aspect ratio are distorted instead of cropped.
                t9.j_2.c(image, imageModifier, null, androidx.compose.ui.layout.ContentScale.FillBounds, null, composer, 1573296, 4024)
                val title = mostUsed.title
                val titleModifier = d0.k.w(modifier, 10f, 0.0f, 0.0f, 0.0f, 14)
                val titleStyle = themeTypography(composer).body
                val titleWeight = j3.s_2.Bold
                i7_2.b(
                    title, titleModifier, VT(composer).textPrimary, 0L, titleWeight, null, 0L, null, q3.k(3), 0L, 2,
                    false, 1, 0, null, titleStyle, composer, 196656, 3120, 54744,
                )
                composer.p(true)
                // Both branches call composer.X with different keys, so the composer.p(false)
                // after the if/else pairs with whichever ran; when subtitle is null only the title
                // appears.
                if (subtitle != null) {
                    composer.X(780369110)
                    val subtitleModifier = d0.k.w(modifier, 22f, 4f, 0.0f, 0.0f, 12)
                    val subtitleStyle = themeTypography(composer).caption
                    val subtitleWeight = j3.s_2.Normal
                    i7_2.b(
                        subtitle, subtitleModifier, VT(composer).textSecondary, 0L, subtitleWeight, null, 0L, null,
                        q3.k(3), 0L, 2, false, 1, 0, null, subtitleStyle, composer, 196608, 3120, 54744,
                    )
                } else {
                    composer.X(773349904)
                }
                composer.p(false)
                composer.p(true)
                // The trailing arrow uses the ic_arrows_left drawable, tinted with the theme's
                // icon color, and stays at the row's end beside the column.
                d2_2.a(themePainter(R.drawable.ic_arrows_left, 0, composer), null, null, VT(composer).icon, composer, 48, 4)
                if (kotlin.jvm.internal.k.D(composer, true, false)) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }

        3 -> {
            val item = p0 as f0.d_2
            val index = (p1 as Number).toInt()
            val composer = p2 as f1.r_2
            var type = (p3 as Number).toInt()
            if (type and 0b110 == 0) type = type or if (composer.f(item)) 4 else 2
            if (type and 0b110000 == 0) type = type or if (composer.d(index)) 32 else 16
            if (composer.O(type and 0b1, type and 0b10010011 != 0b10010010)) {
                if (f1.t_2.c()) f1.t_2.e("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                val named = items[index] as NamedItem
                composer.X(1802449587)
                val modifier = u1.n_2.a
                val fillWidth = androidx.compose.foundation.layout.b_2.c(modifier, 1.0f)
                // All five inputs are checked before the click action is reused, so a new state or
                // a new item rebuilds it; mode 2 tells LambdaAction how to read these arguments.
                val state = target as SelectLocationUiState
                val onSelect = callback as uk.c_2<*, *>
                val onFirst = firstCapture as uk.c_2<*, *>
                val onSecond = secondCapture as uk.c_2<*, *>
                val changed = composer.h(state) or composer.f(onSelect) or composer.h(named) or
                    composer.f(onFirst) or composer.f(onSecond)
                var onClick = composer.L()
                if (changed || onClick === f1.m_2.a) {
                    onClick = LambdaAction(state, onSelect, named, onFirst, onSecond, 2)
                    composer.i0(onClick)
                }
                val clickable = androidx.compose.foundation.c_2.b(fillWidth, false, null, null, onClick as uk.a_2<*>, 15)
                val padding = 16f
                val padded = d0.k.t(clickable, padding, 12f)
                val name = named.name
                val style = themeTypography(composer).body
                val weight = j3.s_2.Normal
                i7_2.b(
                    name, padded, VT(composer).textPrimary, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 196608, 0, 65496,
                )
                // The divider's start inset equals the 16 used for the text padding, so the line
                // starts in line with the name above it.
                DividerComponent(
                    d0.k.w(modifier, padding, 0.0f, 0.0f, 0.0f, 14),
                    VT(composer).border.value.toLong(),
                    0.5f,
                    0.0f,
                    composer, 390, 8,
                )
                composer.p(false)
                if (f1.t_2.c()) f1.t_2.d()
            } else composer.R()
            Unit
        }

        else -> {
            // The selection value is cast before the item arguments and is passed last to
            // LambdaAction in mode 3, after the district and secondCapture.
            val selection = firstCapture as f1.a1_2<*>
            val item = p0 as f0.d_2
            val index = (p1 as Number).toInt()
            val composer = p2 as f1.r_2
            var type = (p3 as Number).toInt()
            if (type and 0b110 == 0) type = type or if (composer.f(item)) 4 else 2
            if (type and 0b110000 == 0) type = type or if (composer.d(index)) 32 else 16
            if (composer.O(type and 0b1, type and 0b10010011 != 0b10010010)) {
                if (f1.t_2.c()) f1.t_2.e("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                val dt = items[index] as DistrictWithDetail
                composer.X(-748242510)
                val modifier = u1.n_2.a
                val fillWidth = androidx.compose.foundation.layout.b_2.c(modifier, 1.0f)
                val state = target as LocationSearchUiState
                val onSelect = callback as uk.c_2<*, *>
                val onSecond = secondCapture as uk.c_2<*, *>
                // Unlike branch 3, the change check here covers a value from firstCapture as well
                // as the lambdas, so a new selection also rebuilds the click action.
                val changed = composer.h(state) or composer.f(selection) or composer.f(onSelect) or
                    composer.h(dt) or composer.f(onSecond)
                var onClick = composer.L()
                if (changed || onClick === f1.m_2.a) {
                    onClick = LambdaAction(state, onSelect, dt, onSecond, selection, 3)
                    composer.i0(onClick)
                }
                val clickable = androidx.compose.foundation.c_2.b(fillWidth, false, null, null, onClick as uk.a_2<*>, 15)
                val padding = 16f
                val padded = d0.k.t(clickable, padding, 12f)
                // The label joins three fields, so a district named A in state B and country C
                // reads "A (B, C)".
                val label = "${dt.name} (${dt.stateName}, ${dt.countryName})"
                val style = themeTypography(composer).body
                val weight = j3.s_2.Normal
                i7_2.b(
                    label, padded, VT(composer).textPrimary, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 196608, 0, 65496,
                )
                DividerComponent(
                    d0.k.w(modifier, padding, 0.0f, 0.0f, 0.0f, 14),
                    VT(composer).border.value.toLong(),
                    0.5f,
                    0.0f,
                    composer, 390, 8,
                )
                // A single composer.p(false) is enough here because this branch opens only the one
                // composer.X group at its start.
                composer.p(false)
                if (f1.t_2.c()) f1.t_2.d()
            } else composer.R()
            Unit
        }
    }
}
