/*
 * Serves the RemoteViewsFactory behind the hadith widget's collection. onCreate takes a
 * TimeChangeMonitor and a DataStoreHolder from the lazily built Hilt service component before
 * calling super. Each onGetViewFactory call then builds a new factory from both values and the
 * binding intent.
 */
package ir.obronix.android.feature.widget.hadith

import android.content.Intent
import android.widget.RemoteViewsService
import app.sync.TimeChangeMonitor
import o9.DataStoreHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import sf.ComponentProvider
import app.widget3.HadithWidgetFactory as HadithRemoteViewsFactory
import app.di.ComponentGraph

class HadithWidgetService : RemoteViewsService(), ComponentProvider {

    @Volatile
    private var componentManager: ServiceComponentManager? = null

    private val lock: Any = Any()
    private var injected = false
    private lateinit var calendarDateProvider: TimeChangeMonitor
    private lateinit var hadithRepository: DataStoreHolder

    /**
     * Builds the ServiceComponentManager at most once, using double-checked locking on the
     * volatile field; later calls reuse it.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        // Both fields are lateinit, so onGetViewFactory relies on this block having run first; the
        // flag stops them from being assigned twice.
        if (!injected) {
            injected = true
            val component = generatedComponent() as ComponentGraph
            component.run {
                this@HadithWidgetService.calendarDateProvider = appModule.provideDownloadManager()
                this@HadithWidgetService.hadithRepository = appModule.provideSearchRepository()
            }
        }
        super.onCreate()
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return HadithRemoteViewsFactory(
            intent = intent,
            context = applicationContext,
            hadithRepository = hadithRepository,
            calendarDateProvider = calendarDateProvider,
        )
    }

}
