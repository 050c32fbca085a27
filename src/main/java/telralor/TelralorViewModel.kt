/*
 * Keeps the reading-plan screen state in one MutableStateFlow, which the UI reads as a read-only
 * StateFlow. Every form action replaces that state with a changed copy through update. At creation
 * the view model starts collecting the repository's plan list and the stored preferences in
 * viewModelScope, so both collections stop with the view model. It also provides the end-date and
 * type-label helpers that ScheduleUpdateCoroutine uses when it rewrites a plan.
 */
package telralor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.datastore.core.DataStore
import app.data.DownloadScope
import ir.obronix.android.core.datastore.model.DataStoreTelralorPreferences
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import registry.Analytics
import app.adhan5.ScheduleRepository

class TelralorViewModel(
    val logger: Analytics,
    val preferences: DataStore<DataStoreTelralorPreferences>,
    val repository: TelralorRepository,
    val settings: ScheduleRepository,
    val downloadScope: DownloadScope,
) : ViewModel() {
    /**
     * Starts with an empty plan list that is not yet marked as loaded, no plan being edited, and
     * the same form defaults that resetForm restores.
     */
    val stateFlow: MutableStateFlow<TelralorUiState> = MutableStateFlow(
        TelralorUiState(
            emptyList(), false, emptyMap(), null, PageSegment(), false, false, false, false, false, false,
            60, 60, 60, 60, 60, "", System.currentTimeMillis(), 1, 604, 1, 30, 1, 120, 1, 1, 1, false,
        )
    )
    val state: StateFlow<TelralorUiState> = stateFlow

    init {
        // Each emission also sets isKhatmsLoaded, so the UI can tell an empty list apart from one
        // that has not loaded yet.
        repository.observeKhatms().onEach { plans -> stateFlow.update { it.copy(khatms = plans, isKhatmsLoaded = true) } }.launchIn(viewModelScope)
        // The stored preferences give the form's last page.
        preferences.data.onEach(androidx.lifecycle.AppActionCoroutine(null, this, null, 5)).launchIn(viewModelScope)
    }

    // Returns the last millisecond of the day that lies the given number of days after the start.
    fun addDaysEndOfDay(millis: Long, days: Int): Long {
        // A day count of zero or less, or a start of zero or less, yields 0 instead of a date.
        // Otherwise the result is in the device's default time zone. For example, 6 days from any
        // time on the 1st gives the 7th at 23:59:59.999.
        if (days > 0 && millis > 0L) {
            val instance = Calendar.getInstance()
            instance.timeInMillis = millis
            instance.add(Calendar.DAY_OF_YEAR, days)
            instance.set(Calendar.HOUR_OF_DAY, 23)
            instance.set(Calendar.MINUTE, 59)
            instance.set(Calendar.SECOND, 59)
            instance.set(Calendar.MILLISECOND, 999)
            return instance.timeInMillis
        }
        return 0L
    }

    /**
     * These labels are what gets stored as the telralor type.
     */
    fun unitLabel(segment: ReadingSegment): String = when (segment) {
        is PageSegment -> "PAGE"
        is JuzSegment -> "JUZ"
        is HizbSegment -> "HIZB"
    }

    /**
     * Clears editingTelralorId and restores the form defaults. The plan list and its loaded flag
     * are left unchanged, and startDateMillis takes the time of the reset.
     */
    fun resetForm() {
        val type = PageSegment()
        stateFlow.update {
            it.copy(
                editingTelralorId = null,
                selectedTelralorType = type,
                isReminderEnabled = false,
                isFajrReminderEnabled = false,
                isDhuhrReminderEnabled = false,
                isAsrReminderEnabled = false,
                isMaghribReminderEnabled = false,
                isIshaReminderEnabled = false,
                fajrReminderMinutes = 60,
                dhuhrReminderMinutes = 60,
                asrReminderMinutes = 60,
                maghribReminderMinutes = 60,
                ishaReminderMinutes = 60,
                telralorName = "",
                startDateMillis = System.currentTimeMillis(),
                fromPage = 1,
                toPage = 604,
                fromJuz = 1,
                toJuz = 30,
                fromHizb = 1,
                toHizb = 120,
                pagesPerDay = 1,
                juzPerDay = 1,
                hizbPerDay = 1,
            )
        }
    }

    fun selectTelralorType(segment: ReadingSegment) {
        // Only the type changes; every range field keeps its value, so switching back shows what
        // was entered for that unit.
        stateFlow.update { it.copy(selectedTelralorType = segment) }
    }

    /**
     * Each toggle flips its flag from the latest state inside update, so two quick calls cancel
     * out instead of one being lost.
     */
    fun toggleFajrReminder() = stateFlow.update { it.copy(isFajrReminderEnabled = !it.isFajrReminderEnabled) }

    fun toggleDhuhrReminder() = stateFlow.update { it.copy(isDhuhrReminderEnabled = !it.isDhuhrReminderEnabled) }

    fun toggleAsrReminder() = stateFlow.update { it.copy(isAsrReminderEnabled = !it.isAsrReminderEnabled) }

    fun toggleMaghribReminder() = stateFlow.update { it.copy(isMaghribReminderEnabled = !it.isMaghribReminderEnabled) }

    fun toggleIshaReminder() = stateFlow.update { it.copy(isIshaReminderEnabled = !it.isIshaReminderEnabled) }

    // The minutes before (positive) or after (negative) the prayer that each reminder rings.
    fun updateFajrReminderMinutes(minutes: Int) = stateFlow.update { it.copy(fajrReminderMinutes = minutes) }

    fun updateDhuhrReminderMinutes(minutes: Int) = stateFlow.update { it.copy(dhuhrReminderMinutes = minutes) }

    fun updateAsrReminderMinutes(minutes: Int) = stateFlow.update { it.copy(asrReminderMinutes = minutes) }

    fun updateMaghribReminderMinutes(minutes: Int) = stateFlow.update { it.copy(maghribReminderMinutes = minutes) }

    fun updateIshaReminderMinutes(minutes: Int) = stateFlow.update { it.copy(ishaReminderMinutes = minutes) }

    /**
     * Sets the overall reminder switch directly; the per-prayer flags and minutes keep their
     * values.
     */
    fun setReminderEnabled(enabled: Boolean) {
        stateFlow.update { it.copy(isReminderEnabled = enabled) }
    }
}
