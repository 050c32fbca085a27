package registry

import com.posthog.PostHog
import com.posthog.PostHogConfig
import com.posthog.PostHogEvent
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.initializers.LoggerInitializer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The program's analytics: the start sets PostHog up through the tracker, and each screen shown reaches it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class AnalyticsTrackerTest {
    @Test
    fun theScreenShownReachesPostHog() {
        LoggerInitializer().create(RuntimeEnvironment.getApplication())
        val sent = CopyOnWriteArrayList<PostHogEvent>()
        // Each event is kept here and dropped before PostHog's queue: no project key is made.
        PostHog.getConfig<PostHogConfig>()!!.addBeforeSend { sent += it; null }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        val screen = sent.first { it.properties?.containsKey("source_screen") == true }
        assertEquals("\$screen", screen.event)
        assertEquals("home", screen.properties!!["screen_name"])
        assertEquals("none", screen.properties!!["source_screen"])
        controller.destroyAndSettle()
        PostHog.close()
    }
}
