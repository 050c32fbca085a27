package ir.obronix.android.initializers

import android.app.Application
import app.di.AppModule
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import timber.log.Timber

/** The logger initializer, on the application graph: it plants the crash-reporting tree and makes the user id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LoggerInitializerTest.GraphApp::class)
class LoggerInitializerTest {
    /** An application whose component is the program's graph, as ObronixApplication's is, while that class waits on the workers. */
    class GraphApp : Application(), GeneratedComponentManager<Any> {
        val graph by lazy { AppModule(this) }
        override fun generatedComponent(): Any = graph
    }

    @Test
    fun plantsTheCrashTreeAndMakesTheUserId() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        Timber.uprootAll()
        LoggerInitializer().create(app)
        assertEquals(listOf("CrashlyticsTree"), Timber.forest().map { it.javaClass.simpleName })
        val uuid = runBlocking { app.graph.provideRequestFactory().getOrCreateUuid() }
        assertEquals(36, uuid.length)
        Timber.i("started")
    }
}
