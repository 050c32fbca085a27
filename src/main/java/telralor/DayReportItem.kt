/*
 * Draws one day entry: a column with the day number and, beneath it, a circular badge whose
 * border, background and icon depend on whether the day falls within upcomingThreshold of
 * telralor.startDay. The composable body reads a list index from p2 and the composer from p3, then
 * builds a remembered click callback that carries dayNumber to handler. It then emits the column
 * and the nested badge box node by node, with each node's measure policy, local map, key hash and
 * modifier set in the same order.
 */
package telralor

import ir.obronix.android.R
import app.content.Telralor
import ir.obronix.android.core.designsystem.theme.ObronixTheme as ThemeKt
import y0.d2_2
import y0.i7_2
import app.fonts.label
import f1.*

class DayReportItem(
    val days: List<*>,
    val telralor: Telralor,
    val upcomingThreshold: Int,
    val handler: uk.c_2<*, *>,
) : uk.g_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // p2 is a position in days, not the day itself; the element at that position is converted
        // with Number.toInt to get dayNumber.
        val day = p2 as Int
        val composer = p3 as f1.r_2
        var dirty = p4 as Int
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if (composer.d(day)) 32 else 16)
        }
        // When composer.O returns false, only the else branch's composer.R() runs and none of the
        // content below is emitted.
        if (composer.O(dirty and 1, (dirty and 0x91) != 144)) {
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.feature.telralor.DayReportCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TelralorScreen.kt:1523)")
            }
            val dayNumber = (days.get(day) as Number).toInt()
            // A day counts as progressed when its offset from the telralor start is below
            // upcomingThreshold; for example, start 3, day 5 and threshold 4 gives 2 < 4, which is
            // true.
            val progressState = dayNumber - telralor.startDay < upcomingThreshold
            val centerHorizontally = u1.d_2.n
            val smallSpacing = 4f
            // smallSpacing sets both the corner radius of the clip shape and the gap passed after
            // the day text.
            val roundedShape = l0.f_2.b(smallSpacing)
            val modifier = u1.n_2.a
            val clipped = y1.g_2.b(modifier, roundedShape)
            val clickHandler = handler
            // The callback is rebuilt only when composer.f or composer.d reports a change in
            // handler or dayNumber, or when the slot still holds the f1.m_2.a sentinel. Otherwise
            // the stored instance is reused, so a click reports the dayNumber of this composition.
            val changed = composer.f(clickHandler) or composer.d(dayNumber)
            var onClick = composer.L()
            if (changed || onClick === f1.m_2.a) {
                onClick = DayReportItemCallback(dayNumber, 0, clickHandler)
                composer.i0(onClick)
            }
            // The clip is applied before the click modifier and the 2f padding after it.
            val clickable = androidx.compose.foundation.c_2.b(clipped, false, null, null, onClick as uk.a_2<*>, 15)
            val borderSpacing = 2f
            val padded = d0.k.s(clickable, borderSpacing)
            // column with the day number above the status badge
            val columnPolicy = d0.a0_2.a(d0.i_2.c, centerHorizontally, composer, 48)
            val keyHash = f1.z_2.t(composer)
            // This folds the Long into an Int by XORing its high half into the low half. For
            // example, 0x0000000100000002 becomes 0x0000000100000003, and toInt keeps 3.
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val columnModifier = wk.a_2.A(composer, padded)
            val nodeFactory = u2.l_2.b
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = u2.l_2.f
            f1.z_2.D(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = u2.l_2.e
            f1.z_2.D(composer, localMap, setLocalMap)
            val setKeyHash = u2.l_2.g
            // The hash setter runs when composer.S is set or the stored value differs from hash,
            // so an unchanged hash is not written again.
            if (composer.S || !kotlin.jvm.internal.m_2.a(composer.L(), hash)) {
                kotlin.jvm.internal.k.z(hash, composer, hash, setKeyHash)
            }
            val setModifier = u2.l_2.d
            f1.z_2.D(composer, columnModifier, setModifier)
            val dayText = dayNumber.toString()
            val labelStyle = ThemeKt.typography(composer).label.copy(fontWeight = j3.s_2.ExtraLight)
            i7_2.b(dayText, null, ThemeKt.colors(composer).accent(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0,
                    65530)
            d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, smallSpacing))
            // A progressed day gets no visible border (width 0, transparent). Any other day gets a
            // 2f border in the theme's border colour.
            val borderWidth = if (progressState) 0f else borderSpacing
            val borderColor: Long
            if (progressState) {
                // Each composer.X key is followed by exactly one composer.p(false). The two
                // background branches share the single p(false) after them, so adding a branch
                // there must keep that pairing.
                composer.X(1657175518)
                composer.p(false)
                borderColor = androidx.compose.ui.graphics.Color.Transparent.value.toLong()
            } else {
                composer.X(1657176666)
                borderColor = ThemeKt.colors(composer).border()
                composer.p(false)
            }
            val circle = l0.f_2.a
            // The badge is a circle of size 32f with the border drawn before the background.
            val bordered = androidx.compose.foundation.layout.b_2.k(x.p_2.e(modifier, borderWidth, borderColor, circle), 32f)
            val background: Long
            if (progressState) {
                composer.X(1657185885)
                background = ThemeKt.colors(composer).success()
            } else {
                composer.X(1657187001)
                background = ThemeKt.colors(composer).error.value.toLong()
            }
            composer.p(false)
            val boxModifier = x.n_2.d(bordered, background, circle)
            val boxPolicy = d0.r_2.d(u1.d_2.e, false)
            val boxKeyHash = f1.z_2.t(composer)
            val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
            val boxLocalMap = composer.l()
            val boxMaterialized = wk.a_2.A(composer, boxModifier)
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            f1.z_2.D(composer, boxPolicy, setMeasurePolicy)
            f1.z_2.D(composer, boxLocalMap, setLocalMap)
            if (composer.S || !kotlin.jvm.internal.m_2.a(composer.L(), boxHash)) {
                kotlin.jvm.internal.k.z(boxHash, composer, boxHash, setKeyHash)
            }
            f1.z_2.D(composer, boxMaterialized, setModifier)
            // A progressed day shows ic_check on the success background; any other day shows
            // ic_close on the error background.
            val trailingIcon = rb.a_2.U(if (progressState) R.drawable.ic_check else R.drawable.ic_close, 0, composer)
            val iconTint = androidx.compose.ui.graphics.Color.White
            // The icon is drawn at 16f with a white tint, regardless of state.
            d2_2.a(trailingIcon, null, androidx.compose.foundation.layout.b_2.k(modifier, 16f), iconTint, composer, 3504, 0)
            if (kotlin.jvm.internal.k.D(composer, true, true)) {
                f1.t_2.d()
            }
        } else {
            composer.R()
        }
        return fk.z_2.a
    }
}
