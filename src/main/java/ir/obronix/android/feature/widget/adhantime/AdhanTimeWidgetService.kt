/*
 * Supplies the RemoteViewsFactory that fills the adhan-time widget's collection view. A Hilt
 * service component is created lazily on first request. onCreate pulls the settings, theme and
 * date-change dependencies from its graph into lateinit fields before calling super.onCreate.
 * onGetViewFactory hands them, with the application context, to a new AdhanTimesWidgetFactory, so
 * it relies on onCreate having run first or the lateinit reads throw.
 */
package ir.obronix.android.feature.widget.adhantime

import android.content.Intent
import android.widget.RemoteViewsService
import app.adhan.SettingsRepositoryImpl
import app.sync.AdhanTimeProvider
import app.sync.TimeChangeMonitor
import app.adhan.ThemeRepository
import app.widget.AdhanTimesWidgetFactory
import oj.AdhanWidgetComponentOwner
import dagger.hilt.android.internal.managers.ServiceComponentManager
import sf.ComponentProvider
import app.di.AppServiceComponent

class AdhanTimeWidgetService : RemoteViewsService(), ComponentProvider {
    /**
     * Makes the graph lookup in onCreate happen once per service instance.
     */
    private var injected = false

    @Volatile
    private var generatedComponentManager: ServiceComponentManager? = null
    private val lock = Any()
    /**
     * Double-checked locking creates the component manager at most once, and the volatile field
     * lets the unlocked check see it.
     */
    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = ServiceComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    private lateinit var adhanTimeProvider: AdhanTimeProvider
    private lateinit var settingRepository: SettingsRepositoryImpl
    private lateinit var themeRepository: ThemeRepository
    private lateinit var calendarDateProvider: TimeChangeMonitor

    override fun onCreate() {
        if (!injected) {
            injected = true
            // Throws ClassCastException if the component does not implement both interfaces.
            val component = (generatedComponent() as AdhanWidgetComponentOwner) as AppServiceComponent

            // Built directly rather than taken from the graph, so each service instance has its
            // own provider.
            adhanTimeProvider = AdhanTimeProvider()
            val graph = component.graph
            settingRepository = graph.settingRepository()
            themeRepository = graph.themeRepository()
            calendarDateProvider = graph.calendarDateProvider()
        }

        super.onCreate()
    }

    /**
     * Each call builds a fresh factory, but all factories share the same repository instances.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return AdhanTimesWidgetFactory(
            context = applicationContext,
            adhanTimeProvider = adhanTimeProvider,
            settingRepository = settingRepository,
            themeRepository = themeRepository,
            calendarDateProvider = calendarDateProvider
        )
    }
}
