/*
 * Provides the RemoteViewsFactory that fills the daily widget's collection view. On the first
 * onCreate it takes event data, settings, theme, date-change monitoring and Arabic dates from the
 * Hilt service graph into lateinit fields. It also wraps a WidgetDao built over the database in a
 * WidgetHolder. onGetViewFactory passes the request intent and these dependencies to a new factory
 * on each call, so it depends on onCreate having run first.
 */
package ir.obronix.android.feature.widget.daily

import android.content.Intent
import android.widget.RemoteViewsService
import app.core.util.ArabicDateProvider
import app.adhan.SettingsRepositoryImpl
import app.adhan.WidgetHolder
import app.sync.TimeChangeMonitor
import ir.obronix.android.core.database.ObronixDatabase
import app.adhan.ThemeRepository
import app.data.dao.WidgetDao
import app.widget2.DailyWidgetFactory as DailyRemoteViewsFactory
import dagger.hilt.android.internal.managers.ServiceComponentManager as ComponentHolder
import sf.ComponentProvider
import data.EventDataSource
import pj.DailyWidgetComponentOwner
import app.di.AppServiceComponent
import dagger.internal.Preconditions

class DailyWidgetService : RemoteViewsService(), ComponentProvider {
    private var injected = false

    @Volatile
    private var generatedComponentManager: ComponentHolder? = null
    private val lock = Any()
    /**
     * Double-checked locking builds the component holder once, and the volatile field lets later
     * unlocked checks see it.
     */
    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = ComponentHolder(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    private lateinit var eventRepository: EventDataSource
    private lateinit var prayerRepository: WidgetHolder
    private lateinit var settingRepository: SettingsRepositoryImpl
    private lateinit var themeRepository: ThemeRepository
    private lateinit var calendarDateProvider: TimeChangeMonitor
    private lateinit var arabicDateProvider: ArabicDateProvider

    override fun onCreate() {
        if (!injected) {
            injected = true
            // Throws ClassCastException if the component does not implement both interfaces.
            val component = (generatedComponent() as DailyWidgetComponentOwner) as AppServiceComponent
            val graph = component.graph

            eventRepository = graph.eventRepository()
            // Throws if the provided database is not ObronixDatabase.
            val database = graph.databaseProvider.get() as ObronixDatabase
            // The DAO is built by hand over the database rather than taken from the graph. The
            // next check throws NullPointerException if it is null.
            val prayerDao = WidgetDao(database)
            Preconditions.checkNotNullFromProvides(prayerDao)
            // Every factory from this service shares this single holder and its DAO.
            prayerRepository = WidgetHolder(prayerDao)
            settingRepository = graph.settingRepository()
            themeRepository = graph.themeRepository()
            calendarDateProvider = graph.calendarDateProvider()
            arabicDateProvider = graph.arabicDateProvider()
        }

        super.onCreate()
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // The request intent is forwarded, unlike in the adhan-time service, so the factory
        // receives that intent's extras.
        return DailyRemoteViewsFactory(
            intent = intent,
            context = applicationContext,
            eventRepository = eventRepository,
            prayerRepository = prayerRepository,
            settingsRepository = settingRepository,
            themeRepository = themeRepository,
            calendarDateProvider = calendarDateProvider,
            arabicDateProvider = arabicDateProvider
        )
    }
}
