package app.reciters

import ir.obronix.android.Reader
import kotlinx.coroutines.flow.filterNotNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.texts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the Quran tab, the top bar's download icon opens the download manager; its reciter row
 * opens the reciter picker, where a click stores the reciter, which the download manager then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class ChooseReciterScreenTest {
    @Test
    fun theQuranTabOpensTheDownloadManagerWhoseReciterRowChoosesAReciter() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (2, 'Quran', 'the Quran', 1)",
                    "INSERT INTO book_chapters VALUES (201, 2, NULL, 'Al-Fatiha', NULL, 1, NULL)",
                    "INSERT INTO reciters (id, name, image) VALUES (7, 'Qari A', ''), (8, 'Qari B', '')",
                    "INSERT INTO book_reciter (id, book_id, reciter_id, path, type, `order`) VALUES (5, 2, 7, 'qa', 'TARTEEL', 1), (6, 2, 8, 'qb', 'TARTEEL', 2)").forEach { c.execSQL(it) }
            }
        }
        val recitation = Reader(app.graph.settingRepository().reciterSetting.filterNotNull())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = controller.get().window.decorView
        fun click(which: (SemanticsNode) -> Boolean) = nodes(view).first { it.config.getOrNull(SemanticsActions.OnClick) != null && which(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        fun described(node: SemanticsNode, what: String) = node.children.any { what in (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) }

        await { nodes(view).any { it.config.getOrNull(SemanticsProperties.TestTag) == "nav:QURAN" } }
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "nav:QURAN" }
        await { "Al-Fatiha" in texts(view) }
        click { described(it, "settings_indicator") }
        await { "Qari A" in texts(view) }

        click { n -> n.children.any { ir.obronix.android.text(it) == "Qari A" } }
        await { "Qari B" in texts(view) }
        click { n -> n.children.any { ir.obronix.android.text(it) == "Qari B" } }
        // Back in the download manager, the chosen reciter (book_reciter 6) is the one it shows.
        controller.get().deepLinkHandler!!.navigateUp()
        await { "Qari B" in texts(view) && "Qari A" !in texts(view) }
        assertEquals("setting/qiraat/download_manager", controller.get().deepLinkHandler!!.currentBackStackEntry!!.destination.route)
        await { recitation.value.selectedReciterId == 6 }
        assertEquals(6, recitation.value.selectedReciterId)
        recitation.close()
        controller.destroyAndSettle()
    }
}
