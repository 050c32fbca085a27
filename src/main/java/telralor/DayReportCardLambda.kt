/*
 * Builds the body of one day report card inside a column scope: a column whose first child is a
 * box holding a horizontal list built from the report item's pages, followed by a clickable
 * confirm label. invoke opens the column node, then the box node, and runs the list through
 * ck.b_2.c with a LazyListLambda as its content. It then closes the box and draws the label before
 * closing the column. The list content and the click handler are cached across calls and rebuilt
 * only when the report item, report, current day or a callback changes.
 */
package telralor

import actions.ActionLambda
import androidx.compose.foundation.layout.PaddingValues as z1_2
import f1.o1_2
import ir.obronix.android.R
import app.content.Telralor
import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal.LocalColorScheme as LocalAppColors
import app.fonts.AppFonts.fontConfig as LocalAppTypography
import y0.i7_2
import y0.j7_2
import f1.*

class DayReportCardLambda(
    val onConfirm: uk.a_2<*>,
    val reportItem: DayReport,
    val report: Telralor,
    val currentDay: Int,
    val onDaySelected: uk.c_2<*, *>
) : uk.f_2<Any?, Any?, Any?, Any?> {

    // The changed argument is never read here. scope must be a ColumnScope, because the confirm
    // label's alignment is taken from it further down.
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as f1.r_2
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.telralor.DayReportCard.<anonymous>.<anonymous> (TelralorScreen.kt:1513)")
        }
        val spacing = 8f
        val columnPolicy = d0.a0_2.a(d0.i_2.g(spacing), u1.d_2.m, composer, 6)
        val keyHash = f1.z_2.t(composer)
        // Folds the 64-bit hash into an Int by xoring its high half into its low half. For keyHash
        // 0x0000000500000003, keyHash ushr 32 is 5, the xor ends in 6, and toInt keeps 6.
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap: o1_2 = composer.l()
        val modifierCompanion = u1.n_2.a
        val materialized = wk.a_2.A(composer, modifierCompanion)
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
        val setCompositeKey = u2.l_2.g
        // The key is written on the composer.S path, or when the value from composer.L() differs,
        // so an unchanged key costs no write.
        if (composer.S || composer.L() != compositeKey) {
            kotlin.jvm.internal.k.z(compositeKey, composer, compositeKey, setCompositeKey)
        }
        val setModifier = u2.l_2.d
        f1.z_2.D(composer, materialized, setModifier)
        val boxPolicy = d0.r_2.d(u1.d_2.a, false)
        val boxKeyHash = f1.z_2.t(composer)
        val boxCompositeKey = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
        val boxLocalMap: o1_2 = composer.l()
        val boxMaterialized = wk.a_2.A(composer, modifierCompanion)
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        f1.z_2.D(composer, boxPolicy, setMeasurePolicy)
        f1.z_2.D(composer, boxLocalMap, setLocalMap)
        if (composer.S || composer.L() != boxCompositeKey) {
            kotlin.jvm.internal.k.z(boxCompositeKey, composer, boxCompositeKey, setCompositeKey)
        }
        f1.z_2.D(composer, boxMaterialized, setModifier)
        val rowModifier = androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f)
        val arrangement = d0.i_2.g(spacing)
        val smallSpacing = 4f
        val contentPadding: z1_2 = d0.k.b(smallSpacing, 0.0f, 2)
        val item = reportItem
        val itemChanged = composer.f(item)
        val currentReport = report
        val reportChanged = itemChanged or composer.h(currentReport)
        val day = currentDay
        // Kotlin's Boolean or does not short-circuit, so every composer.f, composer.h and
        // composer.d check runs on every call, even after one of them reports a change.
        val dayChanged = reportChanged or composer.d(day)
        val onSelect = onDaySelected
        val anyChanged = dayChanged or composer.f(onSelect)
        var rowContent = composer.L()
        val empty = f1.m_2.a
        // A new LazyListLambda is built when any of the four inputs changed or when composer.L()
        // yields f1.m_2.a. Otherwise the earlier instance is reused.
        if (anyChanged || rowContent === empty) {
            rowContent = LazyListLambda(item, currentReport, day, onSelect)
            composer.i0(rowContent)
        }
        ck.b_2.c(
            rowModifier, null, contentPadding, arrangement, null, null, false, null, rowContent as uk.c_2<*, *>,
            composer, 24966, 490
        )
        // Pairs with the box's composer.b0() above. The later composer.p(true) pairs with the
        // column's.
        composer.p(true)
        d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifierCompanion, smallSpacing))
        val alignment = u1.d_2.o
        val alignModifier = (scope as androidx.compose.foundation.layout.ColumnScope).run { modifierCompanion.align(alignment) }
        val confirm = onConfirm
        val confirmChanged = composer.f(confirm)
        var onClick = composer.L()
        // The ActionLambda wrapping onConfirm captures only onConfirm, so it is rebuilt only when
        // that reference changes.
        if (confirmChanged || onClick === empty) {
            onClick = ActionLambda(12, confirm)
            composer.i0(onClick)
        }
        val clickableModifier = androidx.compose.foundation.c_2.a(
            alignModifier, null, null, false, null, onClick as uk.a_2<*>, 28
        )
        val label = wk.a_2.J(R.string.telralor_confirm, composer)
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
        }
        val typography = composer.j(LocalAppTypography) as j7_2
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        val labelStyle = typography.h4
        val labelWeight = j3.s_2.Thin
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
        }
        val colors = composer.j(LocalAppColors) as AppColors
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        i7_2.b(
            label, clickableModifier, colors.action.value.toLong(), 0L, labelWeight, null, 0L, null,
            q3.k(6), 0L, 0, false, 0, 0, null, labelStyle, composer, 196608, 0, 64984
        )
        composer.p(true)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        return fk.z_2.a
    }
}
