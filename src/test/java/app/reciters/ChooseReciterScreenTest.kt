/*
 * Drives the real MainActivity under Robolectric against the app's graph. It stores -1 through
 * updateSync, runs the contents sync worker so the reciters exist, and then clicks from the Quran
 * tab through the download manager's reciter row into the reciter picker, finding each target by
 * its semantics node. The choice is checked in two ways: by the back stack route and the text the
 * manager shows, and by the stored reciter setting, read through a Reader over its non-null
 * values. The Reader and the activity are closed at the end of the test.
 */
package app.reciters

import ir.obronix.android.Reader
import kotlinx.coroutines.flow.filterNotNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.texts
import ir.obronix.android.worker.jobs.workers.SyncContentsWorker
import ir.obronix.android.worker.jobs.workers.runDelegated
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
@Config(application = GraphApp::class)
class ChooseReciterScreenTest {
    @Test
    fun theQuranTabOpensTheDownloadManagerWhoseReciterRowChoosesAReciter() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        // Written before the worker runs, so the sync starts while the data store holds -1.
        runBlocking { app.graph.provideDataStoreRepository().updateSync(-1) }
        // The API's reciters of the shipped Quran (book_reciter 5, the default, and 6), synced as the contents sync syncs them.
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, runDelegated(SyncContentsWorker::class).state)
        // filterNotNull skips an absent setting, so recitation.value is always a present reciter
        // setting. The Reader is built before the activity, so the later choice reaches it.
        val recitation = Reader(app.graph.settingRepository().reciterSetting.filterNotNull())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = controller.get().window.decorView
        // Picks the first node in nodes(view) order that has a click action and passes the filter.
        // If the filter matches both a parent and a child, the earlier one in that order wins.
        // first throws when nothing matches, so each click is preceded by an await.
        fun click(which: (SemanticsNode) -> Boolean) = nodes(view).first { it.config.getOrNull(SemanticsActions.OnClick) != null && which(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Looks only at direct children, because the top bar icon's description sits on a child
        // while the click action is on its parent.
        fun described(node: SemanticsNode, what: String) = node.children.any { what in (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) }

        await { nodes(view).any { it.config.getOrNull(SemanticsProperties.TestTag) == "nav:QURAN" } }
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "nav:QURAN" }
        // A surah name appearing shows the Quran tab has drawn its content, and only then is its
        // top bar icon looked for.
        await { "فاتحه" in texts(view) }
        click { described(it, "settings_indicator") }
        await { "Reciter 1" in texts(view) }

        // Matched through a child's text because the click action is on the row, not on the text
        // node. Reciter 1 is the default book_reciter 5.
        click { n -> n.children.any { ir.obronix.android.text(it) == "Reciter 1" } }
        await { "Reciter 2" in texts(view) }
        click { n -> n.children.any { ir.obronix.android.text(it) == "Reciter 2" } }
        // Back in the download manager, the chosen reciter (book_reciter 6) is the one it shows.
        controller.get().deepLinkHandler!!.navigateUp()
        // The picker lists both reciters, so the absence of Reciter 1 is what shows the manager is
        // back and showing the new choice.
        await { "Reciter 2" in texts(view) && "Reciter 1" !in texts(view) }
        assertEquals("setting/qiraat/download_manager", controller.get().deepLinkHandler!!.currentBackStackEntry!!.destination.route)
        // The setting is written asynchronously after the click, so it is awaited before being
        // asserted.
        await { recitation.value.selectedReciterId == 6 }
        assertEquals(6, recitation.value.selectedReciterId)
        recitation.close()
        controller.destroyAndSettle()
    }
}
