/*
 * Runs a widget factory's load in a coroutine and stores the results in the factory's fields. kind
 * picks the factory type, and any other kind does nothing.
 */
package app.ui.components

import app.adhan.SettingsRepositoryImpl
import app.content.DefaultPrayerSettings
import app.widget.AdhanTimesWidgetFactory
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Work that a widget's rows or a view model runs in a coroutine; [kind] picks whose: 24 loads the
 * adhan-time widget's rows (the day's times at the stored place, the next one to come, and the
 * chosen theme, the built-in one when none is chosen); 27 loads the hadith widget's hadith of
 * today.
 */
class ResumableTask(
    val kind: Int,
    val owner: Any?,
    val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            24 -> {
                val factory = owner as AdhanTimesWidgetFactory
                val times = factory.loadAdhanTimes()
                // This is minutes since midnight: 13:45 gives 825.
                val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
                factory.adhanTimes = times
                // Takes the first time later than now in list order, so a time equal to now is
                // skipped. After the last time of the day the result is null.
                factory.nextAdhan = times.firstOrNull { it.hour * 60 + it.minute > now }
                // Reads only the current settings value, and the repository must be a
                // SettingsRepositoryImpl or the cast fails.
                val themeId = (factory.settingRepository as SettingsRepositoryImpl).getSettingsFlow().first().theme
                // A theme id of 0 or below means no theme is chosen.
                factory.theme = if (themeId <= 0) DefaultPrayerSettings.defaultSettings else factory.themeRepository.getTheme(themeId)
            }
            27 -> {
                val factory = owner as app.widget3.HadithWidgetFactory
                // Uses today's date in the default zone as days since 1970-01-01, so 1970-01-02
                // asks for hadith 1.
                factory.hadith = factory.hadithRepository.getHadith(java.time.LocalDate.now().toEpochDay())
            }
        }
    }
}
