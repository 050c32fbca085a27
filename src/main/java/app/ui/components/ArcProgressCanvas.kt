/*
 * Turns the canvas size and a progress value into the geometry for four calls on
 * android.support.v4.media.d_2, and reports a progress value back through onProgressChange. While
 * animatedFlag is false and animatedAngle has a positive width, progress in the -120..120 range is
 * mapped to an x position and written into the shared float state animatedProgress. The position
 * is then read back from that state, so a value stored there from elsewhere drives both the
 * geometry and the reported value. Apart from the ends of the middle mark, every point passed lies
 * on the horizontal line through half the height.
 */
package app.ui.components

import f1.f1_2
import r3.P

class ArcProgressCanvas(
    @JvmField val progress: Float,
    @JvmField val onProgressChange: uk.c_2<Any?, *>,
    @JvmField val trackColor: Long,
    @JvmField val strokeWidth: Float,
    @JvmField val progressColor: Long,
    @JvmField val capOffset: Float,
    @JvmField val dotSize: Float,
    @JvmField val dotColor: Long,
    @JvmField val dotSpacing: Float,
    @JvmField val shadowColor: Long,
    @JvmField val animatedFlag: f1.a1_2<Boolean>,
    @JvmField val animatedAngle: f1.a1_2<androidx.compose.ui.unit.IntSize>,
    @JvmField val animatedProgress: f1_2
) : uk.c_2<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val canvas = p1 as d2.e_2
        // The first value comes from the high 32 bits of the packed size and the second from the
        // low 32 bits. radius is half of the first and is used below as the x of the middle, not
        // as a circle radius.
        val intBitsToFloat = Float.fromBits((unit.PackedValues.of(canvas.size) shr 0x20).toInt())
        val intBitsToFloat2 = Float.fromBits(unit.PackedValues.of(canvas.size).toInt())
        val radius = intBitsToFloat / 2f
        val centerY = intBitsToFloat2 / 2f

        val animValue = animatedProgress

        // If either condition fails, the state is not rewritten from progress, and whatever
        // position it already holds is used.
        if (!animatedFlag.value && animatedAngle.value.width > 0) {
            val angle = if (intBitsToFloat <= 0f) {
                0f
            } else {
                // Worked example of the inner expression: with a width of 200 (radius 100) and
                // progress 60, (60 / 120) * 100 + 100 = 150. Progress -120 gives 0 and progress
                // 120 gives 200. A zero or negative width short-circuits to 0.
                wf.p0_2.g(
                    (wf.p0_2.g(progress, -120.0f, 120.0f) / 120.0f) * radius + radius,
                    0.0f,
                    intBitsToFloat
                )
            }

            // The state is written only on a change, so an equal value is not stored again on
            // every draw.
            if (angle != (animValue.floatValue)) {
                (animValue).floatValue = angle
            }
        }

        val position = animValue.floatValue
        // This inverts the mapping above. Position 150 with radius 100 gives ((150 - 100) / 100) *
        // 120 = 60, so a state that was not changed elsewhere reports back the progress it came
        // from.
        val clampedAngle = if (intBitsToFloat <= 0f) 0f else wf.p0_2.g(
            ((position - radius) / radius) * 120.0f,
            -120.0f,
            120.0f
        )

        // onProgressChange is called on every draw, even when the value is unchanged.
        onProgressChange.invoke(clampedAngle)

        // Offsets are packed as x in the high and y in the low 32 bits
        val arcStart = (0.0f.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
        val arcEnd = (intBitsToFloat.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
        // inset holds trackColor with alpha set to 0.3, passed as the packed colour value.
        val inset = androidx.compose.ui.graphics.Color(trackColor.toULong()).copy(alpha = 0.3f).value.toLong()

        // The first call spans from (0, centerY) to (width, centerY) with a width of
        // P(strokeWidth).
        android.support.v4.media.d_2.j(
            canvas,
            inset,
            arcStart,
            arcEnd,
            canvas.P(strokeWidth),
            1,
            480
        )

        // The middle mark is vertical at x = radius. It runs from P(capOffset) above centerY to
        // P(capOffset) below it, with a width of P(dotSize).
        val tickTopY = centerY - canvas.P(capOffset)
        val tickStart = (radius.toRawBits().toLong() shl 32) or (tickTopY.toRawBits().toLong() and 0xFFFFFFFFL)
        val tickBottomY = canvas.P(capOffset) + centerY
        val tickEnd = (radius.toRawBits().toLong() shl 32) or (tickBottomY.toRawBits().toLong() and 0xFFFFFFFFL)
        val tickWidth = canvas.P(dotSize)

        android.support.v4.media.d_2.j(
            canvas,
            progressColor,
            tickStart,
            tickEnd,
            tickWidth,
            0,
            496
        )

        // The segment runs between the position and the middle and stops P(dotSize) short of the
        // middle. With radius 100 and P(dotSize) 4, position 30 spans 30 to 96 and position 150
        // spans 104 to 150. A position exactly at radius takes the second branch and gives 104 to
        // 100.
        val lineStart = if (animValue.floatValue < radius) {
            (animValue.floatValue.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
        } else {
            ((canvas.P(dotSize) + radius).toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        val lineEnd = if (animValue.floatValue < radius) {
            ((radius - canvas.P(dotSize)).toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
        } else {
            (animValue.floatValue.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        val lineWidth = canvas.P(strokeWidth)

        android.support.v4.media.d_2.j(
            canvas,
            dotColor,
            lineStart,
            lineEnd,
            lineWidth,
            2,
            480
        )

        // The last call is centred on the position, with a radius of P(dotSpacing + strokeWidth).
        val circleCenter = (animValue.floatValue.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
        val circleRadius = canvas.P(dotSpacing + strokeWidth)
        android.support.v4.media.d_2.g(
            canvas,
            shadowColor,
            circleRadius,
            circleCenter,
            null,
            120
        )
        return Unit
    }
}
