/*
 * Opens the speed sheet in MainActivity by navigating to "book/content/Normal", then reads and
 * clicks it through Compose semantics. A Reader over the stored reciter settings, with nulls
 * skipped, lets the test see the speed stored after the click; it is closed at the end. The
 * sheet's route is NavRoute.CONTENT_SPEED.subtitle, and choosing a speed must both store it and
 * return to "home".
 */
package app.flow

import ir.obronix.android.Reader
import kotlinx.coroutines.flow.filterNotNull
import ir.obronix.android.destroyAndSettle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.actions.NavRoute
import app.content.BookType
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.shownNodes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ir.obronix.android.await
import ir.obronix.android.text

/** The speed sheet lists the speeds by their multipliers; a chosen one is stored and the sheet goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class AudioSpeedBottomSheetTest {
    @Test
    fun aSpeedChosenInTheSheetIsStoredAndTheSheetGoesBack() {
        val repository = ApplicationProvider.getApplicationContext<GraphApp>().graph.provideRequestFactory()
        val recitation = Reader(repository.reciterSetting.filterNotNull())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The activity's deepLinkHandler serves as the nav controller; the !! fails the test if it
        // is not set.
        val navController = activity.deepLinkHandler!!
        navController.navigate("book/content/Normal")
        val speeds = listOf("0.5x", "0.75x", "Normal", "1.25x", "1.5x", "2.0x")
        // The filter keeps the labels in their on-screen order, so this waits until all six show
        // in the listed order.
        await { texts(activity).filter { it in speeds } == speeds }
        assertEquals(NavRoute.CONTENT_SPEED.subtitle, navController.currentDestination?.route)
        assertEquals(speeds, texts(activity).filter { it in speeds })

        // The label is a child of the clickable row, so the row is found through its children's
        // text.
        nodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == "1.5x" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Both are awaited together, because navigating back and writing the setting can finish at
        // different times.
        await { navController.currentDestination?.route == "home" && recitation.value.playSpeed == BookType.Faster }
        assertEquals("home", navController.currentDestination?.route)
        // Choosing 1.5x is stored as BookType.Faster.
        assertEquals(BookType.Faster, recitation.value.playSpeed)
        recitation.close()
        controller.destroyAndSettle()
    }

    /**
     * The first text of each shown node; nodes without text are skipped.
     */
    private fun texts(activity: MainActivity): List<String> = nodes(activity).mapNotNull { text(it) }

    private fun nodes(activity: MainActivity) = shownNodes(activity)
}
