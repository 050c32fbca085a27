package ir.obronix.android.feature.widget.adhantime

import android.content.Intent
import android.widget.RemoteViewsService
import app.adhan.SettingsRepositoryImpl
import app.sync.AdhanTimeProvider
import app.sync.TimeChangeMonitor
import o9.PlaybackRepository
import oj.AdhanTimeRemoteViewsFactory
import oj.AdhanWidgetComponentOwner
import qf.ComponentHolder
import sf.ComponentProvider
import app.di.AppServiceComponent

/**
 * Supplies the list rows of the prayer-time widget; it builds its own component lazily because a
 * service is not injected by the provider.
 */
class AdhanTimeWidgetService : RemoteViewsService(), ComponentProvider {
    private var injected = false

    @Volatile
    private var generatedComponentManager: ComponentHolder? = null
    private val lock = Any()
    /**
     * Double-checked lazy creation: the volatile field lets later calls skip the lock, and the
     * inner check stops a second ComponentHolder being made.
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

    private lateinit var adhanTimeProvider: AdhanTimeProvider
    private lateinit var settingRepository: SettingsRepositoryImpl
    private lateinit var themeRepository: PlaybackRepository
    private lateinit var calendarDateProvider: TimeChangeMonitor

    override fun onCreate() {
        // Fields are filled once per instance, before super.onCreate, so onGetViewFactory never
        // reads an uninitialised lateinit.
        if (!injected) {
            injected = true
            // Both casts throw ClassCastException if the generated component does not implement
            // these types.
            val component = (generatedComponent() as AdhanWidgetComponentOwner) as AppServiceComponent

            adhanTimeProvider = AdhanTimeProvider()
            val graph = component.graph
            settingRepository = graph.settingRepository()
            themeRepository = graph.themeRepository()
            calendarDateProvider = graph.calendarDateProvider()
        }

        super.onCreate()
    }

    /**
     * A fresh factory per request, all sharing the dependencies injected in onCreate.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return AdhanTimeRemoteViewsFactory(
            applicationContext = applicationContext,
            adhanTimeProvider = adhanTimeProvider,
            settingRepository = settingRepository,
            themeRepository = themeRepository,
            calendarDateProvider = calendarDateProvider
        )
    }
}
