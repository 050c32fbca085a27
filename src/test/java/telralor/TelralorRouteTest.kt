package telralor

import ir.obronix.android.destroyAndSettle

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import app.book.model.TelralorEntity
import app.data.dao.TelralorDao
import app.data.dao.TelralorWriteOperation
import app.navigation.AppNavHost
import database.BlockingBridge
import ir.obronix.android.GraphApp
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The tracker lists the stored plans with the page each has reached; the graph's destination opens on the form when there is none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class TelralorRouteTest {
    @Test
    fun theTrackerListsAStoredPlanAndOpensOnTheFormWithoutOne() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        val db = app.graph.userDatabase.get() as RoomDatabase
        runBlocking {
            BlockingBridge.performSuspending(db, false, true, TelralorWriteOperation(TelralorDao(db), TelralorEntity(0, "Ramadan", "PAGE", 1, 604, 20, 40,
                1_000L, false, false, false, false, false, false, 60, 60, 60, 60, 60, 1, 604, 0, 2_000L, true, false, 1L), 1))
        }
        // The graph's view model, its plans read before the screen first composes (Robolectric's frame clock
        // does not tick for a later activity in one run, so a screen shows the state it first composes with).
        val viewModel = app.graph.telralorViewModel()
        repeat(300) { if (viewModel.state.value.khatms.isEmpty()) { Thread.sleep(10); ShadowLooper.idleMainLooper() } }
        val list = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        list.get().setContent { ObronixTheme(darkTheme = false, dynamicColor = false) { TelralorRoute(true, {}, viewModel) } }
        ShadowLooper.idleMainLooper()
        // The plan has read 40 pages from page 1: it is at page 41.
        assertTrue(texts(list.get()).toString(), "Ramadan" in texts(list.get()) && texts(list.get()).any { it.endsWith(": 41") })
        list.destroyAndSettle()

        // Without a plan, the graph's destination opens on the form.
        val form = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        form.get().setContent {
            ObronixTheme(darkTheme = false, dynamicColor = false) {
                AppNavHost(rememberNavController(), ArrayList(listOf("home")), { _, _ -> }, {}, {}, SnackbarHostState(), Modifier, "telralor/false")
            }
        }
        ShadowLooper.idleMainLooper()
        assertTrue(texts(form.get()).toString(), app.getString(ir.obronix.android.R.string.label_telralor_type) in texts(form.get()))
        form.destroyAndSettle()
    }

    private fun texts(activity: ComponentActivity) = nodes(activity.window.decorView).flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun nodes(view: View): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }
}
