/*
 * Dispatches one callback on callbackId, from 0 through 25, with every other id sharing the last
 * branch. Most branches cast the argument and store it, or a value built from it, in state.
 * Branches 10, 25 and the last instead call a function already held in state, and branch 3 passes
 * packed points to a drawing helper. Most branches return Unit, but 2 returns false, 8 and 12
 * return true, and the last returns a Float. A wrong argument type throws ClassCastException, and
 * a null state throws at !! in every branch but 9.
 */
package app.sheet

import a2.b_2
import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import app.content.ContentRef
import app.content.Telralor
import b2.u_2
import d2.e_2
import telralor.DetailScreen
import telralor.HistoryScreen
import s2.y_2
import y0.d3_2
import androidx.compose.ui.unit.dp

// Callback that stores its argument, or a value made from it, in a state; callbackId picks the variant.
class SheetStateCallback(
    val state: MutableState<Any?>?,
    val callbackId: Int
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        return when (callbackId) {
            0 -> { state!!.value = p as y_2; Unit }
            // The Boolean is only type-checked, and state always becomes false.
            1 -> { p as Boolean; state!!.value = false; Unit }
            2 -> {
                // On a press, x fills the high 32 bits and y the low 32: x = 1.0f gives 0x3F800000
                // on top. Masking y keeps a negative float's sign-extended bits out of the x half.
                // Any other action stores null, and the branch returns false.
                val me = p as MotionEvent
                // on a press, x and y are packed into one long
                val offsetOrNull = if (me.action == MotionEvent.ACTION_DOWN)
                    b_2(
                        (java.lang.Float.floatToRawIntBits(me.x).toLong() shl 32)
                            or (java.lang.Float.floatToRawIntBits(me.y).toLong() and 0xffffffffL)
                    ) else null
                state!!.value = offsetOrNull
                false
            }
            3 -> {
                val drawScope = p as e_2
                // The line colour is read from the u_2 that state holds when the callback runs.
                val contentColorArg = (state!!.value as u_2).value.toLong()
                val dividerPadding = with(drawScope) { 40.dp.toPx() }
                val startLineWidth = with(drawScope) { 16.dp.toPx() }
                // Both points share the centre y, so the segment is horizontal. At density 2, 40dp
                // is 80px and 16dp is 32px, so x runs from 16 to 64 with width 32.
                val startX = startLineWidth / 2f
                val startY = drawScope.center.y
                val start = (java.lang.Float.floatToRawIntBits(startX).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(startY).toLong() and 4294967295L)
                val endY = drawScope.center.y
                android.support.v4.media.d_2.j(
                    drawScope,
                    contentColorArg,
                    start,
                    (java.lang.Float.floatToRawIntBits(dividerPadding - startX).toLong() shl 32) or
                        (4294967295L and java.lang.Float.floatToRawIntBits(endY).toLong()),
                    startLineWidth, 1,
                    480
                )
                Unit
            }
            4 -> {
                state!!.value =
                    DetailScreen((p as Telralor).telralorId)
                Unit
            }
            // In branches 5 and 6, the Long is only type-checked and state always becomes
            // HistoryScreen.
            5 -> { p as Long; state!!.value = HistoryScreen; Unit }
            6 -> { p as Long; state!!.value = HistoryScreen; Unit }
            7 -> { state!!.value = p as String; Unit }
            8 -> {
                val sheetValue = p as d3_2
                // Only Hidden clears the state; any other value leaves it unchanged, and the
                // branch returns true either way.
                if (sheetValue == d3_2.Hidden) {
                    state!!.value = null
                }
                true
            }
            9 -> {
                val list = p as List<*>
                // This is the one branch that skips the write, rather than throwing, when state is
                // null.
                state?.value = list
                Unit
            }
            10 -> {
                val offset = p as b_2
                @Suppress("UNCHECKED_CAST")
                (state!!.value as (b_2) -> Unit).invoke(offset)
                Unit
            }
            11 -> {
                state!!.value = p as String
                Unit
            }
            12 -> {
                val sheetValue = p as d3_2
                if (sheetValue == d3_2.Hidden) {
                    state!!.value = null
                }
                true
            }
            13 -> { state!!.value = p as y_2; Unit }
            14 -> { state!!.value = p as y_2; Unit }
            15 -> { state!!.value = p as y_2; Unit }
            16 -> { state!!.value = p as String; Unit }
            17 -> { state!!.value = p as String; Unit }
            18 -> {
                val coordinates = p as y_2
                state!!.value =
                    coordinates.size.width.toFloat()
                Unit
            }
            19 -> {
                state!!.value = p as Boolean
                Unit
            }
            20 -> {
                // The second half of the pair is always true.
                state!!.value = Pair(p as Int, true)
                Unit
            }
            21 -> {
                state!!.value = p as ContentRef
                Unit
            }
            22 -> {
                state!!.value = p as Boolean
                Unit
            }
            23 -> {
                state!!.value = p as String
                Unit
            }
            24 -> {
                state!!.value = p as String
                Unit
            }
            25 -> {
                val value = p as Float
                @Suppress("UNCHECKED_CAST")
                (state!!.value as (Float) -> Unit).invoke(value)
                Unit
            }
            else -> {
                // the state holds a (Float) -> Float
                val value = p as Float
                @Suppress("UNCHECKED_CAST")
                ((state!!.value as (Float) -> Any?).invoke(value) as Number).toFloat()
            }
        }
    }
}
