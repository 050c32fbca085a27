/*
 * Supplies the rows of a collection widget that lists either one day's prayers or its events. The
 * tab, the day offset and the width are read once from the intent extras at construction.
 * onDataSetChanged loads the theme, events and prayers synchronously. getCount and getViewAt then
 * read those lists, so the lateinit fields must be loaded before either runs. An empty list still
 * yields one row showing a message.
 */
package app.widget2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import app.adhan.SettingsRepository
import app.adhan.SettingsRepositoryImpl
import app.adhan.ThemeRepository
import app.adhan.WidgetHolder
import app.adhan.getPrayers
import app.content.DefaultPrayerSettings

import app.content.Event
import app.content.Prayer
import app.content.PrayerSettings

import app.core.util.ArabicDateProvider

import kotlinx.coroutines.runBlocking as runSync
import kotlinx.coroutines.flow.first

import data.EventDataSource

import app.sync.TimeChangeMonitor

import app.task.FontLoader

import ir.obronix.android.R

import app.task.TextBitmaps

class DailyWidgetFactory(intent: Intent, private val context: Context, private val eventRepository: EventDataSource, private val prayerRepository: WidgetHolder, private val settingsRepository: SettingsRepository, private val themeRepository: ThemeRepository, private val calendarDateProvider: TimeChangeMonitor, private val arabicDateProvider: ArabicDateProvider) : RemoteViewsService.RemoteViewsFactory {
    lateinit var events: List<Event>
    lateinit var prayers: List<Prayer>
    lateinit var theme: PrayerSettings

    private val font = FontLoader.load(context, R.font.iran_yekan_regular)
    private val highlightColor = Color.parseColor("#FFF43E2E")
    private val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16F, context.resources.displayMetrics)

    /**
     * extras!! throws when the intent carries no extras at all. A missing key reads as 0, which
     * selects the events tab.
     */
    private val calculatedWidth = intent.extras!!.getInt("extraCalculatedWidth")
    private val selectedTab = intent.extras!!.getInt("extraSelectedTab")
    private val selectedOffset = intent.extras!!.getInt("extraSelectedOffset")

    override fun onCreate() {}
    override fun onDestroy() {}
    override fun hasStableIds() = true

    override fun getViewAt(position: Int): RemoteViews {
        return when (selectedTab) {
            1 -> {
                if (prayers.isEmpty()) {
                    createMessageView(context.getString(R.string.no_prayer_found))
                } else {
                    // position stays below prayers.size because getCount returned that size for
                    // tab 1.
                    val prayer = prayers[position]
                    RemoteViews(context.packageName, R.layout.widget_item_daily_prayer).apply {
                        // The title is drawn into a bitmap in the loaded font, with
                        // calculatedWidth passed as the width, and shown as an image.
                        val bitmap = TextBitmaps.render(prayer.name, font, textSize, Color.BLACK, null, calculatedWidth, 0, 3)
                        setImageViewBitmap(R.id.image_prayer_title, bitmap)

                        // A tap merges this extra into the collection's pending-intent template,
                        // so the launched intent carries the prayer's chapter id.
                        val fillInIntent = Intent().apply {
                            putExtra("extraContentChapterId", prayer.chapterId)
                        }

                        setOnClickFillInIntent(R.id.root_prayer_item, fillInIntent)
                    }
                }
            }

            // Every tab other than the prayers tab shows the events list
            else -> {
                if (events.isEmpty()) {
                    createMessageView(context.getString(R.string.no_event_found))
                } else {
                    val event = events[position]
                    RemoteViews(context.packageName, R.layout.widget_item_daily_event).apply {
                        // Holiday events are drawn in the highlight color and all others in black.
                        val eventColor = if (event.isHoliday) highlightColor else Color.BLACK
                        val bitmap = TextBitmaps.render(event.title, font, textSize, eventColor, null, calculatedWidth, 0, 3)
                        setImageViewBitmap(R.id.image_event_title, bitmap)

                    }
                }
            }

        }
    }

    private fun createMessageView(message: String): RemoteViews {
        return RemoteViews(context.packageName, R.layout.widget_item_daily_event).apply {
            // Uses the theme's light text color, so theme must already be set by onDataSetChanged.
            val messageBitmap = TextBitmaps.render(message, font, textSize, theme.lightColors.textColor.toInt(), null, calculatedWidth, 0, 3)
            setImageViewBitmap(R.id.image_event_title, messageBitmap)
        }
    }

    override fun getLoadingView(): RemoteViews? = null
    override fun getCount(): Int {
        // Tab 0 with events, or tab 1 with prayers, gives one row per item. Any other case gives
        // one row, which getViewAt fills with a message or, for tabs other than 0 and 1, with the
        // first event.
        return if (selectedTab == 0 && events.isNotEmpty()) {
            events.size
        } else if (selectedTab == 1 && prayers.isNotEmpty()) {
            prayers.size
        } else
            1
    }

    /**
     * Row ids are simply the positions.
     */
    override fun getItemId(position: Int) = position.toLong()
    override fun getViewTypeCount() = 1

    /**
     * runSync blocks the calling thread until the suspending reads finish, so the lists are filled
     * before the widget asks for rows.
     */
    override fun onDataSetChanged() = runSync {
        // The stored theme (the default while none is chosen) and the day's events of its Persian date.
        val themeId = (settingsRepository as SettingsRepositoryImpl).getSettingsFlow().first().theme
        // For example, id 0 gives the default settings, while id 3 asks themeRepository for theme
        // 3.
        theme = if (themeId > 0) themeRepository.getTheme(themeId) else DefaultPrayerSettings.defaultSettings
        val date = calendarDateProvider.dateAtOffset(selectedOffset)
        // Only the title and holiday flag of each stored event are copied.
        events = eventRepository.getEvents(date.year, date.month, date.day).map { Event(it.title, it.isHoliday) }
        // Prayers use the same offset, so they belong to the same day as the events.
        prayers = prayerRepository.getPrayers(calendarDateProvider.dateAtOffset(selectedOffset))
    }
}
