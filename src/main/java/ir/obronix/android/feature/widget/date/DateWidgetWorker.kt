/*
 * Redraws every placed date widget from the current day and the chosen theme. doWork looks up all
 * widget ids registered for DateWidgetProvider. For each id it reads the latest day and the theme
 * id, and builds a CalendarDate with Persian month and weekday names. It then renders views
 * through WidgetViews and pushes them to the AppWidgetManager. Any exception in the loop ends the
 * run, and the result is a retry or, after enough attempts, a failure.
 */
package ir.obronix.android.feature.widget.date

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.adhan.SettingRepository
import app.adhan.SettingsRepositoryImpl
import app.adhan.ThemeRepository
import app.sync.TimeChangeMonitor
import calendarlocale.SupportedLanguage
import calendarsystem.CalendarType
import kotlinx.coroutines.flow.first
import oc.WidgetViews
import app.content.CalendarDate
import app.content.DefaultPrayerSettings
import ir.obronix.android.R

class DateWidgetWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val calendarDateProvider: TimeChangeMonitor,
    private val settingRepository: SettingRepository,
    private val themeRepository: ThemeRepository,
) : CoroutineWorker(
    appContext = context,
    params = workerParameters,
) {

    override suspend fun doWork(): Result {
        val manager: AppWidgetManager = AppWidgetManager.getInstance(applicationContext)
        val className: String = DateWidgetProvider::class.java.name
        val componentName = ComponentName(applicationContext, className)
        // When no widget is placed the array is empty, the loop is skipped, and the run still
        // returns success.
        val ids: IntArray = manager.getAppWidgetIds(componentName)
        return try {
            for (id: Int in ids) {
                // first() suspends until the flow emits, then takes that single value; it is read
                // again for each widget id.
                val calendarDate = calendarDateProvider.dayEvents.first()
                // Any other SettingRepository implementation makes this cast throw; the catch
                // below handles that like any other failure.
                val settingsId = (settingRepository as SettingsRepositoryImpl).getSettingsFlow().first().theme
                // A theme id of 0 or below selects the built-in default; id 3, for example, loads
                // stored theme 3.
                val theme = if (settingsId > 0) {
                    themeRepository.getTheme(settingsId)
                } else {
                    DefaultPrayerSettings.defaultSettings
                }

                val widgetCalendarDate = CalendarDate(
                    day = calendarDate.day,
                    month = calendarDate.month,
                    year = calendarDate.year,
                    monthName = calendarDate.getMonthName(calendarType = CalendarType.PERSIAN, language = SupportedLanguage.PERSIAN),
                    weekDayName = calendarDate.getWeekdayName(language = SupportedLanguage.PERSIAN),
                )


                val views = WidgetViews.buildDateViews(
                    context = applicationContext,
                    calendarDate = widgetCalendarDate,
                    theme = theme,
                )
                // Marks the collection under list_daily as changed so its items are fetched again,
                // then the new views are applied.
                manager.notifyAppWidgetViewDataChanged(id, R.id.list_daily)
                manager.updateAppWidget(id, views)
            }
            Result.success()
        } catch (e: Exception) {
            // runAttemptCount is 0 on the first run, so counts 0 to 9 retry and the run with count
            // 10 fails for good, which allows at most eleven runs.
            if (runAttemptCount < 10) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }
}
