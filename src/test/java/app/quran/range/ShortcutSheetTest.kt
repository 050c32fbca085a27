package app.quran.range

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.navigation4.ChapterRoute
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.destroyAndSettle
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ir.obronix.android.text

/** The goto sheet lists the surahs and offers a chosen surah's verses; a confirmed choice navigates once, to a surah's verse or to a juz. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class ShortcutSheetTest {
    private val app = ApplicationProvider.getApplicationContext<GraphApp>()

    private fun storeSurahs() = runBlocking {
        performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
            listOf("INSERT INTO books VALUES (2, 'Quran', 'the Quran', 1)",
                "INSERT INTO book_chapters VALUES (301, 2, NULL, 'Al-Fatiha', NULL, 1, NULL)",
                "INSERT INTO book_chapters VALUES (302, 2, NULL, 'Al-Ikhlas', NULL, 2, NULL)") .forEach { c.execSQL(it) }
            (1..4).forEach { c.execSQL("INSERT INTO book_contents VALUES (${950 + it}, 302, 'verse $it', $it)") }
        }
    }

    @Test
    fun theSheetListsTheSurahsAndAChosenSurahOffersItsVerses() {
        storeSurahs()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate(ChapterRoute.GOTO_CHAPTER.subtitle)
        await { "Al-Ikhlas" in texts(activity.window.decorView) }
        nodes(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { text(it) == "Al-Ikhlas" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The verse picker: the surah, then its first verse "of" its last.
        await { texts(activity.window.decorView).containsAll(listOf("Al-Ikhlas", "\u0627\u0632", "4")) }
        controller.destroyAndSettle()
    }

    @Test
    fun aConfirmedChoiceNavigatesOnceToTheSurahsVerseOrTheJuz() {
        storeSurahs()
        val viewModel = app.graph.surahViewModel()
        // The sheet's state is shared while collected, as the sheet collects it.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.uiState.collect {} }
        await { (viewModel.surahTab.surahes as? app.result.Success) != null }
        val surah = (viewModel.surahTab.surahes as app.result.Success).value.let { (it as List<*>)[1] as app.content.IndexedItem }
        // No surah read yet: the first surah is the chosen one as loaded.
        assertEquals(301, viewModel.surahTab.selectedSurah?.id)
        val opened = mutableListOf<String>()
        viewModel.onSelectSurah(surah)
        viewModel.onItemChange(3)
        viewModel.onConfirm()
        await { viewModel.uiState.value.navigation != null }
        viewModel.handleNavigation(viewModel.uiState.value.navigation, { t, n -> opened += "range $t $n" }, { s, v -> opened += "surah $s $v" })
        viewModel.onTabChange(JuzRange())
        viewModel.onItemChange(30)
        viewModel.onConfirm()
        await { viewModel.uiState.value.navigation is NavigateToRange }
        viewModel.handleNavigation(viewModel.uiState.value.navigation, { t, n -> opened += "range $t $n" }, { s, v -> opened += "surah $s $v" })
        await { viewModel.uiState.value.navigation == null }
        assertEquals(listOf("surah 302 3", "range 2 30"), opened)
        // Back from a surah's verses: no surah chosen, the surah id back to the first.
        viewModel.onTabChange(SurahRange())
        viewModel.resetSelectedItem()
        await { viewModel.uiState.value.surahId == 1 && viewModel.surahTab.selectedSurah == null }
        job.cancel()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not in time" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun texts(view: View): List<String> = nodes(view).mapNotNull { text(it) }

    private fun nodes(view: View): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // The sheet is a dialog: its window's nodes are read beside the activity's.
        val views = listOf(view) + org.robolectric.shadows.ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }
        return views.mapNotNull { root(it) }.flatMap { top -> generateSequence(listOf(top.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten() }
    }
}
