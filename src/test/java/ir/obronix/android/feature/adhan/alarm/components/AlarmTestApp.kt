package ir.obronix.android.feature.adhan.alarm.components

import adhan.alarm.tasks.AlarmTaskEntryPoint
import android.app.Application
import app.adhan.AdhanAudioRepository
import dao.UserContentDao
import app.adhan.AdhanLogRepositoryImpl
import app.adhan.SettingsRepositoryImpl
import app.data.testSettingsStore
import app.data.DataStoreHolder
import app.version.AdhanTimeProvider
import androidx.room.Room
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase
import ir.obronix.android.worker.jobs.workers.apiService
import ir.obronix.android.core.datastore.model.DataStoreAdhanAlarmStatus
import java.io.File
import kotlinx.coroutines.runBlocking
import app.adhan.alarm.AdhanAlarmReceiver
import app.adhan.alarm2.AdhanAlarmViewModel
import app.content.AdhanType
import app.content.Coordinate
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application of the alarm tests: its component hands the alarm receiver and service the
 * program's settings and log repositories, on a settings file and an in-memory user database, and
 * the program's audio repository on the same databases, while the app's own component is out of the
 * build.
 */
class AlarmTestApp : Application(), GeneratedComponentManager<Any> {
    /** The content database with one district, Tehran (id 1), for the place lookups. */
    private val database by lazy {
        Room.inMemoryDatabaseBuilder(this, ObronixDatabase::class.java).allowMainThreadQueries().build().also {
            val sql = it.openHelper.writableDatabase
            sql.execSQL("INSERT INTO location_countries (id, name) VALUES (1, 'Iran')")
            sql.execSQL("INSERT INTO location_states (id, name, country_id) VALUES (1, 'Tehran', 1)")
            sql.execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (1, 1, 'Tehran')")
            sql.execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (1, 1, 'Tehran', 35.69, 51.39)")
        }
    }

    private val store by lazy { testSettingsStore(this, "alarm_app_preferences") }

    /** The program's settings repository on the settings store, as the alarm path reads it. */
    val settingRepository by lazy { SettingsRepositoryImpl(DataStoreHolder(store), AdhanTimeProvider(6, database.getDownloadDao())) }

    /** Enables [enabled] adhans with [alarms] as their reminders, by the Tehran method. */
    fun setAdhans(enabled: Set<AdhanType>, alarms: Map<AdhanType, DataStoreAdhanAlarmStatus> = emptyMap()) = runBlocking {
        store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = enabled, alarms = alarms)) }
    }

    /** Places the user in district 1 at [coordinate]. */
    fun setPlace(coordinate: Coordinate) = runBlocking {
        store.updateData { it.copy(locationSetting = it.locationSetting.copy(latitude = coordinate.latitude, longitude = coordinate.longitude, districtId = 1)) }
    }

    override fun onCreate() {
        super.onCreate()
        setAdhans(setOf(AdhanType.Dhuhr))
        setPlace(Coordinate(35.69, 51.39))
    }

    /** The user database, where the program's log repository keeps the adhan log. */
    private val userDatabase by lazy {
        Room.inMemoryDatabaseBuilder(this, ObronixUserDatabase::class.java).allowMainThreadQueries().build()
    }

    val logRepository by lazy { AdhanLogRepositoryImpl(userDatabase.getAlarmDao(), apiService(store)) }

    /** The logged adhans with their played times, as the log table holds them. */
    fun logged(): List<Pair<AdhanType, Long?>> =
        userDatabase.openHelper.readableDatabase.query("SELECT adhanType, playedTime FROM adhan_log").use { c ->
            generateSequence { if (c.moveToNext()) AdhanType.valueOf(c.getString(0)) to (if (c.isNull(1)) null else c.getLong(1)) else null }.toList()
        }

    /** The program's audio repository on the two databases, with the shipped reminder audio. */
    private val audios by lazy {
        database.openHelper.writableDatabase.execSQL("INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (1, 'Muezzin', 'asset:///adhans/001.mp3', 60, 1, 'AdhanReminderAlarm')")
        AdhanAudioRepository(database.getAdhanLogDao(), UserContentDao(userDatabase), apiService(store), DataStoreHolder(store))
    }

    private val component = object : AlarmTaskEntryPoint, GeneratedComponent {
        override fun injectAdhanAlarmReceiver(receiver: AdhanAlarmReceiver) {
            receiver.settingsRepository = settingRepository
            receiver.adhanTimeProvider = app.sync.AdhanTimeProvider()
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
}
