package app.datastore.serializers

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

// Dispatches on id to one of several small single-argument functions.
class ConverterFunction(
    val id: Int,
) : (Any?) -> Any? {
    /**
     * An id outside 0..28 falls through to the Offset case; a param of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(param: Any?): Any? {
        when (id) {
            0 -> {
                val builder = param as kotlinx.serialization.json.JsonBuilder
                builder.encodeDefaults = true
                return Unit
            }

            1 -> {
                val builder = param as kotlinx.serialization.json.JsonBuilder
                builder.encodeDefaults = true
                builder.ignoreUnknownKeys = true
                return Unit
            }

            2 -> {
                val builder = param as kotlinx.serialization.json.JsonBuilder
                builder.encodeDefaults = true
                builder.ignoreUnknownKeys = true
                return Unit
            }

            3 -> {
                val builder = param as kotlinx.serialization.json.JsonBuilder
                builder.encodeDefaults = true
                builder.ignoreUnknownKeys = true
                return Unit
            }

            4 -> {
                val builder = param as kotlinx.serialization.json.JsonBuilder
                builder.encodeDefaults = true
                builder.ignoreUnknownKeys = true
                return Unit
            }

            5 -> {
                val builder = param as kotlinx.serialization.json.JsonBuilder
                builder.encodeDefaults = true
                builder.ignoreUnknownKeys = true
                return Unit
            }

            6 -> {
                val builder = param as kotlinx.serialization.json.JsonBuilder
                builder.encodeDefaults = true
                return Unit
            }

            7 -> {
                return q1.e_2(param as Map<*, *>)
            }

            8 -> {
                return param
            }

            9 -> {
                // Reads the list and runs the callbacks, in list order, while holding the monitor
                // of r1.m_2.c.
                synchronized(r1.m_2.c) {
                    val list = r1.m_2.i as List<*>
                    val size = list.size
                    // Passes the value to every registered callback.
                    for (index in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        (list[index] as (Any?) -> Unit).invoke(param)
                    }
                }
                return Unit
            }

            10 -> {
                param as r1.j_2
                r1.m_2.a
                return Unit
            }

            11 -> {
                val bundle = param as x7.h_2
                bundle.a.c = x7.i0_2.j
                return Unit
            }

            // Ids 12 to 14 share one body; unlike id 11, they also set a.a.
            12,
            13,
            14
            -> {
                val bundle = param as x7.h_2
                bundle.a.c = x7.i0_2.j
                bundle.a.a = true
                return Unit
            }

            15 -> {
                return param as t9.f_2
            }

            16 -> {
                val midPoint = param as Int
                // Integer division truncates toward zero: 7 gives -3, and -7 gives 3.
                return -midPoint / 2
            }

            17 -> {
                val value = param as Int
                // Truncates toward zero: 7 gives 3, and -7 gives -3.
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

            20 -> {
                val result = param as v.b1_2
                val lastWrittenValue = result.f
                ((v.y1_2.b as fk.g_2<*>).value as r1.w_2).d(result, v.y1_2.a, result.g)
                val lastWrittenValue2 = result.f
                // The rest runs only when the call changed result.f.
                if (lastWrittenValue != lastWrittenValue2) {
                    val builder = result.n
                    if (builder != null) {
                        val expected = builder.e()
                        val current = result.f
                        if (expected > current) {
                            result.u()
                        } else {
                            builder.k(current)
                            if (builder.a() == null) {
                                // With a(0) = 0.25 and f = 1000, the argument is 750.0.
                                builder.i(wk.a_2.H((1.0 - builder.f().a(0)) * result.f))
                            }
                        }
                    } else if (lastWrittenValue2 != 0L) {
                        // Reached only when there is no builder and f is now nonzero.
                        result.x()
                    }
                }
                return Unit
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
                return AnimationVector1D(key.toFloat())
            }

            24 -> {
                val request = param as AnimationVector1D
                // toInt truncates toward zero, and NaN gives 0: 2.9f gives 2.
                return request.value.toInt()
            }

            25 -> {
                val dp = param as Dp
                // The raw dp number is copied as is, with no density conversion.
                return AnimationVector1D(dp.value)
            }

            26 -> {
                val vector = param as AnimationVector1D
                return Dp(vector.value)
            }

            27 -> {
                val offset = param as DpOffset
                return AnimationVector2D(
                    offset.x.value,
                    offset.y.value,
                )
            }

            28 -> {
                val sink = param as AnimationVector2D
                // v1 and v2 become x and y in dp.
                return DpOffset(sink.v1.dp, sink.v2.dp)
            }

            else -> {
                val offset = param as Offset
                return AnimationVector2D(
                    offset.x,
                    offset.y,
                )
            }
        }
    }
}
