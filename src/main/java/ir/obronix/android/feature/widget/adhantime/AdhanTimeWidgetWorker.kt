/*
 * Redraws every placed adhan-time widget in one pass. doWork looks up the widget ids, picks a
 * theme from the stored settings, and reads the current date from TimeChangeMonitor. It then
 * builds Persian-calendar date labels and, for each widget, marks the adhan-times grid's data as
 * changed and pushes freshly built RemoteViews. A failure inside the try block returns retry until
 * the run attempt count reaches 10, then failure.
 */
package ir.obronix.android.feature.widget.adhantime

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.adhan.SettingRepository
import app.adhan.SettingsRepositoryImpl
import app.adhan.ThemeRepository
import app.sync.TimeChangeMonitor
import app.download.status.FutureUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import calendarlocale.SupportedLanguage
import calendarsystem.CalendarType
import ir.obronix.android.R
import kotlinx.coroutines.flow.first
import app.content.CalendarDate
import app.content.DefaultPrayerSettings

@HiltWorker
class AdhanTimeWidgetWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val calendarDateProvider: TimeChangeMonitor,
    private val settingRepository: SettingRepository,
    private val themeRepository: ThemeRepository
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): ListenableWorker.Result {
        val context = applicationContext
        val manager = AppWidgetManager.getInstance(context)
        // With no widgets placed this is an empty array, the loop does nothing and the result is
        // still success.
        val widgets = manager.getAppWidgetIds(ComponentName(context, AdhanTimeWidgetProvider::class.java.name))

        // The cast throws if the injected SettingRepository is not SettingsRepositoryImpl, and
        // first() suspends until the settings flow emits; both sit outside the try, so they are
        // not turned into a retry.
        val themeId = (settingRepository as SettingsRepositoryImpl).getSettingsFlow().first().theme
        // A stored id of 0 or below is treated as no theme: 0 gives
        // DefaultPrayerSettings.defaultSettings, while 3 gives themeRepository.getTheme(3).
        val theme = if (themeId <= 0) {
            DefaultPrayerSettings.defaultSettings
        } else {
            themeRepository.getTheme(themeId)
        }

        return try {
            // Takes only the first emission, so the date is fixed for the whole run.
            val currentDate = calendarDateProvider.dayEvents.first()

            widgets.forEach {

                // Built the same way for every widget, with the month named in the Persian
                // calendar and language.
                val date = CalendarDate(
                    currentDate.day,
                    currentDate.month,
                    currentDate.year,
                    currentDate.getMonthName(CalendarType.PERSIAN, SupportedLanguage.PERSIAN),
                    currentDate.getWeekdayName(SupportedLanguage.PERSIAN)
                )

                val remoteViews = FutureUtils.buildRemoteViews(
                    context = context,
                    widgetId = it,
                    date = date,
                    theme = theme
                )

                // Marks the grid's collection data as stale, so its factory reloads rows, before
                // the new views are applied.
                manager.notifyAppWidgetViewDataChanged(it, R.id.grid_adhan_times)
                manager.updateAppWidget(it, remoteViews)
            }

            Result.success()
        } catch (e: Exception) {
            // runAttemptCount starts at 0, so counts 0 to 9 retry and the run with count 10
            // returns failure, giving at most 11 runs.
            if (runAttemptCount < 10) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }
}
