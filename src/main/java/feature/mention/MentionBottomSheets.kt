/*
 * Builds two bottom sheets from low-level layout calls on the composer passed into every method: a
 * counter sheet with a framed image and a tappable count, and a reminder sheet.
 * ReminderBottomSheet fills in defaults and two-digit hour and minute labels, then hands
 * everything to ReminderSheetContent. That method lays out a column of TitleHeader,
 * ToggleReminder, an info row, Users and a confirm button. Each of the six sheet methods folds its
 * arguments into a dirty bit mask, runs its body only when composer.O allows it, and then stores
 * an object rebuilt from its arguments on the scope from composer.r(). The two lambda fields are
 * built once in init, and each sheet uses one of them.
 */
package feature.mention

import actions.CounterAction
import b2.q_2
import app.designsystem.component.AppButton
import callbacks.EmptyCallback
import app.audio.ComposableLambdas
import common.InfoRows
import common.UsersRecompose
import content.CounterClick
import content.MentionImage
import content.MentionImages
import controls.Switches
import d0.a0_2
import d0.e2_2
import d0.i_2
import d0.k
import d0.n1_2
import effects.CounterEffect
import f1.a1_2
import f1.r_2
import f1.t_2
import f1.z_2
import gk.o_2
import kotlin.collections.IntIterator as y_2
import icons.IconButtons
import ir.obronix.android.R
import j3.s_2
import java.util.Locale
import recompose.ToggleRecompose
import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal
import app.fonts.AppFonts
import u1.n_2
import u2.l_2
import v2.j1_2
import x.p_2
import y0.d0_2
import y0.d2_2
import y0.i7_2
import y0.j7_2
import f1.*

object MentionBottomSheets {
    // Content handed to the reset icon button in MentionBottomSheet; it is set once in init from
    // ComposableLambdas(25).
    @JvmField
    val sheetContentLambda: n1.e_2

    // Content of the confirm AppButton in ReminderSheetContent; it is set once in init from
    // ComposableLambdas(26).
    @JvmField
    val sheetActionLambda: n1.e_2

    // Runs once when the object is first used, so the same two instances are passed on every call;
    // each body is wrapped in n1.e_2 with its own fixed integer key and false.
    init {
        val contentBody = ComposableLambdas(25)
        sheetContentLambda = n1.e_2(-799517827, contentBody, false)
        val actionBody = ComposableLambdas(26)
        sheetActionLambda = n1.e_2(1153980769, actionBody, false)
    }

    // Counter sheet: a column holding a handle bar, a row with the title and a reset button, the
    // chosen image between two copies of the frame drawable, and a bordered box showing the count.
    // The count lives in an object created from initialCount; taps go to CounterClick, the reset
    // button runs CounterAction, and CounterEffect receives both the counter and onUpdateCounter.
    // imageIndex must be a valid index into MentionImages.images.
    @JvmStatic
    fun MentionBottomSheet(initialCount: Int, imageIndex: Int, onUpdateCounter: (Int) -> Unit, composer: r_2, changed: Int) {
        composer.Z(1556414068)
        // Each argument gets a two-bit slot: initialCount uses 2 or 4, imageIndex 16 or 32 and
        // onUpdateCounter 128 or 256, taking the higher value when the check on that argument
        // returns true. If only imageIndex's check is true, dirty is changed or 2 or 32 or 128.
        val dirty = changed or (if (composer.d(initialCount)) 4 else 2) or (if (composer.d(imageIndex)) 32 else 16) or
            (if (composer.h(onUpdateCounter)) 256 else 128)
        // 0x93 is 147 and 146 is 0x92, so the second argument is false only when bit 0 is clear
        // and every slot holds its lower value. In the example above, 162 masked with 147 gives
        // 130, so the body runs; otherwise composer.R() is called instead.
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            if (t_2.c()) {
                t_2.e("ir.obronix.android.feature.mention.MentionBottomSheet (MentionBottomSheet.kt:47)")
            }
            // True when initialCount's slot holds 4; the stored object is then replaced by a fresh
            // z_2.y(initialCount) instead of being reused.
            val countChanged = (dirty and 0xe) == 4
            var storedCounter = composer.L()
            val empty = f1.m_2.a
            // The object read with composer.L() is reused unless it is the sentinel f1.m_2.a or
            // the argument changed; a new one is written back with i0 so the next pass reads it
            // again. The effect, reset action and click handler below repeat this read, compare
            // and write pattern.
            if (countChanged || storedCounter === empty) {
                storedCounter = z_2.y(initialCount)
                composer.i0(storedCounter)
            }
            val counter = storedCounter as a1_2<*>
            // CounterEffect is rebuilt whenever onUpdateCounter's slot holds 256 or
            // composer.f(counter) returns true, so a new callback or counter object always yields
            // a new effect.
            val effectChanged = ((dirty and 0x380) == 256) or composer.f(counter)
            var storedEffect = composer.L()
            if (effectChanged || storedEffect === empty) {
                storedEffect = CounterEffect(onUpdateCounter, counter, 5)
                composer.i0(storedEffect)
            }
            val effect = storedEffect as (Any?) -> Any?
            z_2.d(fk.z_2.a, effect, composer)
            // The .c() colour over q_2.b paints the column, and 12f is then passed to k.s; the
            // same 12f is the spacing passed to i_2.g for the children.
            val background = rb.a_2.v(composer).c()
            val rectangle = q_2.b
            val modifier = n_2.a
            val columnBackground = x.n_2.d(modifier, background, rectangle)
            val spacing = 12f
            val columnModifier = k.s(columnBackground, spacing)
            val centerHorizontally = u1.d_2.n
            val columnPolicy = a0_2.a(i_2.g(spacing), centerHorizontally, composer, 54)
            val columnKey = z_2.t(composer)
            // Folds the Long key from z_2.t into an Int by xoring its high half into its low half.
            // For key 0x1_0000_0002, the shift gives 1 and the result is 3; only this Int is
            // compared below.
            val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnMaterialized = wk.a_2.A(composer, columnModifier)
            val factory = l_2.b
            composer.b0()
            // composer.S picks the branch: when true, the node is built through k(factory) with
            // l_2.b, otherwise l0() is called. The policy, locals and modifier are then written
            // through z_2.D with the setters l_2.f, l_2.e and l_2.d, in that order.
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            val setPolicy = l_2.f
            z_2.D(composer, columnPolicy, setPolicy)
            val setLocals = l_2.e
            z_2.D(composer, columnLocals, setLocals)
            val setHash = l_2.g
            // The hash goes to k.z with setter l_2.g only when S is true or the value read by L()
            // differs. Every row, column and box in this object repeats this whole open, set and
            // hash block.
            if (composer.S || composer.L() != columnHash) {
                kotlin.jvm.internal.k.z(columnHash, composer, columnHash, setHash)
            }
            val setModifier = l_2.d
            z_2.D(composer, columnMaterialized, setModifier)
            // Handle bar with no children: 28f and 4f go through b_2.o and b_2.d, then y1.g_2.b
            // with rb.a_2.E(composer).c, then the .d() colour over q_2.b.
            val handleModifier = androidx.compose.foundation.layout.b_2.o(modifier, 28f)
            val handleHeight = 4f
            d0.r_2.a(
                x.n_2.d(
                    y1.g_2.b(androidx.compose.foundation.layout.b_2.d(handleModifier, handleHeight), rb.a_2.E(composer).c),
                    rb.a_2.v(composer).d(), rectangle
                ), composer, 0
            )
            // The title row uses b_2.c(modifier, 1.0f) and i_2.f with u1.d_2.k, and follows the
            // same open, set and hash steps as the column.
            val rowModifier = androidx.compose.foundation.layout.b_2.c(modifier, 1.0f)
            val centerVertically = u1.d_2.k
            val rowPolicy = e2_2.a(i_2.f, centerVertically, composer, 54)
            val rowKey = z_2.t(composer)
            val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowMaterialized = wk.a_2.A(composer, rowModifier)
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            z_2.D(composer, rowPolicy, setPolicy)
            z_2.D(composer, rowLocals, setLocals)
            if (composer.S || composer.L() != rowHash) {
                kotlin.jvm.internal.k.z(rowHash, composer, rowHash, setHash)
            }
            z_2.D(composer, rowMaterialized, setModifier)
            // handleHeight is reused here as the 4f given to k.u, so changing the handle height
            // also changes the title's modifier.
            val titleModifier = k.u(modifier, handleHeight, 0.0f, 2)
            val title = wk.a_2.J(R.string.daily_zekr, composer)
            val titleStyle = rb.a_2.I(composer).b
            val bold = s_2.Bold
            i7_2.b(
                title, titleModifier, rb.a_2.v(composer).i(), 0L, bold, null, 0L, null, q3.k(5), 0L, 0, false, 0, 0, null,
                titleStyle, composer, 196656, 0, 64984
            )
            if (!(1.0f > 0.0)) {
                e0.a_2.a("invalid weight; must be greater than zero")
            }
            // k.d with n1_2(1.0f, true) adds an element to the row between the title and the reset
            // button.
            k.d(composer, n1_2(1.0f, true))
            // The reset action depends only on counter, so only the check on counter, or the
            // sentinel, leads to a new CounterAction.
            val resetChanged = composer.f(counter)
            var storedReset = composer.L()
            if (resetChanged || storedReset === empty) {
                storedReset = CounterAction(counter, 21)
                composer.i0(storedReset)
            }
            val onReset = storedReset as () -> Unit
            val iconDefault = d0_2.a
            // sheetContentLambda from init is the button's content, and d0_2.b builds its colours
            // from the .m() scheme colour.
            IconButtons.ColoredIconButton(
                onReset, false, d0_2.b(rb.a_2.v(composer).m(), 0L, composer, 5), sheetContentLambda, composer,
                805306368, 382
            )
            // Each b0 in this method is matched by one p(true) in reverse order; this one matches
            // the title row, so the calls that follow add children to the column again.
            composer.p(true)
            // The same frame drawable is drawn twice around the image, here with no modifier and
            // below with w2.a_2.f(modifier, 180.0f); both use the .s() colour.
            d2_2.a(rb.a_2.U(R.drawable.image_frame_mention, 0, composer), null, null, rb.a_2.v(composer).s(), composer, 56, 4)
            val imageModifier = androidx.compose.foundation.layout.b_2.d(modifier, 100f)
            // When rb.a_2.v(composer).w() returns true, the entry's mainImage is shown, otherwise
            // its altImage; both come from the same MentionImages.images entry, cast to
            // MentionImage.
            val imageRes = if (rb.a_2.v(composer).w()) {
                (MentionImages.images[imageIndex] as MentionImage).mainImage
            } else {
                (MentionImages.images[imageIndex] as MentionImage).altImage
            }
            val center = u1.d_2.e
            t9.j_2.c(imageRes, imageModifier, center, null, null, composer, 197040, 4056)
            val rotatedModifier = w2.a_2.f(modifier, 180.0f)
            d2_2.a(
                rb.a_2.U(R.drawable.image_frame_mention, 0, composer), null, rotatedModifier, rb.a_2.v(composer).s(),
                composer, 440, 0
            )
            // The HapticFeedback read from the composer is handed to CounterClick, so a different
            // HapticFeedback instance also rebuilds the handler.
            val haptic = composer.j(j1_2.l) as androidx.compose.ui.hapticfeedback.HapticFeedback
            val counterModifier = k.g(androidx.compose.foundation.layout.b_2.c(modifier, 0.6f), 1.0f)
            val borderColor = rb.a_2.v(composer).l()
            val rounded = l0.f_2.a
            // Width 0.6f goes through b_2.c, then a 2f border in the .l() colour with shape
            // l0.f_2.a, 10f through k.s and y1.g_2.b with the same shape; the click handler is
            // added on top of this in counterBoxModifier.
            val clippedModifier = y1.g_2.b(k.s(p_2.e(counterModifier, 2f, borderColor, rounded), 10f), rounded)
            // The counter stops accepting taps once it reaches 100
            val belowLimit = (counter.value as Number).toInt() < 100
            // The click handler is rebuilt on a check of haptic or counter only; onUpdateCounter
            // takes no part in it.
            val clickChanged = composer.h(haptic) or composer.f(counter)
            var storedClick = composer.L()
            if (clickChanged || storedClick === empty) {
                storedClick = CounterClick(23, haptic, counter)
                composer.i0(storedClick)
            }
            // belowLimit is passed to c_2.b next to the handler: with a count of 99 it is true,
            // and with 100 it is false. The box background is the .m() colour over the rounded
            // shape.
            val counterBoxModifier = x.n_2.d(
                androidx.compose.foundation.c_2.b(clippedModifier, belowLimit, null, null, storedClick as () -> Unit, 14),
                rb.a_2.v(composer).m(), rounded
            )
            val boxPolicy = d0.r_2.d(center, false)
            val boxKey = z_2.t(composer)
            val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
            val boxLocals = composer.l()
            val boxMaterialized = wk.a_2.A(composer, counterBoxModifier)
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            z_2.D(composer, boxPolicy, setPolicy)
            z_2.D(composer, boxLocals, setLocals)
            if (composer.S || composer.L() != boxHash) {
                kotlin.jvm.internal.k.z(boxHash, composer, boxHash, setHash)
            }
            z_2.D(composer, boxMaterialized, setModifier)
            // The count is read again from counter.value and shown in decimal, so 42 becomes "42";
            // a non-integer Number is truncated by toInt().
            val countText = (counter.value as Number).toInt().toString()
            val countStyle = rb.a_2.I(composer).a
            i7_2.b(
                countText, null, rb.a_2.v(composer).c(), 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                countStyle, composer, 196608, 0, 65498
            )
            // Closes the box; after the 16f spacer, the next p(true) closes the outer column,
            // which keeps the three b0 calls in this method balanced.
            composer.p(true)
            k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, 16f))
            composer.p(true)
            if (t_2.c()) {
                t_2.d()
            }
        } else {
            // Taken when composer.O returned false; no child layout calls are made on this pass.
            composer.R()
        }
        // Runs on both branches. If r() returns a scope, ReaderScreenInvoker is stored in its d
        // field with the original changed value rather than dirty.
        val scope = composer.r()
        if (scope != null) {
            scope.d = ReaderScreenInvoker(initialCount, imageIndex, onUpdateCounter, changed)
        }
    }

    // Entry point for the reminder sheet. It chooses defaults for the modifier, selected time and
    // picker callbacks, builds the hour and minute label lists, and passes everything to
    // ReminderSheetContent with remapped bit masks.
    @JvmStatic
    fun ReminderBottomSheet(
        modifier: u1.q_2,
        isReminderEnabled: Boolean?,
        title: String?,
        usersCount: String?,
        eventTime: String?,
        selectedTime: String?,
        onHourSelected: (Int) -> Unit,
        onMinuteSelected: (Int) -> Unit,
        onClose: () -> Unit,
        onToggleReminder: (Boolean) -> Unit,
        onConfirm: () -> Unit,
        composer: r_2,
        changed: Int
    ) {
        composer.Z(1308279831)
        // modifier is fixed at 6, and 0xdb0000 fills fixed bits for selectedTime, onHourSelected
        // and onMinuteSelected, so those four arguments are never checked. The others use the
        // two-bit scheme up to onToggleReminder at 268435456 or 536870912; onConfirm gets its own
        // slot, 2 or 4, in dirty1.
        val dirty = changed or 6 or (if (composer.f(isReminderEnabled)) 32 else 16) or
            (if (composer.f(title)) 256 else 128) or (if (composer.f(usersCount)) 2048 else 1024) or
            (if (composer.f(eventTime)) 16384 else 8192) or 0xdb0000 or
            (if (composer.h(onClose)) 67108864 else 33554432) or
            (if (composer.h(onToggleReminder)) 536870912 else 268435456)
        val dirty1: Int
        if (composer.h(onConfirm)) {
            dirty1 = 4
        } else {
            dirty1 = 2
        }
        val hourCallback: (Int) -> Unit
        val minuteCallback: (Int) -> Unit
        val sheetModifier: u1.q_2
        val time: String?
        if (composer.O(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
            composer.T()
            // When bit 0 of changed is set and composer.y() returns false, the caller's modifier,
            // selectedTime and picker callbacks are kept; otherwise the defaults below replace
            // them, even if the caller passed its own.
            if ((changed and 1) != 0 && !composer.y()) {
                composer.R()
                sheetModifier = modifier
                time = selectedTime
                hourCallback = onHourSelected
                minuteCallback = onMinuteSelected
            } else {
                // Each default callback is an EmptyCallback(3) created once and then read back
                // with L(); only the sentinel causes a new one to be built.
                var storedHour = composer.L()
                val empty = f1.m_2.a
                if (storedHour === empty) {
                    storedHour = EmptyCallback(3)
                    composer.i0(storedHour)
                }
                hourCallback = storedHour as (Int) -> Unit
                var storedMinute = composer.L()
                if (storedMinute === empty) {
                    storedMinute = EmptyCallback(3)
                    composer.i0(storedMinute)
                }
                minuteCallback = storedMinute as (Int) -> Unit
                sheetModifier = n_2.a
                // The default selected time is the string "10"; the code here only forwards it and
                // stores it on the scope object.
                time = "10"
            }
            composer.q()
            if (t_2.c()) {
                t_2.e("ir.obronix.android.feature.mention.ReminderBottomSheet (ReminderBottomSheet.kt:51)")
            }
            // Two-digit labels for the hour and minute pickers
            val hourRange: zk.c_2 = zk.e_2(0, 23)
            // Capacity comes from o_2.T(hourRange, 10); Locale.ROOT keeps the digits ASCII
            // whatever the device locale, so hour 7 gives "07".
            val hours = ArrayList<String>(o_2.T(hourRange, 10))
            val hourIterator = hourRange.iterator()
            while (hourIterator.hasNext()) {
                val hour = (hourIterator as y_2).nextInt()
                hours.add(String.format(Locale.ROOT, "%02d", hour))
            }
            // Minutes are built the same way from zk.e_2(0, 59).
            val minuteRange: zk.c_2 = zk.e_2(0, 59)
            val minutes = ArrayList<String>(o_2.T(minuteRange, 10))
            val minuteIterator = minuteRange.iterator()
            while (minuteIterator.hasNext()) {
                val minute = (minuteIterator as y_2).nextInt()
                minutes.add(String.format(Locale.ROOT, "%02d", minute))
            }
            // changed keeps bits 1 to 15 of dirty, the slots of modifier through eventTime, and
            // ors in 0x36180000 for the rest. changed1 moves onClose from shift 25 down by 24 to
            // bits 1–3, onConfirm from dirty1 up by 3 to bits 4–6, and onToggleReminder from shift
            // 28 down by 21 to bits 7–9. This matches ReminderSheetContent's order: onClose,
            // onConfirm, onToggleReminder.
            ReminderSheetContent(
                sheetModifier, isReminderEnabled, title, usersCount, eventTime, hours, time, minutes, hourCallback,
                minuteCallback, onClose, onConfirm, onToggleReminder, composer, (dirty and 0xfffe) or 0x36180000,
                (dirty shr 24 and 0xe) or (dirty1 shl 3 and 0x70) or (dirty shr 21 and 0x380)
            )
            if (t_2.c()) {
                t_2.d()
            }
        } else {
            // Skipped branch: the caller's values are kept as they are, so the scope object gets
            // the same arguments as this call.
            composer.R()
            sheetModifier = modifier
            time = selectedTime
            hourCallback = onHourSelected
            minuteCallback = onMinuteSelected
        }
        // The scope object receives the values actually used, including defaults such as "10",
        // together with the original changed.
        val scope = composer.r()
        if (scope != null) {
            scope.d = ReminderBottomSheetRecompose(
                sheetModifier, isReminderEnabled, title, usersCount, eventTime, time, hourCallback, minuteCallback,
                onClose, onToggleReminder, onConfirm, changed
            )
        }
    }

    // Lays out the reminder sheet as one column: TitleHeader, ToggleReminder, an IconInfoRow with
    // the event time, Users and a full-width AppButton. hours, minutes, selectedTime and the
    // picker callbacks take no part in the layout and are only passed on to the scope object at
    // the end.
    @JvmStatic
    fun ReminderSheetContent(
        modifier: u1.q_2,
        isReminderEnabled: Boolean?,
        title: String?,
        usersCount: String?,
        eventTime: String?,
        hours: ArrayList<String>,
        selectedTime: String?,
        minutes: ArrayList<String>,
        onHourSelected: (Int) -> Unit,
        onMinuteSelected: (Int) -> Unit,
        onClose: () -> Unit,
        onConfirm: () -> Unit,
        onToggleReminder: (Boolean) -> Unit,
        composer: r_2,
        changed: Int,
        changed1: Int
    ) {
        composer.Z(-1457664419)
        var dirty: Int
        // A slot is checked only when the caller left it empty. ReminderBottomSheet fills every
        // slot of both masks, so when called from there, none of these checks run.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(isReminderEnabled)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(title)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(usersCount)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(eventTime)) 16384 else 8192)
        }
        var dirty1: Int
        // Second mask for the last three callbacks: onClose uses 2 or 4, onConfirm 16 or 32 and
        // onToggleReminder 128 or 256.
        if ((changed1 and 6) == 0) {
            dirty1 = (if (composer.h(onClose)) 4 else 2) or changed1
        } else {
            dirty1 = changed1
        }
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.h(onConfirm)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composer.h(onToggleReminder)) 256 else 128)
        }
        // 9362 is 0x2492, the slot low bits of 0x2493; together with 146 for dirty1, the body is
        // skipped only when every slot holds its low value and bit 0 is clear.
        if (composer.O(dirty and 1, (dirty and 0x2493) != 9362 || (dirty1 and 0x93) != 146)) {
            if (t_2.c()) {
                t_2.e("ir.obronix.android.feature.mention.ReminderBottomSheet (ReminderBottomSheet.kt:87)")
            }
            if (t_2.c()) {
                t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
            if (t_2.c()) {
                t_2.d()
            }
            val background = colors.background()
            val rectangle = q_2.b
            val base = n_2.a
            val sheetBackground = x.n_2.d(base, background, rectangle)
            val padding = 16f
            // The caller's modifier is chained with then after the background and the 16f padding,
            // so it adds to them and cannot remove them; 16f is also the spacing given to i_2.g.
            val columnModifier = k.s(sheetBackground, padding).then(modifier)
            val columnPolicy = a0_2.a(i_2.g(padding), u1.d_2.n, composer, 54)
            val columnKey = z_2.t(composer)
            val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnMaterialized = wk.a_2.A(composer, columnModifier)
            val factory = l_2.b
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            z_2.D(composer, columnPolicy, l_2.f)
            z_2.D(composer, columnLocals, l_2.e)
            val setHash = l_2.g
            if (composer.S || composer.L() != columnHash) {
                kotlin.jvm.internal.k.z(columnHash, composer, columnHash, setHash)
            }
            z_2.D(composer, columnMaterialized, l_2.d)
            // title's slot moves from shift 7 down by 6 to bits 1–3, and onClose's moves from
            // dirty1 up by 3 to bits 4–6, matching TitleHeader's parameter order.
            TitleHeader(title, onClose, composer, (dirty shr 6 and 0xe) or (dirty1 shl 3 and 0x70))
            val shifted = dirty1 shr 3
            // shifted is dirty1 moved down by 3, so onToggleReminder's slot lands in bits 4–6 here
            // and onConfirm's in bits 1–3 for the AppButton below; isReminderEnabled's slot comes
            // down from shift 4.
            ToggleReminder(isReminderEnabled, onToggleReminder, composer, (dirty shr 3 and 0xe) or (shifted and 0x70))
            // When eventTime is null, the format argument is "8", so the label is never formatted
            // with null.
            InfoRows.IconInfoRow(
                R.drawable.ic_reminder,
                wk.a_2.K(R.string.label_time_of_emam_hossein_event, arrayOf<Any>(eventTime ?: "8"), composer), composer, 0
            )
            // usersCount's slot moves from shift 10 down by 9 to bits 1–3.
            Users(usersCount, composer, dirty shr 9 and 0xe)
            // Full width through b_2.c(base, 1.0f); the content is sheetActionLambda from init,
            // and onConfirm is the first argument.
            AppButton(
                onConfirm, androidx.compose.foundation.layout.b_2.c(base, 1.0f), false, null, null, 0L, 0L, null,
                sheetActionLambda, composer, (shifted and 0xe) or 0x6000030, 252
            )
            composer.p(true)
            if (t_2.c()) {
                t_2.d()
            }
        } else {
            composer.R()
        }
        // ReaderControlsInvoker gets all thirteen values, including the unused lists and
        // callbacks, and both original masks.
        val scope = composer.r()
        if (scope != null) {
            scope.d = ReaderControlsInvoker(
                modifier, isReminderEnabled, title, usersCount, eventTime, hours, selectedTime, minutes,
                onHourSelected, onMinuteSelected, onClose, onConfirm, onToggleReminder, changed, changed1
            )
        }
    }

    // Row spaced by 47f with a close icon followed by the title. A null title is replaced by the
    // string resource label_emam_hoseyn_event, and the text is drawn bold in typography h4 with
    // the titleText colour.
    @JvmStatic
    fun TitleHeader(title: String?, onClose: () -> Unit, composer: r_2, changed: Int) {
        var titleText = title
        composer.Z(-621615185)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.f(title)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(onClose)) 32 else 16)
        }
        // With two slots, 0x13 keeps bit 0 and the low bits 2 and 16, and 18 means both slots hold
        // their low values.
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            if (t_2.c()) {
                t_2.e("ir.obronix.android.feature.mention.TitleHeader (ReminderBottomSheet.kt:220)")
            }
            val base = n_2.a
            val rowModifier = androidx.compose.foundation.layout.b_2.c(base, 1.0f)
            val rowPolicy = e2_2.a(i_2.g(47f), u1.d_2.k, composer, 54)
            val rowKey = z_2.t(composer)
            val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowMaterialized = wk.a_2.A(composer, rowModifier)
            val factory = l_2.b
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            z_2.D(composer, rowPolicy, l_2.f)
            z_2.D(composer, rowLocals, l_2.e)
            val setHash = l_2.g
            if (composer.S || composer.L() != rowHash) {
                kotlin.jvm.internal.k.z(rowHash, composer, rowHash, setHash)
            }
            z_2.D(composer, rowMaterialized, l_2.d)
            // The close icon's modifier is c_2.b(base, false, null, null, onClose, 15); this is
            // the only place onClose is used.
            d2_2.a(
                rb.a_2.U(R.drawable.ic_close_circle, 0, composer), null,
                androidx.compose.foundation.c_2.b(base, false, null, null, onClose, 15), 0L, composer, 56, 8
            )
            // The null branch reads the fallback through d_2.w with key 1182570376, and the other
            // branch calls X(1182570128) and then p(false), so the composer is touched on both
            // paths.
            if (title == null) {
                titleText = android.support.v4.media.d_2.w(composer, 1182570376, R.string.label_emam_hoseyn_event, composer, false)
            } else {
                composer.X(1182570128)
                composer.p(false)
            }
            if (t_2.c()) {
                t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
            }
            val typography = composer.j(AppFonts.fontConfig) as j7_2
            if (t_2.c()) {
                t_2.d()
            }
            val titleStyle = typography.h4
            val bold = s_2.Bold
            if (t_2.c()) {
                t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
            if (t_2.c()) {
                t_2.d()
            }
            // titleText, not title, is drawn, so the fallback shows when title is null; the scope
            // object still receives the original title.
            i7_2.b(
                titleText, null, colors.titleText(), 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                composer, 196608, 0, 65498
            )
            composer.p(true)
            if (t_2.c()) {
                t_2.d()
            }
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = TitleHeaderRecompose(title, onClose, changed)
        }
    }

    // Row holding a column with a bold label and a medium message, followed by a Switch that shows
    // isEnabled and calls onToggle. The column gets 49f through k.w and 4f spacing.
    @JvmStatic
    fun ToggleReminder(isEnabled: Boolean?, onToggle: (Boolean) -> Unit, composer: r_2, changed: Int) {
        composer.Z(1644416188)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.f(isEnabled)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(onToggle)) 32 else 16)
        }
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            if (t_2.c()) {
                t_2.e("ir.obronix.android.feature.mention.ToggleReminder (ReminderBottomSheet.kt:190)")
            }
            val base = n_2.a
            val rowModifier = androidx.compose.foundation.layout.b_2.c(base, 1.0f)
            val centerVertically = u1.d_2.k
            val rowPolicy = e2_2.a(i_2.a, centerVertically, composer, 48)
            val rowKey = z_2.t(composer)
            val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowMaterialized = wk.a_2.A(composer, rowModifier)
            val factory = l_2.b
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            val setPolicy = l_2.f
            z_2.D(composer, rowPolicy, setPolicy)
            val setLocals = l_2.e
            z_2.D(composer, rowLocals, setLocals)
            val setHash = l_2.g
            if (composer.S || composer.L() != rowHash) {
                kotlin.jvm.internal.k.z(rowHash, composer, rowHash, setHash)
            }
            val setModifier = l_2.d
            z_2.D(composer, rowMaterialized, setModifier)
            val textsModifier = k.w(base, 0.0f, 0.0f, 49f, 0.0f, 11)
            val columnPolicy = a0_2.a(i_2.g(4f), u1.d_2.m, composer, 6)
            val columnKey = z_2.t(composer)
            val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnMaterialized = wk.a_2.A(composer, textsModifier)
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            z_2.D(composer, columnPolicy, setPolicy)
            z_2.D(composer, columnLocals, setLocals)
            if (composer.S || composer.L() != columnHash) {
                kotlin.jvm.internal.k.z(columnHash, composer, columnHash, setHash)
            }
            z_2.D(composer, columnMaterialized, setModifier)
            val label = wk.a_2.J(R.string.label_create_reminder, composer)
            val labelStyle = rb.a_2.I(composer).d
            val bold = s_2.Bold
            i7_2.b(
                label, null, rb.a_2.v(composer).p(), 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                composer, 196608, 0, 65498
            )
            val message = wk.a_2.J(R.string.message_create_reminder, composer)
            val messageStyle = rb.a_2.I(composer).j
            val medium = s_2.Medium
            i7_2.b(
                message, null, rb.a_2.v(composer).h(), 0L, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                messageStyle, composer, 196608, 0, 65498
            )
            composer.p(true)
            // (dirty shl 6) and 0x1c00 moves onToggle's slot from bits 4–6 to bits 10–12, the slot
            // of the Switch's fourth argument; isEnabled's slot is not passed on.
            Switches.Switch(null, isEnabled, false, onToggle, composer, (dirty shl 6) and 0x1c00, 5)
            composer.p(true)
            if (t_2.c()) {
                t_2.d()
            }
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            // The scope object here is ToggleRecompose, built with isEnabled, onToggle, the
            // original changed and the extra 7.
            scope.d = ToggleRecompose(isEnabled, onToggle, changed, 7)
        }
    }

    // A single row: the ic_users icon with an empty content description, then text formatted from
    // label_users_follow_puyesh, bold, in body2 style with the secondaryText colour; 4f is passed
    // to k.w.
    @JvmStatic
    fun Users(usersCount: String?, composer: r_2, changed: Int) {
        composer.Z(1359670910)
        val dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.f(usersCount)) 4 else 2)
        } else {
            dirty = changed
        }
        // With one slot, 3 keeps bit 0 and the slot's low bit, and 2 means the slot holds its low
        // value with bit 0 clear.
        if (composer.O(dirty and 1, (dirty and 3) != 2)) {
            if (t_2.c()) {
                t_2.e("ir.obronix.android.feature.mention.Users (ReminderBottomSheet.kt:121)")
            }
            val base = n_2.a
            val rowModifier = androidx.compose.foundation.layout.b_2.c(base, 1.0f)
            val centerVertically = u1.d_2.k
            val rowPolicy = e2_2.a(i_2.a, centerVertically, composer, 48)
            val rowKey = z_2.t(composer)
            val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowMaterialized = wk.a_2.A(composer, rowModifier)
            val factory = l_2.b
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            z_2.D(composer, rowPolicy, l_2.f)
            z_2.D(composer, rowLocals, l_2.e)
            val setHash = l_2.g
            if (composer.S || composer.L() != rowHash) {
                kotlin.jvm.internal.k.z(rowHash, composer, rowHash, setHash)
            }
            z_2.D(composer, rowMaterialized, l_2.d)
            d2_2.a(rb.a_2.U(R.drawable.ic_users, 0, composer), "", null, 0L, composer, 56, 12)
            val textModifier = k.w(base, 4f, 0.0f, 0.0f, 0.0f, 14)
            // A null usersCount is shown as "500" in the formatted string.
            val usersText = wk.a_2.K(R.string.label_users_follow_puyesh, arrayOf<Any>(usersCount ?: "500"), composer)
            if (t_2.c()) {
                t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
            }
            val typography = composer.j(AppFonts.fontConfig) as j7_2
            if (t_2.c()) {
                t_2.d()
            }
            val usersStyle = typography.body2
            val bold = s_2.Bold
            if (t_2.c()) {
                t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
            if (t_2.c()) {
                t_2.d()
            }
            i7_2.b(
                usersText, textModifier, colors.secondaryText(), 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                usersStyle, composer, 196656, 0, 65496
            )
            composer.p(true)
            if (t_2.c()) {
                t_2.d()
            }
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            // UsersRecompose gets usersCount and the original changed, not dirty.
            scope.d = UsersRecompose(usersCount, changed)
        }
    }
}
