/*
 * Renders the body of a reminder section: a divider, a sentence describing when the alert fires
 * relative to the adhan, and a row with a minus button, an offset slider and a plus button. The
 * shared sliderState is read for the slider position and passed to every callback, so the buttons
 * and the slider all act on the same state. minutesOffset selects one of three sentence forms, and
 * prayerName is inserted into the chosen form. The two variants emit the same node structure in
 * the same order and differ in trace text, group keys, string resources and the variant numbers
 * handed to the callbacks.
 */
package telralor

import components.OffsetSliderKt
import d0.e2_2
import d0.n1_2
import f1.g1_2
import app.fonts.body
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme as ThemeKt
import y0.d2_2
import y0.i7_2
import f1.*

/**
 * Composable body for the reminder section shown inside an AnimatedVisibility; variant 0 builds
 * the telralor reminder and any other value builds the adhan alarm reminder, with the same layout but
 * different strings and callbacks.
 */
class ReminderSectionContent(
    val minutesOffset: Int,
    val prayerName: String,
    val sliderState: g1_2,
    val variant: Int,
) : uk.f_2<Any?, Any?, Any?, Any?> {
    // p1 is the AnimatedVisibility scope, p2 the composer and p3 the changed flags. Each branch
    // returns fk.z_2.a after closing its nodes.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Each remembered value below is compared against this sentinel. The sentinel means
        // nothing has been stored in the slot yet, which triggers creating and storing a new
        // object.
        val empty = f1.m_2.a
        val modifier = u1.n_2.a
        val state = sliderState
        // Only 0 selects the telralor branch; every other value, negative ones included, takes the
        // adhan branch.
        when (variant) {
            0 -> {
                val scope = p1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer = p2 as f1.r_2
                // The trace text is sent only when kotlin.jvm.internal.k.E returns true for the
                // flags and scope.
                if (kotlin.jvm.internal.k.E(p3 as Int, scope, "\$this\$AnimatedVisibility")) {
                    f1.t_2.e("ir.obronix.android.feature.telralor.TelralorReminderSection.<anonymous>.<anonymous>.<anonymous> (TelralorScreen.kt:1911)")
                }
                // column with the description text and the adjustment row
                val columnPolicy = d0.a0_2.a(d0.i_2.c, u1.d_2.m, composer, 0)
                val keyHash = f1.z_2.t(composer)
                // The 64-bit key is folded to an Int by XORing its upper 32 bits into the lower
                // 32, the same way as for the row below.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val columnModifier = wk.a_2.A(composer, modifier)
                val nodeFactory = u2.l_2.b
                composer.b0()
                // Depending on composer.S, the node is either created through nodeFactory or
                // composer.l0() is called. The setters after this must follow in the order policy,
                // local map, hash, modifier.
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
                if (composer.S || !kotlin.jvm.internal.m_2.a(composer.L(), hash)) {
                    kotlin.jvm.internal.k.z(hash, composer, hash, setKeyHash)
                }
                val setModifier = u2.l_2.d
                f1.z_2.D(composer, columnModifier, setModifier)
                // Vertical sequence: an 18f gap, a divider in the theme's divider colour, then a
                // 20f gap before the sentence.
                d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, 18f))
                wj.g_2.a(null, ThemeKt.colors(composer).divider(), 0.0f, 0.0f, composer, 0, 13)
                val spacing = 20f
                d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, spacing))
                // Opens a replaceable group around the annotated text; the composer.p(false) after
                // builder.toAnnotatedString() closes it, so the open and close calls must stay paired.
                composer.X(176312492)
                val builder = f3.d_2()
                // The sentence starts with the alert label and a space. The number, if any, and
                // the prayer phrase follow.
                builder.append(wk.a_2.J(R.string.label_play_alert, composer))
                builder.append(" ")
                val accent = ThemeKt.colors(composer).accent()
                val fontFamily = ThemeKt.typography(composer).body.fontStyle
                val bold = j3.s_2.Bold
                // Style applied only to the minutes number: accent colour, bold weight and the
                // body's font style.
                val numberStyle = f3.f0_2(color = androidx.compose.ui.graphics.Color(accent.toULong()), fontWeight = bold, fontStyle = fontFamily)
                // Worked cases: an offset of 15 gives label, space, a styled "15", a space, then
                // the before-adhan phrase formatted with prayerName. An offset of -10 gives a
                // styled "10" with the after-adhan phrase. An offset of 0 skips the number and
                // uses the immediately-before phrase.
                if (minutesOffset > 0) {
                    composer.X(-981940702)
                    // pushStyle returns a mark that pop closes in finally, so the number style
                    // ends even if append throws. The phrase after it is then unstyled.
                    val mark = builder.pushStyle(numberStyle)
                    try {
                        builder.append(minutesOffset.toString())
                    } finally {
                        builder.pop(mark)
                    }
                    builder.append(" ")
                    builder.append(wk.a_2.K(R.string.label_minutes_before_adhan, arrayOf<Any>(prayerName), composer))
                    composer.p(false)
                } else if (minutesOffset < 0) {
                    composer.X(-981572484)
                    val mark = builder.pushStyle(numberStyle)
                    try {
                        // The sign is dropped here because the after-adhan phrase already
                        // expresses direction.
                        builder.append(Math.abs(minutesOffset).toString())
                    } finally {
                        builder.pop(mark)
                    }
                    builder.append(" ")
                    builder.append(wk.a_2.K(R.string.label_minutes_after_adhan, arrayOf<Any>(prayerName), composer))
                    composer.p(false)
                } else {
                    composer.X(-981209536)
                    builder.append(wk.a_2.K(R.string.label_immediately_before_adhan, arrayOf<Any>(prayerName), composer))
                    composer.p(false)
                }
                val text = builder.toAnnotatedString()
                // This closes the group opened before the builder was created, after the text is
                // fully built.
                composer.p(false)
                val bodyStyle = ThemeKt.typography(composer).body
                val semiBold = j3.s_2.Normal
                // The whole sentence uses the content colour and body style; only the number span
                // carries the accent style.
                i7_2.c(text, null, ThemeKt.colors(composer).content(), 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, null, null,
                        bodyStyle, composer, 196608, 131034)
                d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, spacing))
                // row with minus button, slider and plus button
                val rowModifier = androidx.compose.foundation.layout.b_2.c(modifier, 1.0f)
                val centerVertically = u1.d_2.k
                val gap = 10f
                // gap is used both as the spacing between row children and as the padding inside
                // each button's clickable area.
                val rowPolicy = e2_2.a(d0.i_2.g(gap), centerVertically, composer, 54)
                val rowKeyHash = f1.z_2.t(composer)
                val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val rowLocalMap = composer.l()
                val rowMaterialized = wk.a_2.A(composer, rowModifier)
                composer.b0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.l0()
                }
                f1.z_2.D(composer, rowPolicy, setMeasurePolicy)
                f1.z_2.D(composer, rowLocalMap, setLocalMap)
                if (composer.S || !kotlin.jvm.internal.m_2.a(composer.L(), rowHash)) {
                    kotlin.jvm.internal.k.z(rowHash, composer, rowHash, setKeyHash)
                }
                f1.z_2.D(composer, rowMaterialized, setModifier)
                val buttonSize = 40f
                // Both buttons are 40f circles on the control background colour.
                val minusSized = androidx.compose.foundation.layout.b_2.k(modifier, buttonSize)
                val buttonBackground = ThemeKt.colors(composer).controlBackground()
                val circle = l0.f_2.a
                val minusBackground = x.n_2.d(minusSized, buttonBackground, circle)
                val rememberedMinusSource = composer.L()
                // The interaction source is created with w3.a_2.b only when the slot holds the
                // sentinel; otherwise the stored source is reused across compositions.
                val minusSource = (if (rememberedMinusSource === empty) w3.a_2.b(composer) else rememberedMinusSource) as b0.k
                var onMinus = composer.L()
                // There is no change check here, unlike the click handler in DayReportItem. The
                // callback is built once and keeps the state instance it captured.
                if (onMinus === empty) {
                    // The telralor branch passes variant 0 for minus and variant 1 for plus.
                    onMinus = ReminderStepCallback(0, state)
                    composer.i0(onMinus)
                }
                val minusModifier = d0.k.s(androidx.compose.foundation.c_2.a(minusBackground, minusSource, null, false, null, onMinus as uk.a_2<*>, 28),
                        gap)
                d2_2.a(rb.a_2.U(R.drawable.ic_minus, 0, composer), null, minusModifier, ThemeKt.colors(composer).content(), composer, 48, 0)
                // The slider is fed from state.j() as a Float, so its position follows whatever
                // the callbacks wrote into the same state.
                val sliderValue = state.j().toFloat()
                if (!(1.0f > 0.0)) {
                    e0.a_2.a("invalid weight; must be greater than zero")
                }
                // The slider gets weight 1.0f with fill enabled, so it takes the row width left
                // after the two 40f buttons and the gaps.
                val weight = n1_2(1.0f, true)
                var onSliderChange = composer.L()
                if (onSliderChange === empty) {
                    // Lock 0 in ReminderValueCallback passes the slider Float through wf.p0_2.h
                    // with bounds -120 and 120 and writes the result to state.intValue.
                    onSliderChange = ReminderValueCallback(0, state)
                    composer.i0(onSliderChange)
                }
                // The slider is placed between the minus and plus buttons, matching the order in
                // which the row children are emitted.
                OffsetSliderKt.OffsetSlider(weight, sliderValue, onSliderChange as uk.c_2<*, *>, composer, 384)
                val plusBackground = x.n_2.d(androidx.compose.foundation.layout.b_2.k(modifier, buttonSize), ThemeKt.colors(composer).controlBackground(), circle)
                val rememberedPlusSource = composer.L()
                val plusSource = (if (rememberedPlusSource === empty) w3.a_2.b(composer) else rememberedPlusSource) as b0.k
                var onPlus = composer.L()
                if (onPlus === empty) {
                    onPlus = ReminderStepCallback(1, state)
                    composer.i0(onPlus)
                }
                val plusModifier = d0.k.s(androidx.compose.foundation.c_2.a(plusBackground, plusSource, null, false, null, onPlus as uk.a_2<*>, 28),
                        gap)
                d2_2.a(rb.a_2.U(R.drawable.ic_plus, 0, composer), null, plusModifier, ThemeKt.colors(composer).content(), composer, 48, 0)
                // This ends the row and then the column, in reverse order of how they were opened.
                if (kotlin.jvm.internal.k.D(composer, true, true)) {
                    f1.t_2.d()
                }
                return fk.z_2.a
            }
            else -> {
                // Same layout as the telralor branch; it differs only in its strings and callback
                // variants.
                val scope = p1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer = p2 as f1.r_2
                if (kotlin.jvm.internal.k.E(p3 as Int, scope, "\$this\$AnimatedVisibility")) {
                    // The adhan branch repeats the telralor layout exactly up to the sentence.
                    f1.t_2.e("ir.obronix.android.feature.settings.adhan.alarm.AdhanReminderSection.<anonymous>.<anonymous> (AdhanAlarmSettingScreen.kt:397)")
                }
                // column with the description text and the adjustment row
                val columnPolicy = d0.a0_2.a(d0.i_2.c, u1.d_2.m, composer, 0)
                val keyHash = f1.z_2.t(composer)
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val columnModifier = wk.a_2.A(composer, modifier)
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
                if (composer.S || !kotlin.jvm.internal.m_2.a(composer.L(), hash)) {
                    kotlin.jvm.internal.k.z(hash, composer, hash, setKeyHash)
                }
                val setModifier = u2.l_2.d
                f1.z_2.D(composer, columnModifier, setModifier)
                d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, 18f))
                wj.g_2.a(null, ThemeKt.colors(composer).divider(), 0.0f, 0.0f, composer, 0, 13)
                val spacing = 20f
                d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, spacing))
                composer.X(-407176539)
                val builder = f3.d_2()
                // Unlike the telralor branch, the phrases here are plain strings without format
                // arguments, and prayerName is appended directly after them. No space is inserted
                // between the number and the phrase or before prayerName, so an offset of 15
                // yields alarm label, space, styled "15", minutes_before text, then prayerName.
                builder.append(wk.a_2.J(R.string.label_adhan_play_alarm, composer))
                builder.append(" ")
                val accent = ThemeKt.colors(composer).accent()
                val fontFamily = ThemeKt.typography(composer).body.fontStyle
                val bold = j3.s_2.Bold
                val numberStyle = f3.f0_2(color = androidx.compose.ui.graphics.Color(accent.toULong()), fontWeight = bold, fontStyle = fontFamily)
                if (minutesOffset > 0) {
                    composer.X(625266953)
                    val mark = builder.pushStyle(numberStyle)
                    try {
                        builder.append(minutesOffset.toString())
                    } finally {
                        builder.pop(mark)
                    }
                    builder.append(wk.a_2.J(R.string.minutes_before, composer))
                    builder.append(prayerName)
                    composer.p(false)
                } else if (minutesOffset < 0) {
                    composer.X(625652035)
                    val mark = builder.pushStyle(numberStyle)
                    try {
                        // Negative offsets are shown without their sign, and minutes_after carries
                        // the direction.
                        builder.append(Math.abs(minutesOffset).toString())
                    } finally {
                        builder.pop(mark)
                    }
                    builder.append(wk.a_2.J(R.string.minutes_after, composer))
                    builder.append(prayerName)
                    composer.p(false)
                } else {
                    composer.X(626031661)
                    builder.append(wk.a_2.J(R.string.immediately_before, composer))
                    builder.append(prayerName)
                    composer.p(false)
                }
                val text = builder.toAnnotatedString()
                // This closes the group opened before the builder, as in the telralor branch.
                composer.p(false)
                val bodyStyle = ThemeKt.typography(composer).body
                val semiBold = j3.s_2.Normal
                i7_2.c(text, null, ThemeKt.colors(composer).content(), 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, null, null,
                        bodyStyle, composer, 196608, 131034)
                d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, spacing))
                // row with minus button, slider and plus button
                val rowModifier = androidx.compose.foundation.layout.b_2.c(modifier, 1.0f)
                val centerVertically = u1.d_2.k
                val gap = 10f
                val rowPolicy = e2_2.a(d0.i_2.g(gap), centerVertically, composer, 54)
                val rowKeyHash = f1.z_2.t(composer)
                val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val rowLocalMap = composer.l()
                val rowMaterialized = wk.a_2.A(composer, rowModifier)
                composer.b0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.l0()
                }
                f1.z_2.D(composer, rowPolicy, setMeasurePolicy)
                f1.z_2.D(composer, rowLocalMap, setLocalMap)
                if (composer.S || !kotlin.jvm.internal.m_2.a(composer.L(), rowHash)) {
                    kotlin.jvm.internal.k.z(rowHash, composer, rowHash, setKeyHash)
                }
                f1.z_2.D(composer, rowMaterialized, setModifier)
                val buttonSize = 40f
                val minusSized = androidx.compose.foundation.layout.b_2.k(modifier, buttonSize)
                val buttonBackground = ThemeKt.colors(composer).controlBackground()
                val circle = l0.f_2.a
                val minusBackground = x.n_2.d(minusSized, buttonBackground, circle)
                val rememberedMinusSource = composer.L()
                // The interaction sources are kept in slots the same way as in the telralor
                // branch.
                val minusSource = (if (rememberedMinusSource === empty) w3.a_2.b(composer) else rememberedMinusSource) as b0.k
                var onMinus = composer.L()
                if (onMinus === empty) {
                    // Variant 6 is passed for minus and 7 for plus, unlike 0 and 1 in the telralor
                    // branch.
                    onMinus = ReminderStepCallback(6, state)
                    composer.i0(onMinus)
                }
                val minusModifier = d0.k.s(androidx.compose.foundation.c_2.a(minusBackground, minusSource, null, false, null, onMinus as uk.a_2<*>, 28),
                        gap)
                d2_2.a(rb.a_2.U(R.drawable.ic_minus, 0, composer), null, minusModifier, ThemeKt.colors(composer).content(), composer, 48, 0)
                val sliderValue = state.j().toFloat()
                if (!(1.0f > 0.0)) {
                    e0.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = n1_2(1.0f, true)
                var onSliderChange = composer.L()
                if (onSliderChange === empty) {
                    // Lock 7 falls to ReminderValueCallback's else branch, which makes the same
                    // wf.p0_2.h call with bounds -120 and 120 as lock 0. The adhan slider
                    // therefore stores values the same way as the telralor one.
                    onSliderChange = ReminderValueCallback(7, state)
                    composer.i0(onSliderChange)
                }
                OffsetSliderKt.OffsetSlider(weight, sliderValue, onSliderChange as uk.c_2<*, *>, composer, 384)
                val plusBackground = x.n_2.d(androidx.compose.foundation.layout.b_2.k(modifier, buttonSize), ThemeKt.colors(composer).controlBackground(), circle)
                val rememberedPlusSource = composer.L()
                val plusSource = (if (rememberedPlusSource === empty) w3.a_2.b(composer) else rememberedPlusSource) as b0.k
                var onPlus = composer.L()
                if (onPlus === empty) {
                    // Lock 7 is also the plus step here, paired with 6 for minus.
                    onPlus = ReminderStepCallback(7, state)
                    composer.i0(onPlus)
                }
                val plusModifier = d0.k.s(androidx.compose.foundation.c_2.a(plusBackground, plusSource, null, false, null, onPlus as uk.a_2<*>, 28),
                        gap)
                d2_2.a(rb.a_2.U(R.drawable.ic_plus, 0, composer), null, plusModifier, ThemeKt.colors(composer).content(), composer, 48, 0)
                // The row and column are closed here just as at the end of the telralor branch.
                if (kotlin.jvm.internal.k.D(composer, true, true)) {
                    f1.t_2.d()
                }
                return fk.z_2.a
            }
        }
    }
}
