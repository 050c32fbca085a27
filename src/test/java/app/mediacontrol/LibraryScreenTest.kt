package app.mediacontrol

import ir.obronix.android.destroyAndSettle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.actions.NavigateAction
import app.navigation3.Navigator
import app.navigation4.ChapterRoute
import ir.obronix.android.GraphApp
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The library lists the content database's books (but the Quran's) and a card opens its book's chapters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class LibraryScreenTest {
    @Test
    fun showsTheStoredBooksInOrderAndACardOpensItsChapters() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (4, 'Nahj', 'sermons', 2)", "INSERT INTO books VALUES (2, 'Quran', '', 1)",
                    "INSERT INTO books VALUES (9, 'Mafatih', 'prayers', 3)").forEach { c.execSQL(it) }
            }
        }
        val viewModel = MediaSessionViewModel(app.graph.bookRepository())
        repeat(200) { if (viewModel.sessionState.value !is Success) { Thread.sleep(10); ShadowLooper.idleMainLooper() } }

        lateinit var navController: NavHostController
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            navController = rememberNavController()
            ObronixTheme(darkTheme = false, dynamicColor = false) {
                NavHost(navController, "library") {
                    composable("library") { LibraryScreen(Navigator(navController), NavigateAction(navController, 0), viewModel) }
                    composable(ChapterRoute.BOOK_CHAPTERS.subtitle) { Text("chapters of ${it.arguments?.getString("bookId")}") }
                }
            }
        }
        ShadowLooper.idleMainLooper()
        val texts = nodes(controller.get().window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
        assertEquals(listOf("Nahj", "Mafatih"), texts.filter { it in setOf("Nahj", "Mafatih", "Quran") })

        nodes(controller.get().window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Mafatih" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(ChapterRoute.BOOK_CHAPTERS.subtitle, navController.currentDestination?.route)
        assertEquals("9", navController.currentBackStackEntry!!.arguments?.getString("bookId"))
        controller.destroyAndSettle()
    }

    private fun nodes(view: View): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }
}
