/*
 * Checks the logger initializer on a cleared Timber forest. Running create must plant exactly one
 * tree, whose class is named CrashlyticsTree. The request factory must then give a user id of 36
 * characters, the length of a hyphenated UUID string.
 */
package ir.obronix.android.initializers

import ir.obronix.android.GraphApp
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
@Config(application = GraphApp::class)
class LoggerInitializerTest {
    @Test
    fun plantsTheCrashTreeAndMakesTheUserId() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        // Uprooting first makes the forest hold only what create plants, so the single-element
        // list check is exact.
        Timber.uprootAll()
        LoggerInitializer().create(app)
        assertEquals(listOf("CrashlyticsTree"), Timber.forest().map { it.javaClass.simpleName })
        val uuid = runBlocking { app.graph.provideRequestFactory().getOrCreateUuid() }
        assertEquals(36, uuid.length)
        // Logs one line through the planted tree, so the test fails if that tree throws when used.
        Timber.i("started")
    }
}
