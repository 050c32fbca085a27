/*
 * Applies a PaintStyle to the TextPaint of the spanned text. A fill style only switches the paint
 * to FILL. A stroke style switches it to STROKE and copies width, miter, join and cap, turning the
 * integer codes into Android enum values. Implementing UpdateAppearance means the span changes
 * only how text is drawn, not its layout.
 */
package app.ui2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawstyle.FillStyle
import drawstyle.PaintStyle
import drawstyle.StrokeStyle

class StrokeStyleSpan(
    val style: PaintStyle,
) : CharacterStyle(), UpdateAppearance {

    /**
     * A null paint is ignored. Inside apply, the bare name style refers to the paint's own
     * property, so the span's style is read through the outer label.
     */
    override fun updateDrawState(tp: TextPaint?) {
        tp?.apply {
            when (val paintStyle = this@StrokeStyleSpan.style) {
                FillStyle -> {
                    this.style = Paint.Style.FILL
                }

                is StrokeStyle -> {
                    this.style = Paint.Style.STROKE
                    this.strokeWidth = paintStyle.width
                    this.strokeMiter = paintStyle.miter
                    // Join codes 0, 1 and 2 map to miter, round and bevel. Any other code, e.g. 7,
                    // falls back to miter.
                    this.strokeJoin = when (paintStyle.join) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    // Cap codes 0, 1 and 2 map to butt, round and square, with butt as the
                    // fallback for any other code.
                    this.strokeCap = when (paintStyle.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Clears any path effect already on the paint, so an effect set earlier does
                    // not alter the stroked outline.
                    pathEffect = null
                }
            }
        }
    }
}
