/*
 * Holds the state for the adhan alarm settings screen. It merges the stored settings flow from the
 * repository with three local state flows into one AdhanAlarmSettingUiState, and looks up audio
 * names from their ids through the audio source. The init block runs first: it watches the
 * settings flow, loads the per-alarm configs, and passes a default reminder audio's id to
 * setAsrMethod when the stored id is 0. Per-alarm configs are built only while isPausedState is
 * true; otherwise the state carries an empty map.
 */
package adhan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AppActionCoroutine
import app.adhan.AdhanAudioDataSource
import app.adhan.SettingsRepositoryImpl
import app.content.AdhanAlarmStatus
import app.content.AdhanType
import app.content.PerAdhanConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import registry.Analytics

@HiltViewModel
class AlarmViewModel @Inject constructor(
    logger: Analytics,
    val repository: SettingsRepositoryImpl,
    internal val scheduler: AdhanAudioDataSource
) : ViewModel() {


    /**
     * Its value appears in the UI state as hasReminder.
     */
    val isRunningState = MutableStateFlow(false)
     /**
      * Its value becomes isPersonalizeEnabled and also decides whether per-alarm configs are built
      * at all.
      */
     val isPausedState = MutableStateFlow(false)
     /**
      * Joined into uiState only as a trigger: the combine discards its value, so setting a
      * different map just forces a recompute.
      */
     val alarmsState = MutableStateFlow<Map<String, Int>>(emptyMap())
     /** Each alarm's own settings as loaded at start (loadAdhanAlarmConfigs) and as its volume is moved (AdhanConfigUpdater, kind 2). */
     val perAlarmConfigs = MutableStateFlow<Map<AdhanType, PerAlarmConfig>>(emptyMap())

     /** The settings and the audios as AdhanConfigUpdater reads them. */
     val settingsRepository: SettingsRepositoryImpl get() = repository
     val adhanAudioRepository: AdhanAudioDataSource get() = scheduler

    init {
        // Collects the settings flow for as long as the view model lives: whether any alarm is on (AppActionCoroutine kind 19).
        repository.flag.onEach(AppActionCoroutine(null, this, null, 19)).launchIn(viewModelScope)

        viewModelScope.launch {
            // Reads only the first stored settings value, so this default check runs once per view
            // model and not on every later change.
            val adhanReminderId = repository.flag.first().adhanReminderId
            // Personal settings show at start when some are stored (the first commit's loader).
            adhan.settings.ui.loadAdhanAlarmConfigs(this@AlarmViewModel)
            if (adhanReminderId == 0) {
                scheduler.getAdhanAudio("AdhanReminderAlarm").let { repository.setAsrMethod(it.id) }
            }
        }
    }

    /**
     * Recomputed whenever any of the four flows emits. Sharing stops five seconds after the last
     * collector leaves, and the empty initial state is shown until the first result arrives.
     */
    val uiState = combine(
        repository.flag,
        isRunningState,
        isPausedState,
        alarmsState,
    ) { settings, isRunning, showAdvancedSettings, _ ->
        var adhanReminderId = settings.adhanReminderId
        // No reminder audio chosen yet: store the default one and show it
        if (adhanReminderId == 0) {
            val defaultAudio = scheduler.getAdhanAudio("AdhanReminderAlarm")
            repository.setAsrMethod(defaultAudio.id)
            // Uses the default id for this emission right away instead of waiting for the stored
            // setting to flow back through repository.flag.
            adhanReminderId = defaultAudio.id
        }
        return@combine AdhanAlarmSettingUiState(
            adhanAlarms = @Suppress("UNCHECKED_CAST") (settings.alarms as Map<AdhanType, AdhanAlarmStatus>),
            adhanReminderVolume = settings.adhanReminderVolumePercentage,
            adhanReminder = scheduler.findAudioById(adhanReminderId).name,
            hasReminder = isRunning,
            isPersonalizeEnabled = showAdvancedSettings,
            perAlarmConfigs = if (showAdvancedSettings) {
                (settings.perAlarmConfigs as Map<*, PerAdhanConfig>).mapValues { (_, config) ->
                    val audio = scheduler.findAudioById(config.adhanAudioId)
                    // The stored config keeps only the audio id, so the name is looked up on each
                    // emission; for example, adhanAudioId 3 with volumePercentage 0.8 becomes
                    // PerAlarmConfig(3, name of audio 3, 0.8).
                    PerAlarmConfig(
                        audioId = config.adhanAudioId,
                        audioName = audio.name,
                        volume = config.volumePercentage
                    )
                }
            } else emptyMap()
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = AdhanAlarmSettingUiState(
            adhanAlarms = emptyMap(),
            adhanReminderVolume = 0f,
            adhanReminder = "",
            hasReminder = false,
            isPersonalizeEnabled = false,
            perAlarmConfigs = emptyMap<AdhanType, PerAlarmConfig>()
        )
    )

}
