/*
 * Refreshes the lunar calendar tile: the date conversion runs on the IO dispatcher, then the day
 * number is rendered into a bitmap icon, the month name becomes the label, the tile is marked
 * active and updateTile publishes it.
 */
package app.lunar.tile

import android.graphics.Color
import android.graphics.drawable.Icon
import android.util.TypedValue
import app.task.FontLoader
import calendar.CalendarDate
import ir.obronix.android.services.LunarCalendarTileService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.task.TextBitmaps

class LunarTileUpdater(
    private val service: LunarCalendarTileService,
) {
    suspend fun run() {
        val date = withContext(Dispatchers.IO) {
            service.preferences.convertToPersian(CalendarDate())
        }

        TileUtils.getLunarTile(service).apply {
            // 16 sp is converted to pixels with the display metrics, so the digit size follows the
            // user's font scale.
            val sizePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                16f,
                service.resources.displayMetrics,
            )
            val typeface =
                FontLoader.getFont(service, ir.obronix.android.R.font.iran_yekan_bold)

            // Renders the day number as the tile icon
            val bitmap = TextBitmaps.render(date.day.toString(), typeface, sizePx, Color.BLACK)
            icon = Icon.createWithBitmap(bitmap)
            label = date.persianMonthName
            TileUtils.setActiveState(this)
            // Comes last so the icon, label and active state are all set before the tile is
            // published.
            updateTile()
        }
    }
}
