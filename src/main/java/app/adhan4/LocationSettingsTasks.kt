package app.adhan4

import adhan.PerAlarmConfig
import app.content.AdhanSetting
import app.content.AdhanType
import app.content.PerAdhanConfig
import app.result.Chapter
import app.result.Failure
import app.result.Success
import app.sync.PermissionState
import ir.obronix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.app.adhan4.AdhanSettingsContent

/** The name of audio [id], or [fallback] when the lookup fails (an audio that is not stored). */
private suspend fun LocationSettingsViewModel.audioName(id: Int, fallback: String): String =
    try {
        adhanAudioRepository.findAudioById(id).name
    } catch (e: Exception) {
        fallback
    }

/**
 * Reads the stored adhan settings once into the wizard's flows: the adhans turned on, their
 * volume, the general audio and its name, and each adhan's own config (the per-adhan switch on
 * when any is stored).
 */
class InitialSettingsLoader(
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val viewModel: LocationSettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val setting = vm.settingsRepository.adhanSettingFlow.first()
        vm.adhanAudioId.value = setting.adhanAudioId
        vm.lastPerAdhanConfigs = setting.perAdhanConfigs
        @Suppress("UNCHECKED_CAST")
        vm.enabledAdhanTypes.value = setting.enabledAdhans as Set<AdhanType>
        vm.volume.value = setting.adhanVolumePercentage
        // Adhans count as on while at least one is in the enabled set.
        vm.isAdhanEnabled.value = setting.enabledAdhans.isNotEmpty()
        vm.adhanAudioName.value = vm.audioName(setting.adhanAudioId, "")
        if (setting.perAdhanConfigs.isEmpty()) return
        vm.perAdhanConfigEnabled.value = true
        val configs = LinkedHashMap<AdhanType, PerAlarmConfig>()
        for ((type, config) in setting.perAdhanConfigs) {
            config as PerAdhanConfig
            configs[type as AdhanType] = PerAlarmConfig(config.adhanAudioId, vm.audioName(config.adhanAudioId, ""), config.volumePercentage)
        }
        vm.perAdhanConfigs.value = configs
    }
}

/**
 * The wizard's collectors, by [kind]: 0 takes the stored per-adhan configs in (an audio picked for
 * one adhan; a volume already shown for it stays), 1 the location job's state after
 * receiveLocation: location turned off asks for the dialog that opens its settings, a failed run
 * tells the screen.
 */
class LocationSettingsCollector(
    private val viewModel: LocationSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> mergeConfigs(value as AdhanSetting)
            1 -> locationResult(value as Chapter)
        }
    }

    private suspend fun mergeConfigs(setting: AdhanSetting) {
        val vm = viewModel
        vm.lastPerAdhanConfigs = setting.perAdhanConfigs
        if (setting.perAdhanConfigs.isEmpty()) return
        val current = vm.perAdhanConfigs.value
        val merged = current.toMutableMap()
        for ((type, config) in setting.perAdhanConfigs) {
            config as PerAdhanConfig
            val shown = current[type as AdhanType]
            merged[type] = PerAlarmConfig(
                config.adhanAudioId, vm.audioName(config.adhanAudioId, shown?.audioName ?: ""), shown?.volume ?: config.volumePercentage
            )
        }
        vm.perAdhanConfigs.value = merged
    }

    private suspend fun locationResult(status: Chapter) {
        // Location being off is checked first, so it wins over both a finished and a failed run.
        when {
            status.value == PermissionState.LocationIsOff -> viewModel._events.emit(WizardEvent.TurnOnLocation)
            status is Failure -> viewModel._events.emit(WizardEvent.ShowMessage(R.string.message_failed_getting_location))
            status is Success -> Unit
        }
    }
}

/** Takes a newly stored general adhan audio (the muezzin picked) in, with its name. */
class AdhanSelectionCollector(
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val viewModel: LocationSettingsViewModel,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val setting = value as AdhanSetting
        viewModel.adhanAudioId.value = setting.adhanAudioId
        viewModel.adhanAudioName.value = viewModel.audioName(setting.adhanAudioId, viewModel.adhanAudioName.value)
    }
}

/**
 * The wizard's submit ([kind] 0): stores the adhans turned on (none while adhans are off), their
 * volume, the general audio and each adhan's own config (none while the per-adhan switch is off),
 * and ends the wizard.
 */
class SubmitSettingsTask(
    private val viewModel: LocationSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) submit()
    }

    private suspend fun submit() {
        val vm = viewModel
        val enabled = if (vm.isAdhanEnabled.value) vm.enabledAdhanTypes.value else emptySet()
        val configs = if (vm.perAdhanConfigEnabled.value) {
            vm.perAdhanConfigs.value.mapValues { (_, c) -> PerAdhanConfig(c.audioId, c.volume) }
        } else {
            emptyMap()
        }
        vm.settingsRepository.saveAdhanSetup(enabled, vm.volume.value, vm.adhanAudioId.value, configs)
    }
}

/**
 * The adhan page's choices (AdhanWizardPage), kept in the wizard's flows until submit stores them:
 * an adhan turned on or off (adhans count as on while any is), the general volume, the per-adhan
 * switch, and one adhan's own volume (its own audio, else the general one, with that audio's name).
 */
fun LocationSettingsViewModel.onAdhanAction(action: AdhanSettingsContent) {
    when (action) {
        is AdhanSettingsContent.ToggleAdhanItem -> {
            val types = enabledAdhanTypes.value
            enabledAdhanTypes.value = if (action.type in types) types - action.type else types + action.type
            isAdhanEnabled.value = enabledAdhanTypes.value.isNotEmpty()
        }
        is AdhanSettingsContent.ChangeVolumeEnd -> volume.value = action.volume
        AdhanSettingsContent.ToggleAdhanSettings -> perAdhanConfigEnabled.value = !perAdhanConfigEnabled.value
        // The first commit's AdhanConfigUpdater, kind 0.
        is AdhanSettingsContent.ChangeAdhanVolume -> viewModelScope.launch { AdhanConfigUpdater(this@onAdhanAction, action.type, action.volume, 0).run() }
        // The screen opens the muezzin choice.
        is AdhanSettingsContent.ChooseMuezzin -> Unit
    }
}
