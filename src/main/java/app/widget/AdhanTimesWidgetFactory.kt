/*
 * Supplies the rows of a home-screen widget list, one per entry of adhanTimes, drawing each
 * prayer's name and time as bitmaps in a bundled font. onDataSetChanged blocks on ResumableTask,
 * which is given this factory. Nothing in this class assigns adhanTimes or theme, so getCount and
 * getViewAt throw if those lateinit fields are still unset. loadAdhanTimes reads the coordinate,
 * current day and method from their flows and asks AdhanTimeProvider for that day's times.
 */
package app.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.adhan.SettingRepository
import app.adhan.ThemeRepository
import app.content.AdhanTime
import app.content.AdhanType
import app.content.PrayerSettings
import app.sync.AdhanTimeProvider
import app.sync.TimeChangeMonitor
import app.task.FontLoader
import app.ui.components.ResumableTask
import calendarsystem.CalendarType
import calendar.CalendarDate
import ir.obronix.android.R
import java.util.Calendar
import java.util.Locale
import app.task.TextBitmaps
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class AdhanTimesWidgetFactory(
    private val context: Context,
    private val adhanTimeProvider: AdhanTimeProvider,
    val settingRepository: SettingRepository,
    val themeRepository: ThemeRepository,
    private val calendarDateProvider: TimeChangeMonitor,
) : RemoteViewsService.RemoteViewsFactory {

    private val font = FontLoader.getFont(context, R.font.iran_yekan_regular)
    /**
     * Converts 15sp to pixels with the current display metrics, so it follows the font scale; at a
     * scaled density of 2 this is 30 px.
     */
    private val labelTextSize = run {
        val metrics = context.resources.displayMetrics
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15F, metrics)
    }
    private val timeTextSize = run {
        val metrics = context.resources.displayMetrics
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16F, metrics)
    }
    lateinit var adhanTimes: List<AdhanTime>
    /**
     * Stays null until set from outside; while null, no row gets the highlight background.
     */
    var nextAdhan: AdhanTime? = null
    lateinit var theme: PrayerSettings

    suspend fun loadAdhanTimes(): List<AdhanTime> {
        // Each first() suspends until its flow emits once and keeps only that value, so settings
        // changed later are not seen here.
        val location = settingRepository.coordinate.first().coordinate
        // The current date is converted to the Gregorian calendar before building the Calendar instance
        val today = calendarDateProvider.dayEvents.first().let { CalendarDate(it.timeMillis, it.timeZone, CalendarType.GREGORIAN) }
        // Only the instant carries over; this Calendar keeps the device's default time zone, not
        // today.timeZone.
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(today.timeMillis)
        val method = settingRepository.flag.first().method
        return adhanTimeProvider.calculateTimes(location, calendar, method)
    }

    override fun onCreate() {}

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getViewAt(position: Int): RemoteViews {
        val adhanTime = adhanTimes[position]
        val itemView = RemoteViews(context.packageName, R.layout.widget_item_adhan_time)
        // The when has no else branch, so each new AdhanType value needs a label here before this
        // compiles.
        val labelString = when (adhanTime.type) {
            AdhanType.Fajr -> context.getString(R.string.fajr)
            AdhanType.Sunrise -> context.getString(R.string.sunrise)
            AdhanType.Dhuhr -> context.getString(R.string.dhuhr)
            AdhanType.Asr -> context.getString(R.string.asr)
            AdhanType.Sunset -> context.getString(R.string.sunset)
            AdhanType.Maghrib -> context.getString(R.string.maghrib)
            AdhanType.Isha -> context.getString(R.string.isha)
            AdhanType.Midnight -> context.getString(R.string.midnight)
        }
        val color = theme.lightColors.textColor.toInt()
        val labelBitmap = TextBitmaps.render(labelString, font, labelTextSize, color)
        itemView.setImageViewBitmap(R.id.image_adhan_label, labelBitmap)
        // The fa locale sets the digits used; hour 5, minute 7 gives 5:07 in that locale's
        // numerals, with minutes always padded to two places.
        val timeString = String.format(Locale("fa"), "%d:%02d", adhanTime.hour, adhanTime.minute)
        val timeBitmap = TextBitmaps.render(timeString, font, timeTextSize, Color.BLACK)
        itemView.setImageViewBitmap(R.id.image_adhan_time, timeBitmap)
        // Matched with equals; the else branch sets resource 0, which clears a highlight left on a
        // reused row view.
        if (adhanTime == nextAdhan) {
            itemView.setInt(
                R.id.root_widget_item_adhan_time,
                "setBackgroundResource",
                R.drawable.background_next_adhan)
        } else {
            itemView.setInt(
                R.id.root_widget_item_adhan_time,
                "setBackgroundResource",
                0)
        }
        return itemView
    }

    override fun getCount(): Int {
        return adhanTimes.size
    }

    override fun onDataSetChanged() {
        // runBlocking holds the calling thread until the task ends, so whatever it sets is in
        // place before the host asks for rows.
        runBlocking(block = ResumableTask(24, this, null))
    }

    override fun onDestroy() {}
}
