/*
 * Redraws every placed daily home-screen widget from a WorkManager job. Each widget id merges
 * optional offset and tab values from the input data with its stored config. It then reads a date
 * from the time monitor and the theme from settings, builds the RemoteViews and pushes them. The
 * resolved values are saved back, stale configs are pruned, and any exception ends in retry or
 * failure.
 */
package ir.obronix.android.feature.widget.daily

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import calendarsystem.CalendarType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ir.obronix.android.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import calendarlocale.SupportedLanguage
import app.adhan.SettingRepository
import app.adhan.ThemeRepository
import app.adhan.WidgetConfigRepository
import app.sync.TimeChangeMonitor
import views.buildDailyWidgetViews
import app.content.DailyWidgetConfig
import widget.DefaultWidgetTheme
import app.adhan.SettingsRepositoryImpl
import widget.WidgetDate

@HiltWorker
class DailyWidgetWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    val calendarDateProvider: TimeChangeMonitor,
    val widgetConfigRepository: WidgetConfigRepository,
    val settingRepository: SettingRepository,
    val themeRepository: ThemeRepository,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        val thisWidget = ComponentName(applicationContext, DailyWidgetProvider::class.java.name)
        // Ids come from the system for this provider, not from the stored configs, so a placed
        // widget with no config is still drawn.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)

        return try {
            // Int.MIN_VALUE means the extra was not passed and the stored config value is used
            val requestedDateOffset = inputData.getInt("extraDateOffset", Int.MIN_VALUE)
            val requestedTab = inputData.getInt("extraSelectedTab", Int.MIN_VALUE)
            // Configs are read once as a snapshot; saves made inside the loop don't change it.
            val configs = widgetConfigRepository.getAllConfigs().first()

            for (appWidgetId in appWidgetIds) {
                val config = configs.firstOrNull { config -> config.widgetId == appWidgetId }
                    ?: DailyWidgetConfig(appWidgetId)

                // For example, an input offset of 2 overrides a stored 0, while a missing extra
                // (Int.MIN_VALUE) keeps the stored value; a widget without a config starts from
                // DailyWidgetConfig defaults.
                val dateOffset = requestedDateOffset.takeIf { it != Int.MIN_VALUE } ?: config.dateOffset
                val selectedTab = requestedTab.takeIf { it != Int.MIN_VALUE } ?: config.selectedTab

                // Offset 0 uses the first dayEvents value directly; any other offset waits for the
                // first nightEvents emission and replaces it with getDate(dateOffset).
                val dateFlow = if (dateOffset == 0) {
                    calendarDateProvider.dayEvents
                } else {
                    calendarDateProvider.nightEvents.map { calendarDateProvider.getDate(dateOffset) }
                }
                val time = dateFlow.first()

                // A non-positive theme id falls back to the default widget theme
                val themeId = (settingRepository as SettingsRepositoryImpl).getSettingsFlow().first().theme
                val theme = if (themeId > 0) themeRepository.getTheme(themeId) else DefaultWidgetTheme

                val date = WidgetDate(
                    time.day,
                    time.month,
                    time.year,
                    time.getMonthName(CalendarType.PERSIAN, SupportedLanguage.PERSIAN),
                    time.getWeekdayName(SupportedLanguage.PERSIAN),
                )

                val views = buildDailyWidgetViews(
                    applicationContext,
                    appWidgetId,
                    date,
                    dateOffset,
                    selectedTab,
                    theme,
                )

                // Persisting the resolved offset and tab lets a later run without extras show the
                // same day and tab.
                widgetConfigRepository.saveConfig(
                    config.copy(dateOffset = dateOffset, selectedTab = selectedTab)
                )

                // Marks the list collection as changed so its items are rebuilt along with the new
                // views.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_daily)
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }

            // Drop stored configs of widgets that no longer exist
            widgetConfigRepository.retainConfigs(appWidgetIds)
            Result.success()
        } catch (e: Exception) {
            // runAttemptCount starts at 0, so up to ten retries follow the first failed run before
            // failure is returned.
            if (runAttemptCount < 10) Result.retry() else Result.failure()
        }
    }
}
