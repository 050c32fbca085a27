package app.adhan2

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import app.content.MentionCounter
import app.data.dao.HistoryDao
import app.data.dao.MultiEntityInsertAdapter
import app.content.AdhanTime
import app.sync.AdhanTimeProvider
import app.adhan.QuickAccessRepository
import app.adhan.AudioPlayerRepository
import app.adhan.SettingsRepositoryImpl
import app.config.FlagReader
import app.config.RemoteSettings
import app.input.MappedFlow
import app.input.SelectedFlow
import app.result.Success
import app.sync.TimeChangeMonitor
import app.sync.times
import app.tasks.HomeBackgroundTask
import app.tasks.HomeInitTask
import calendar.CalendarDate
import calendarsystem.CalendarType
import app.version.AdhanTimeProvider as VersionAdhanTimeProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import registry.Analytics

class HomeViewModel(
    val logger: Analytics,
    val flagRepository: SettingsRepositoryImpl,
    val calculator: AdhanTimeProvider,
    val cityRepository: VersionAdhanTimeProvider,
    quickAccessRepository: QuickAccessRepository,
    audioPlayerRepository: AudioPlayerRepository,
    val prayerTimes: TimeChangeMonitor,
    val dailyMentionDao: HistoryDao,
    /** The calendar's events by day (the graph's eventRepository), for the date card's event. */
    val eventSource: data.EventDataSource? = null,
    /** The stored reading plans (the telralor table through its DAO), for isThereAnyTelralor. */
    telralorRepository: telralor.TelralorRepository? = null,
) : ViewModel() {
    /**
     * Written by the countdown timer code, not in this class.
     */
    var timerRunning = false
    var countDownTimer: CountDownTimer? = null
    @JvmField
    val dashboardState = MutableStateFlow(HomeUiState())
    @JvmField
    val uiState = dashboardState
    val nextAdhanTimeFlow = MutableStateFlow<Long?>(null)

    /** Whether the calendar tooltip shows (the state's flag, as the start task sets it). */
    var showCalendarTooltip: Boolean
        get() = dashboardState.value.showCalendarTooltip
        set(value) = dashboardState.update { it.copy(showCalendarTooltip = value) }

    /** The settings repository, as the view model's tasks name it. */
    val settingsRepository: SettingsRepositoryImpl get() = flagRepository

    init {
        val times = prayerTimes.times
        times.onEach(HomeFlowAction(this, null, 4)).launchIn(viewModelScope)
        // The home's date card: the day in its three calendars.
        times.onEach { today -> dashboardState.update { it.copy(dateSummary = Success(CalendarDateSummary.of(today))) } }.launchIn(viewModelScope)
        // The date card's event (HomeUiState.event, which the card reads for its holiday mark): the day's holiday, else its first event.
        eventSource?.let { source ->
            times.onEach { today ->
                val events = source.getEvents(today.year, today.month, today.day).map { app.content.Event(it.title, it.isHoliday) }
                dashboardState.update { it.copy(event = Success(events.firstOrNull { e -> e.isHoliday } ?: events.firstOrNull())) }
            }.launchIn(viewModelScope)
        }
        // With a plan stored, the reading-plan button and tile open the plans rather than the empty form.
        telralorRepository?.observeKhatms()?.onEach { plans ->
            dashboardState.update { it.copy(isThereAnyTelralor = plans.isNotEmpty(), dashboardItems = withTelralorLinks(it.dashboardItems, plans.isNotEmpty())) }
        }?.launchIn(viewModelScope)
        val locationSettings = flagRepository.locationSettings
        val adhanSettings = flagRepository.adhanSettings
        combine(times, locationSettings, MappedFlow(adhanSettings, 23), PrayerTimesTransform(this, null))
            .launchIn(viewModelScope)
        val storedSettings = SelectedFlow(flagRepository.dataStore.data as Flow<Any?>, 12).distinctUntilChanged()
        combine(
            adhanSettings,
            storedSettings,
            audioPlayerRepository.invitationFlow.map { it.first },
            flagRepository.notificationSettings,
            SettingsStateTransform(this, null)
        ).launchIn(viewModelScope)
        quickAccessRepository.items.onEach(HomeFlowAction(this, null, 1)).launchIn(viewModelScope)
        combine(
            MappedFlow(locationSettings, 22),
            cityRepository.receivingLocation,
            TimeProviderTransform(this, null)
        ).launchIn(viewModelScope)
        // Shared between invocations of the collector to remember the previously seen value
        val previousTimes = Ref.ObjectRef<Any?>()
        times.onEach(PrayerTimesAction(previousTimes, this, null)).launchIn(viewModelScope)
        combine(
            audioPlayerRepository.messages,
            flagRepository.messageBoxSettings,
            flagRepository.tooltipSettings,
            nextAdhanTimeFlow,
            flagRepository.feedbackSettings,
            MessageStateTransform(this, null)
        ).launchIn(viewModelScope)
        viewModelScope.launch(block = HomeInitTask(this, null))
        @Suppress("UNCHECKED_CAST")
        combine(
            prayerTimes.scheduler as Flow<Boolean>,
            audioPlayerRepository.eventConfig(),
            audioPlayerRepository.banners,
            prayerTimes.dayEvents,
            AudioStateTransform(this, null)
        ).launchIn(viewModelScope)
        // The app's launch count picks the rating (9), share (6) or feedback (12) dialog (StateUpdateCoroutine id 0).
        @Suppress("UNCHECKED_CAST")
        flagRepository.settingsLaunchCounter.onEach(StateUpdateCoroutine(this, null, 0) as suspend (Int) -> Unit).launchIn(viewModelScope)
        adhanSettings.onEach(HomeFlowAction(this, null, 2)).launchIn(viewModelScope)
        adhanSettings.onEach(HomeFlowAction(this, null, 0)).launchIn(viewModelScope)
        viewModelScope.launch(block = HomeLaunchTask(this, null, 2))
        logger.debug(HomeDebugMessage(this, 8))
        // Each flag load is logged before and after; a failure in either loader is caught so init
        // still finishes. (logger.debug is the sink's runWhenReady: each flag is read again once
        // the remote flags have loaded.)
        loadTelralorIconFlag()
        logger.debug(FlagDebugMessage(this, 5))
        loadHomeFlags()
        logger.debug(FlagDebugMessage(this, 4))
    }

    /** The day's times as the prayer-times block computed them; the countdown aims at the next. */
    fun setPrayerTimes(times: ArrayList<AdhanTime>) {
        dashboardState.update { it.copy(adhanTimes = Success(times)) }
        scheduleNextAdhan(times)
    }

    /** When the countdown ends, the next adhan of the same day's times is aimed at. */
    fun onTimerFinished(times: ArrayList<AdhanTime>) {
        scheduleNextAdhan(times)
    }

    fun resetAdhanState() {
        // The latest message id is stored only when one exists; the background task runs either
        // way, so it may get a null id.
        val messageId = dashboardState.value.latestMessage?.timeMillis
        if (messageId != null) {
            nextAdhanTimeFlow.value = messageId
        }
        viewModelScope.launch(block = HomeBackgroundTask(this, messageId, null, 13))
        dashboardState.update { it.copy(showMessageDialog = false) }
    }

    /** Closes the message dialog; the message stays unseen, so it shows again on the next start. */
    /** Stores [count] as today's mention count (the counter sheet's count when it closes); a negative count is none. */
    fun updateMentionCounter(count: Int) {
        if (count < 0) return
        val jdn = CalendarDate(calendarType = CalendarType.PERSIAN).julianDay
        viewModelScope.launch {
            performSuspending(dailyMentionDao.database, false, true) { MultiEntityInsertAdapter(6).insert(it, MentionCounter(jdn, count)) }
        }
    }

    fun dismissMessageDialog() {
        dashboardState.update { it.copy(showMessageDialog = false) }
    }

    fun dismissCalendarTooltip() {
        dashboardState.update { it.copy(showCalendarTooltip = false) }
    }

    fun dismissAdhanPermissionError() {
        dashboardState.update { it.copy(showErrorAdhanPermission = false) }
    }

    fun dismissFeedbackDialog() {
        dashboardState.update { it.copy(showFeedbackDialog = false) }
    }

    /** The rating dialog closed: its rate action (the store page opened) and its dismissal (ViewModelActions' kind 6). */
    fun clearFlagTwo() {
        dashboardState.update { it.copy(showRatingDialog = false) }
    }

    /** The share dialog closed: its share action (ShareOrOpenAction's kind 0) and its dismissal (ViewModelActions' kind 7). */
    fun clearFlagThree() {
        dashboardState.update { it.copy(showShareDialog = false) }
    }

    fun dismissMessageBoxTooltip() {
        dashboardState.update { it.copy(showMessageBoxTooltip = false) }
    }

    fun loadHomeFlags() {
        try {
            val raw = FlagReader.dashboardTiles()?.value
            // A non-map flag value or no valid entries leaves the current tiles unchanged instead
            // of clearing them.
            val tiles: Collection<DashboardItem> = (raw as? Map<*, *>)?.entries?.mapNotNull { entry ->
                parseTile(entry.key, entry.value)
            } ?: emptyList()
            if (tiles.isNotEmpty()) {
                dashboardState.update {
                    it.copy(
                        dashboardItems = withWizardLinks(
                            withTelralorLinks(tiles.sortedWith(DashboardItemComparator(1)), it.isThereAnyTelralor),
                            it.showAdhanConfigAlert
                        )
                    )
                }
            }
        } catch (e: Throwable) {
          logger.track("home", "home_dashboard_flag_evaluation_failed")
        }
    }

    fun loadTelralorIconFlag() {
        try {
            val show = FlagReader.isEnabled(RemoteSettings.provider, "show_telralor_icon")
            dashboardState.update { it.copy(showTelralorIcon = show) }
        } catch (e: Throwable) {
        }
    }

    fun scheduleNextAdhan(times: ArrayList<AdhanTime>) {
        // Any earlier countdown is cancelled first so two timers never fire for different adhans.
        countDownTimer?.cancel()
        val cal = java.util.Calendar.getInstance()
        val hour = cal.get(java.util.Calendar.HOUR_OF_DAY)
        val minute = cal.get(java.util.Calendar.MINUTE)

        // Picks the first time still ahead today; if none is left, nothing is scheduled and the
        // old timer stays cancelled.
        val nextAdhan = times.sortedBy { it.time }.find { at ->
            val h = at.hour
            hour < h || (hour == h && minute < at.minute)
        }

        if (nextAdhan != null) {
            dashboardState.update { it.copy(nextTargetAdhan = nextAdhan) }
            // Example: at 13:50 with the next adhan at 14:05, diffMinutes is 60 + 15 = 75 and
            // diffMillis is 4,500,000.
            val diffMinutes = (nextAdhan.hour - hour) * 60 + (nextAdhan.minute - minute)
            val diffMillis = diffMinutes * 60 * 1000L

            // A positive match always gives at least one minute; this guard starts no zero-length timer.
            if (diffMillis < 1) return

            countDownTimer = CooldownTimer(diffMillis, this, times, nextAdhan).start()
        }
    }

    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    companion object {
        // Builds a tile from one remote config entry; inactive or incomplete entries are skipped
        @JvmStatic
        fun parseTile(k: Any?, data: Any?): DashboardItem? {
            val key = k as? String ?: return null
            val m = data as? Map<*, *> ?: return null
            // A missing or non-Boolean isActive counts as inactive.
            val isActive = m["isActive"] as? Boolean == true
            if (!isActive) return null
            val title = m["title"] as? String ?: return null
            val dest = m["dest"] as? String ?: return null
            val iconUrl = m["iconUrl"] as? String ?: return null
            // order must be an Int; a value of another number type drops the tile.
            val order = m["order"] as? Int ?: return null
            val color = m["colorHex"] as? String
            return DashboardItem(
                key = key, title = title, destination = dest,
                iconUrl = iconUrl, order = order, bgColor = color
            )
        }

        @JvmStatic
        fun withTelralorLinks(tiles: List<DashboardItem>, isThereAnyTelralor: Boolean): ArrayList<DashboardItem> {
            return ArrayList(tiles.map { tile ->
                if (tile.key == "telralor_quran") {
                    // The telralor state is put into the link path, so the destination changes
                    // whenever it flips.
                    tile.withDestination("https://app.example/v/telralor/$isThereAnyTelralor")
                } else tile
            })
        }

        @JvmStatic
        fun withWizardLinks(tiles: List<DashboardItem>, isCitySet: Boolean): ArrayList<DashboardItem> {
            return ArrayList(tiles.map { tile ->
                if (tile.key == "azangoo") {
                    // Without a city set, the tile opens the adhan settings instead of the wizard.
                    tile.withDestination(if (isCitySet) "https://app.example/v/wizard" else "https://app.example/v/setting/adhan")
                } else tile
            })
        }
    }
}
