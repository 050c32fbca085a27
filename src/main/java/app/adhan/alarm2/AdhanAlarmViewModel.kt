/*
 * Builds the alarm screen's state once, from a coroutine started in init. After Hilt injects the
 * repository through an entry point, it reads the stored place and adhan setting, computes today's
 * prayer times and builds the Persian date. It then publishes one final state in place of the
 * initial one.
 */
package app.adhan.alarm2

import adhan.alarm.tasks.AlarmTaskEntryPoint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.adhan.SettingRepository
import app.content.AdhanType
import app.content.CalendarDate
import app.sync.AdhanTimeProvider
import calendarlocale.SupportedLanguage
import calendarsystem.CalendarType
import dagger.hilt.EntryPoints
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Loads what the alarm screen shows: the chosen place, today's Persian date, the day's prayer
 * times and the one ringing, named by the "adhanType" extra.
 */
class AdhanAlarmViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    @Inject
    lateinit var settingRepository: SettingRepository

    private val state = MutableStateFlow(AdhanAlarmUiState())
    val uiState: StateFlow<AdhanAlarmUiState> = state

    init {
        // Injection must come before the launch, because the coroutine reads the lateinit
        // settingRepository.
        EntryPoints.get(application, AlarmTaskEntryPoint::class.java).injectAdhanAlarmViewModel(this)
        viewModelScope.launch {
            // first() reads the stored values once, so later setting changes do not reach this
            // screen.
            val place = settingRepository.coordinate.first()
            val setting = settingRepository.flag.first()
            val times = AdhanTimeProvider().calculateTimes(place.coordinate, Calendar.getInstance(), setting.method)
            // A missing extra gives null. A name that is not an AdhanType constant makes valueOf
            // throw inside the coroutine.
            val type = savedStateHandle.get<String>("adhanType")?.let { AdhanType.valueOf(it) }
            val today = calendar.CalendarDate(calendarType = CalendarType.PERSIAN)
            val date = CalendarDate(
                today.day, today.month, today.year,
                today.getMonthName(CalendarType.PERSIAN, SupportedLanguage.PERSIAN),
                today.getWeekdayName(SupportedLanguage.PERSIAN)
            )
            // With no matching type, a null one included, the day's first time is shown. An empty
            // times list would make first() throw NoSuchElementException.
            state.value = AdhanAlarmUiState(false, place.name, date, times, times.firstOrNull { it.type == type } ?: times.first())
        }
    }
}
