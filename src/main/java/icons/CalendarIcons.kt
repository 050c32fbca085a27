/*
 * Draws a day number into a new bitmap whose size is taken from the display density, for use as a
 * tile icon.
 */
package icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import calendar.CalendarDate

/**
 * The calendar tiles' icons: the day of the month drawn in black on a transparent square, which
 * the system tints as it tints any tile icon.
 */
object CalendarIcons {
    @JvmStatic
    fun renderIcon(date: CalendarDate, context: Context): Bitmap {
        val metrics = context.resources.displayMetrics
        // 24 dp in pixels: at a density of 3 this gives a 72-pixel square, and toInt drops any
        // fraction.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, metrics).toInt()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
            // The size is in sp, so the digits follow the user's font scale as well as the
            // density.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, metrics)
        }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // The baseline sits so that the digits' box is centred vertically.
        val baseline = size / 2f - (paint.descent() + paint.ascent()) / 2f
        // On a 72-pixel square, an ascent of -40 and a descent of 10 give a baseline of 36 + 15 =
        // 51. Centre alignment at x 36 centres the digits horizontally.
        Canvas(bitmap).drawText(date.day.toString(), size / 2f, baseline, paint)
        return bitmap
    }
}
