/*
 * Redraws every placed hadith widget, working out a width, light or dark mode, and theme for each
 * one. doWork chooses which stored width option to read based on the current orientation. For each
 * widget id it converts that width to pixels, reads the theme id and theme mode, and builds views
 * through WidgetViews. It marks the collection as changed before pushing the views. Any exception
 * ends the loop, and the result is a retry or, after enough attempts, a failure.
 */
package ir.obronix.android.feature.widget.hadith

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.adhan.SettingRepository
import app.adhan.ThemeRepository
import ir.obronix.android.R
import kotlinx.coroutines.flow.first
import oc.WidgetViews
import app.content.CityInfo
import app.content.DefaultPrayerSettings

class HadithWidgetWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val settingRepository: SettingRepository,
    private val themeRepository: ThemeRepository,
) : CoroutineWorker(
    appContext = context,
    params = workerParameters,
) {

    override suspend fun doWork(): Result {
        val manager: AppWidgetManager = AppWidgetManager.getInstance(applicationContext)
        val className: String = HadithWidgetProvider::class.java.name
        val componentName = ComponentName(applicationContext, className)
        val ids: IntArray = manager.getAppWidgetIds(componentName)

        val mode: Int = applicationContext.resources.configuration.orientation
        // Portrait reads the minimum width; any other orientation reads the maximum width.
        val key = if (mode == Configuration.ORIENTATION_PORTRAIT) {
            AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH
        } else {
            AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH
        }
        return try {
            for (id: Int in ids) {
                val bundle: Bundle = manager.getAppWidgetOptions(id)
                // Option widths are in dp, so scaling by density gives pixels: 180 dp at density
                // 2.75 gives 495. A missing key reads as 0, which gives a size of 0.
                val size: Int = (bundle.getInt(key) * applicationContext.resources.displayMetrics.density).toInt()
                // This cast and the one below throw for any other SettingRepository
                // implementation, and the catch turns that into a retry.
                val settingsId = (settingRepository as app.adhan.SettingsRepositoryImpl).getSettingsFlow().first().theme
                val themeMode = (settingRepository as app.adhan.SettingsRepositoryImpl).themeModeFlow.first()
                val theme = if (settingsId > 0) {
                    themeRepository.getTheme(settingsId)
                } else {
                    DefaultPrayerSettings.defaultSettings
                }
                // Any mode other than System decides directly: Dark gives true and every other
                // value false. System falls back to the device's night-mode bits.
                val isDarkTheme = if (themeMode != CityInfo.System) {
                    themeMode == CityInfo.Dark
                } else {
                    applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                }

                val views = WidgetViews.buildHadithViews(
                    context = applicationContext,
                    appWidgetId = id,
                    darkTheme = isDarkTheme,
                    theme = theme,
                    size = size,
                )
                // Marks the collection under the hadith id as changed so its items are fetched
                // again before the new views are applied.
                manager.notifyAppWidgetViewDataChanged(id, R.id.hadith)
                manager.updateAppWidget(id, views)
            }
            Result.success()
        } catch (e: Exception) {
            // The first run has count 0, so counts 0 to 9 retry and the run with count 10 returns
            // failure.
            if (runAttemptCount < 10) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }
}
