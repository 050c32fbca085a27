/*
 * Maps a fixed integer id to one of a set of conversions on one untyped argument, so one class can
 * serve as many function values. The branches fall into groups: setting flags a and c on a yl.h_2,
 * halving an Int with or without negation, running a callback, and converting Float, Int, Dp,
 * DpOffset and Offset to and from Compose animation vectors. The side-effect branches return Unit;
 * the others return the converted value.
 */
package app.datastore.serializers

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import yl.a
import yl.c

// Dispatches on id to one of several small single-argument functions.
open class ConverterFunction(
    val id: Int,
) : (Any?) -> Any? {
    /**
     * An id outside 0..28, or one that nothing constructs (7, 9 to 15, 20: in
     * ConverterFunctionLibraryParts, out), falls through to the
     * Offset case; a param of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(param: Any?): Any? {
        // id is a val, so each instance always takes the same branch for every call.
        when (id) {
            0 -> {
                // Cases 0 and 6 set only a, while cases 1 to 5 set both a and c and behave
                // identically.
                val builder = param as yl.h_2
                builder.a = true
                return Unit
            }

            1 -> {
                val builder = param as yl.h_2
                builder.a = true
                builder.c = true
                return Unit
            }

            2 -> {
                val builder = param as yl.h_2
                builder.a = true
                builder.c = true
                return Unit
            }

            3 -> {
                val builder = param as yl.h_2
                builder.a = true
                builder.c = true
                return Unit
            }

            4 -> {
                val builder = param as yl.h_2
                builder.a = true
                builder.c = true
                return Unit
            }

            5 -> {
                val builder = param as yl.h_2
                builder.a = true
                builder.c = true
                return Unit
            }

            6 -> {
                val builder = param as yl.h_2
                builder.a = true
                return Unit
            }

            8 -> {
                return param
            }

            16 -> {
                val midPoint = param as Int
                // Unary minus applies before the division, and Int division truncates toward zero:
                // 7 gives -7 / 2 = -3, and -7 gives 7 / 2 = 3.
                return -midPoint / 2
            }

            17 -> {
                val value = param as Int
                // Truncates toward zero: 7 gives 3, -7 gives -3.
                return value / 2
            }

            18 -> {
                val value = param as Int
                return value / 2
            }

            19 -> {
                val value = param as Int
                return -value / 2
            }

            21 -> {
                @Suppress("UNCHECKED_CAST")
                (param as () -> Unit).invoke()
                return Unit
            }

            22 -> {
                val animationVector = param as Float
                return AnimationVector1D(animationVector)
            }

            23 -> {
                val key = param as Int
                // Ints above 2^24 lose precision here: 16777217 becomes 16777216f.
                return AnimationVector1D(key.toFloat())
            }

            24 -> {
                val request = param as AnimationVector1D
                // toInt truncates toward zero: 2.9f gives 2, -2.9f gives -2, and NaN gives 0.
                return request.value.toInt()
            }

            25 -> {
                val dp = param as Dp
                // Together with case 26 this round-trips Dp exactly: Dp(12.5) becomes vector 12.5,
                // which becomes Dp(12.5) again.
                return AnimationVector1D(dp.value)
            }

            26 -> {
                val vector = param as AnimationVector1D
                return Dp(vector.value)
            }

            27 -> {
                val offset = param as DpOffset
                // x goes to v1 and y to v2; case 28 reverses this mapping.
                return AnimationVector2D(
                    offset.x.value,
                    offset.y.value,
                )
            }

            28 -> {
                val sink = param as AnimationVector2D
                return DpOffset(sink.v1.dp, sink.v2.dp)
            }

            else -> {
                // This pixel Offset conversion has no reverse branch in this class.
                val offset = param as Offset
                return AnimationVector2D(
                    offset.x,
                    offset.y,
                )
            }
        }
    }
}
