/*
 * Runs the logging initializer so PostHog is set up, then adds a before-send hook that collects
 * every event. It opens the main activity on home and clicks the tile whose subtree holds the
 * qibla label. It then checks the click event's properties and the pairs of screen events. The
 * "h1200dp" qualifier gives the window a height of 1200 dp.
 */
package registry

import androidx.compose.ui.semantics.SemanticsActions
import com.posthog.PostHog
import com.posthog.PostHogConfig
import com.posthog.PostHogEvent
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.initializers.LoggerInitializer
import ir.obronix.android.nodes
import ir.obronix.android.text
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The program's analytics: the start sets PostHog up through the tracker, and the screens' events
 * reach it: a home tile's click (through the activity's analytics) and each screen shown with the
 * one before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class, qualifiers = "h1200dp")
class AnalyticsTrackerTest {
    @Test
    fun aTileClickAndTheScreensShownReachPostHog() {
        // This must come first: PostHog.getConfig is read next with !!, so it has to be set by
        // then.
        LoggerInitializer().create(RuntimeEnvironment.getApplication())
        val sent = CopyOnWriteArrayList<PostHogEvent>()
        // Each event is kept here and dropped before PostHog's queue: no project key is made.
        PostHog.getConfig<PostHogConfig>()!!.addBeforeSend { sent += it; null }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val qibla = "\u0642\u0628\u0644\u0647\u200c\u0646\u0645\u0627"
        // The tile is the clickable node whose subtree, at any depth, holds the label.
        // generateSequence steps one level of children at a time and stops at an empty level,
        // because ifEmpty returns null. flatten then yields every node.
        fun tile() = nodes(activity.window.decorView).firstOrNull { node ->
            node.config.contains(SemanticsActions.OnClick) && generateSequence(listOf(node)) { l -> l.flatMap { it.children }.ifEmpty { null } }
                .flatten().any { text(it) == qibla }
        }
        await { tile() != null }
        tile()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Both conditions are awaited, because the screen event may arrive after the route
        // changes. CopyOnWriteArrayList lets the hook append while this loop reads.
        await { "qibla" == activity.deepLinkHandler!!.currentDestination?.route && sent.any { it.properties?.get("screen_name") == "qibla" } }
        val click = sent.first { it.event == "home_tile_click" }.properties!!
        // The tile's key and order, and its colour (none: an empty string).
        assertEquals(listOf("qibla_finder", 7, ""), listOf(click["key"], click["order"], click["color"]))
        // Only $screen events that carry source_screen count, as pairs of the screen and the one
        // before it. The first screen's source is "none".
        val screens = sent.filter { it.event == "\$screen" && it.properties?.containsKey("source_screen") == true }
            .map { it.properties!!["screen_name"] to it.properties!!["source_screen"] }
        assertEquals(listOf("home" to "none", "qibla" to "home"), screens)
        controller.destroyAndSettle()
        // Closes the PostHog instance that the initializer set up.
        PostHog.close()
    }
}
