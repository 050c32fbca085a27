package presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.AdhanAudioRepository as AdhanAudioRepository2
import app.adhan.SettingsRepositoryImpl
import app.content.AdhanType
import app.content.PerAdhanConfig
import flow.DispatcherFactory
import flow.FlowUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.stateIn
import registry.Analytics

class AdhanSettingsViewModel (
    logger: Analytics,
    private val settings: SettingsRepositoryImpl,
    private val dispatcher: AdhanAudioRepository2,
): ViewModel() {

    /** Whether each prayer takes its own muezzin and volume: on at start when some are stored (as the first commit's loader sets it). */
    val personalizeEnabled = MutableStateFlow(false)

    /** Each prayer's own muezzin, its name and volume (the first commit's loadAdhanConfigs fills it at start; its ForecastEntry is PerAlarmConfig). */
    val perAdhanConfigs = MutableStateFlow<Map<AdhanType, adhan.PerAlarmConfig>>(emptyMap())

    /** The audios whose names the loader reads. */
    val repository: AdhanAudioRepository2 get() = dispatcher

    /** Whether any adhan is on (AppActionCoroutine kind 18 sets it from the stored settings). */
    val hasActiveAdhan = MutableStateFlow(false)

    init {
        // The mapped state ignores the emitted settings and always yields a default
        // AdhanSettingUiState; errors are swallowed by catch, and the returned state is not kept.
        FlowUtils.stateIn(
            flow = settings.flagFlow.map { settings ->
                AdhanSettingUiState()
            }.catch { },
            scope = viewModelScope,
            dispatcher = DispatcherFactory.create(2),
            initialValue = AdhanSettingUiState()
        )
    }

    init {
        viewModelScope.launch { adhan.settings.ui.loadAdhanConfigs(this@AdhanSettingsViewModel) }
        // Whether any adhan is on, for as long as the view model lives (AppActionCoroutine kind 18).
        settings.flag.onEach(androidx.lifecycle.AppActionCoroutine(null, this, null, 18)).launchIn(viewModelScope)
    }

    /**
     * The general adhan's muezzin, the adhans turned on and their volume, as stored, with each
     * prayer's own settings (the adhans screen's state, adhan.settings.ui.AdhanSettingUiState);
     * errors are swallowed by catch.
     */
    val uiState: StateFlow<adhan.settings.ui.AdhanSettingUiState> = combine(settings.flag, personalizeEnabled, hasActiveAdhan) { setting, personalize, hasAdhan ->
        val items = setting.enabledAdhans.map { it as AdhanType }.toSet()
        val configs = setting.perAdhanConfigs.entries.associate { (t, c) -> t as AdhanType to c as PerAdhanConfig }
        // A muezzin picked for a prayer later shows by its name too.
        perAdhanConfigs.value = configs.mapValues { adhan.PerAlarmConfig(it.value.adhanAudioId, dispatcher.findAudioById(it.value.adhanAudioId).name, it.value.volumePercentage) }
        adhan.settings.ui.AdhanSettingUiState(dispatcher.findAudioById(setting.adhanAudioId).name, items, setting.adhanVolumePercentage,
            0f..1f, hasAdhan, personalize, configs, perAdhanConfigs.value.mapValues { it.value.audioName })
    }.catch { }.stateIn(viewModelScope, SharingStarted.Eagerly, adhan.settings.ui.AdhanSettingUiState())

    /** Turns [type]'s adhan on or off (AdhanTypeSelected). */
    suspend fun toggleAdhan(type: AdhanType) {
        settings.setAdhanTypeEnabled(type, type !in uiState.value.adhanItems)
    }

    /** The settings that the screen's events change (AdhanSettingsEventHandler). */
    val preferences: SettingsRepositoryImpl get() = settings

    /** Stores the adhans' volume (CopyEvent). */
    suspend fun savePerAdhanConfig(volume: Float) = settings.setAdhanVolume(volume)

    /** Stores [type]'s own adhan volume (DrawerAction): the first commit's AdhanConfigUpdater, kind 1; its muezzin stays, the general one if it has none. */
    suspend fun saveAdhanAlarm(type: AdhanType, volume: Float) = app.adhan4.AdhanConfigUpdater(this, type, volume, 1).run()

    /** The settings and the audios as AdhanConfigUpdater reads them. */
    val settingsRepository: SettingsRepositoryImpl get() = settings
    val adhanAudioRepository: AdhanAudioRepository2 get() = dispatcher

    /**
     * Turns customizing each adhan on or off (AdhanEvent.Reset, the 'Customize each adhan' row); turned off, every
     * prayer's own muezzin and volume are dropped: all play the general ones.
     */
    suspend fun resetAdhanSettings() {
        personalizeEnabled.value = !personalizeEnabled.value
        if (!personalizeEnabled.value) settings.saveConfigs(emptyMap())
    }
}
