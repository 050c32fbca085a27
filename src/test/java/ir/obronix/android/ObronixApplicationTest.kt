/*
 * Starts the real application class under Robolectric, where ProvidersFirst runs
 * androidx.startup's provider before onCreate, and checks the start as a whole. The component must
 * be the AppModule graph, the three initializers must have run eagerly, and each named unique work
 * must be enqueued.
 */
package ir.obronix.android

import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.di.AppModule
import ir.obronix.android.initializers.AlarmsInitializer
import ir.obronix.android.initializers.LoggerInitializer
import ir.obronix.android.initializers.WorkerInitializer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The program's start: the manifest's Application, its graph, and the initializers that androidx.startup runs. */
@RunWith(RobolectricTestRunner::class)
// The Application loads native-lib, which a JVM lets one class loader hold: this test shares
// StartProgram's sandbox (the same graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ObronixApplication::class)
class ObronixApplicationTest {
    @Test
    fun startsWithItsInitializersAndEnqueuesTheWorkers() {
        val app = ApplicationProvider.getApplicationContext<ObronixApplication>()
        assertTrue(app.generatedComponent() is AppModule)
        val startup = AppInitializer.getInstance(app)
        assertTrue(startup.isEagerlyInitialized(WorkerInitializer::class.java))
        assertTrue(startup.isEagerlyInitialized(LoggerInitializer::class.java))
        assertTrue(startup.isEagerlyInitialized(AlarmsInitializer::class.java))
        val workManager = WorkManager.getInstance(app)
        for (name in listOf("syncContentsWorker", "MigrateOldPreferences", "DownloadWorkName", "dateNotificationWorker", "AdhanAlarmWorker")) {
            // Each name must have at least one WorkInfo; get() blocks until WorkManager's query
            // completes, and the name serves as the failure message.
            assertFalse(name, workManager.getWorkInfosForUniqueWork(name).get().isEmpty())
        }
        // Cancels all enqueued work and waits for that, so no worker from this start carries on
        // into the next test's stores.
        workManager.cancelAllWork().result.get()
    }
}
