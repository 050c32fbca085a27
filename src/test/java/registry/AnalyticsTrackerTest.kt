package registry

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import com.posthog.PostHog
import com.posthog.PostHogConfig
import com.posthog.PostHogEvent
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.initializers.LoggerInitializer
import ir.obronix.android.nodes
import ir.obronix.android.text
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The program's analytics: the start sets PostHog up through the tracker, each screen shown reaches
 * it with the one before, and so does a click that a screen logs through the activity's analytics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class AnalyticsTrackerTest {
    @Test
    fun screensAndClicksReachPostHog() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { it.execSQL("INSERT INTO books VALUES (9, 'Mafatih', 'prayers', 3)") }
        }
        LoggerInitializer().create(app)
        val sent = CopyOnWriteArrayList<PostHogEvent>()
        // Each event is kept here and dropped before PostHog's queue: no project key is made.
        PostHog.getConfig<PostHogConfig>()!!.addBeforeSend { sent += it; null }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await { "home" == activity.deepLinkHandler?.currentDestination?.route }
        activity.deepLinkHandler!!.navigate("library")
        await { nodes(activity.window.decorView).any { text(it) == "Mafatih" } }
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == "Mafatih" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        await { sent.any { it.event == "book_click" } }
        val screens = sent.filter { it.event == "\$screen" && it.properties?.containsKey("source_screen") == true }
            .map { it.properties!!["screen_name"] to it.properties!!["source_screen"] }
        assertEquals(listOf("home" to "none", "library" to "home"), screens.take(2))
        assertEquals(9, sent.first { it.event == "book_click" }.properties!!["book_id"])
        controller.destroyAndSettle()
        PostHog.close()
    }
}
