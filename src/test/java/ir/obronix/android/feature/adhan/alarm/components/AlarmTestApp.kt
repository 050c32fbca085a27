package ir.obronix.android.feature.adhan.alarm.components

import adhan.alarm.tasks.AlarmTaskEntryPoint
import android.app.Application
import app.adhan.AdhanAudioDataSource
import app.adhan.AdhanLogRepository
import app.adhan.SettingRepository
import app.adhan.alarm.AdhanAlarmReceiver
import app.adhan.alarm2.AdhanAlarmViewModel
import app.content.AdhanAlarmStatus
import app.content.AdhanAudio
import app.content.AdhanLog
import app.content.AdhanSetting
import app.content.AdhanType
import app.content.CalculationMethod
import app.content.Coordinate
import app.content.District
import app.content.QuranAudioType
import app.content.ReciteSettings
import app.sync.AdhanTimeProvider
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.util.TreeSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The application of the alarm tests: its component hands the alarm receiver and service the
 * settings, audios and log below, in memory, while the app's own component is out of the build.
 */
class AlarmTestApp : Application(), GeneratedComponentManager<Any> {
    val settings = MutableStateFlow(setting(enabled = setOf(AdhanType.Dhuhr)))
    val place = MutableStateFlow(District(1, "Tehran", 1, Coordinate(35.69, 51.39)))
    val reminderTimes = mutableListOf<Long>()
    val logged = mutableListOf<AdhanLog>()
    val played = mutableListOf<AdhanType>()

    val settingRepository = object : SettingRepository {
        override val flag: Flow<AdhanSetting> = settings
        override val coordinate: Flow<District> = place
        override val reciterSetting = emptyFlow<ReciteSettings?>()
        override val audioSetting = emptyFlow<QuranAudioType?>()
        override suspend fun setReminderTime(timestamp: Long) {
            reminderTimes.add(timestamp)
        }

        override suspend fun getOrCreateUuid() = "user-1"
    }

    val logRepository = object : AdhanLogRepository {
        override suspend fun insertLogs(logs: List<AdhanLog>) {
            logged.addAll(logs)
        }

        override suspend fun updatePlayedTime(type: AdhanType, playedTime: Long, date: Long) {
            played.add(type)
        }

        override suspend fun submitDeviceLog(
            uuid: String, versionCode: Long, manufacturer: String, apiVersion: Int, model: String,
            batteryStats: List<String>,
        ) = Unit
    }

    private val audios = object : AdhanAudioDataSource {
        private val audio = AdhanAudio(1, 60, "Muezzin", "adhans/001.mp3", "1:00")
        override fun getAdhanAudios(filter: String): Flow<List<AdhanAudio>> = emptyFlow()
        override suspend fun getAdhanAudio(id: String) = audio
        override suspend fun scheduleDownload(audioId: Int) = false
        override suspend fun findAudioById(id: Int) = audio
        override suspend fun refreshAudiosIfStale() = Unit
        override suspend fun importAudio(name: String, duration: Int, fileUri: String) = 0L
    }

    private val component = object : AlarmTaskEntryPoint, GeneratedComponent {
        override fun injectAdhanAlarmReceiver(receiver: AdhanAlarmReceiver) {
            receiver.settingsRepository = settingRepository
            receiver.adhanTimeProvider = AdhanTimeProvider()
        }

        override fun injectAdhanAlarmService(service: AdhanAlarmService) {
            service.settingRepository = settingRepository
            service.adhanRepository = audios
            service.adhanLogRepository = logRepository
        }

        override fun injectAdhanAlarmViewModel(viewModel: AdhanAlarmViewModel) {
            viewModel.settingRepository = settingRepository
        }
    }

    override fun generatedComponent(): Any = component

    companion object {
        fun setting(
            enabled: Set<AdhanType>,
            alarms: Map<AdhanType, AdhanAlarmStatus> = emptyMap(),
        ) = AdhanSetting(
            1, 2, false, false, true, 0.8f, 0.6f, TreeSet(enabled), LinkedHashMap(alarms),
            CalculationMethod.Tehran, LinkedHashMap<AdhanType, Any>(), LinkedHashMap<AdhanType, Any>()
        )
    }
}
