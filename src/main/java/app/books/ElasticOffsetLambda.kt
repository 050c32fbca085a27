/*
 * A one-argument function with two modes chosen by kind: it turns offsetState.e into a horizontal
 * IntOffset, or it folds a drag delta into offsetState's fields and adds a bounded elastic
 * overshoot.
 */
package app.books

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import kotlin.math.sin

// Kind 0: horizontal offset taken from the current position.
// Otherwise: applies a drag delta, with elastic resistance beyond the bounds.
class ElasticOffsetLambda(
    val offsetState: y0.a6_2,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Density
                val dx = offsetState.e.floatValue.roundToInt()
                return IntOffset(dx, 0)
            }
            else -> {
                val deltaX = p1 as Float
                val state = offsetState
                val dragPosition = state.g
                val newX = dragPosition.floatValue + deltaX
                // coerceIn requires k <= l and throws otherwise.
                val clampedX = newX.coerceIn(state.k, state.l)

                // Elastic resistance beyond bounds
                val elasticX = newX - clampedX
                val elasticFactor = 10f
                val bounds = state.o.value as y0.q3_2?
                val resistance = if (bounds != null) {
                    val size = bounds.a
                    // Example: size 200 and overshoot 100 give 200/10 * sin(0.5 * pi/2) ≈ 14.1.
                    // The ratio is clamped to ±1, so for a positive size the added offset never
                    // exceeds size/10 in magnitude.
                    size / elasticFactor * sin((elasticX / size).coerceIn(-1f, 1f) * Math.PI.toFloat() / 2)
                } else {
                    0f
                }

                state.e.floatValue = clampedX + resistance
                state.f.floatValue = elasticX
                // g keeps the unclamped sum, so later deltas build on it rather than on the value
                // written to e.
                dragPosition.floatValue = newX
                return Unit
            }
        }
    }
}
