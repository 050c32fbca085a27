/*
 * Three tests open the sound settings sheet route in the main activity after writing rows into the
 * content database, and in the chapter case into the user database. Every lookup goes through the
 * class's nodes and texts, which read only shownNodes of the activity. Radio rows are picked by
 * their index among RadioButton nodes, so their order on the sheet is part of what these tests
 * rely on. The stored results are read back from the setting and reciter repositories through the
 * application's graph.
 */
package settingssheet

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.content.RepetitionMode
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.shownNodes
import ir.obronix.android.await
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.text
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sound settings sheet (setting/bottom_sheet_qiraat, on app.compose.ChapterViewModel) shows the
 * chosen reciter (a chapter's own when opened for one); a line repetition chosen there is stored,
 * and its reciter row opens the reciter picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class SoundSettingBottomSheetTest {
    @Test
    fun aLineRepetitionIsStoredAndTheReciterRowOpensThePicker() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            // The flags make the connection writable and run the inserts in one transaction. Book
            // 2 gets reciter 7 through book_reciter row 5.
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (2, 'Quran', 'the Quran', 1)", "INSERT INTO reciters (id, name, image) VALUES (7, 'Qari A', '')",
                    "INSERT INTO book_reciter (id, book_id, reciter_id, path, type, `order`) VALUES (5, 2, 7, 'qa', 'TARTEEL', 1)").forEach { c.execSQL(it) }
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        // No chapterId is given, so the sheet works on the settings' own reciter.
        navController.navigate("setting/bottom_sheet_qiraat")
        // The settings' default reciter (book_reciter 5) is the chosen one.
        await { "Sound settings" in texts(activity) && "Qari A" in texts(activity) }

        // The radio rows: the audio types, then the line repetitions (None, Once, Always), ...
        fun radios() = nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }
        // Three audio types sit at 0 to 2, so None is 3 and index 4 is Once.
        radios()[4].config[SemanticsActions.OnClick].action!!.invoke()
        // The sheet shows the stored choice once it is stored.
        await { radios()[4].config.getOrNull(SemanticsProperties.Selected) == true }
        // The reciter setting is read once from the repository. The ?. allows for a missing
        // setting.
        assertEquals(RepetitionMode.Once, runBlocking { app.graph.settingRepository().reciterSetting.first()?.lineRepetition })

        // The reciter row is the clickable node with a direct child naming the chosen reciter.
        nodes(activity).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { text(it) == "Qari A" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await { navController.currentDestination?.route?.startsWith("setting/qiraat/reciters-bottom-sheet") == true && "Choose reciter" in texts(activity) }
        // The route's template keeps the optional chapterId query argument, left empty here.
        assertEquals("setting/qiraat/reciters-bottom-sheet?chapterId={chapterId}", navController.currentDestination?.route)
        controller.destroyAndSettle()
    }

    @Test
    fun translationAudioWithNoTranslatorShowsTheErrorThatOpensTheTranslators() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        navController.navigate("setting/bottom_sheet_qiraat")
        await { "Sound settings" in texts(activity) }
        fun errorBox() = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text(it) == "" }
        // The box must be absent before the choice, so its later appearance comes from the radio
        // click.
        assertEquals(null, errorBox())
        // The translation's audio, with no translator chosen: the error box shows, and opens the Quran's translators.
        nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }[1].config[SemanticsActions.OnClick].action!!.invoke()
        await { errorBox() != null }
        errorBox()!!.config[SemanticsActions.OnClick].action!!.invoke()
        await { navController.currentDestination?.route?.startsWith("setting/translator") == true }
        // The translator route receives the type under "typeQuranType" in the back stack entry's
        // arguments.
        assertEquals("TEXT_TRANSLATE_AUDIO", navController.currentBackStackEntry!!.arguments?.getString("typeQuranType"))
        controller.destroyAndSettle()
    }

    @Test
    fun forAChapterTheSheetShowsTheReciterChosenForItWhichItsPickerChanges() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            // Chapter 60 of book 6 has two reciter rows: 70 for Qari A and 80 for Qari B.
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (6, 'Nahj', 'sermons', 1)", "INSERT INTO book_chapters VALUES (60, 6, NULL, 'Sermon', NULL, 1, NULL)",
                    "INSERT INTO reciters (id, name, image) VALUES (7, 'Qari A', ''), (8, 'Qari B', '')",
                    "INSERT INTO book_chapter_reciter (id, book_chapter_id, reciter_id, audio, `order`) VALUES (70, 60, 7, 'a', 1), (80, 60, 8, 'b', 2)").forEach { c.execSQL(it) }
            }
            // The reader's choice for the chapter (the user database's book_chapter_reciter): its second reciter.
            performSuspending(app.graph.userDatabase.get() as androidx.room.RoomDatabase, false, true) { c ->
                c.execSQL("INSERT INTO book_chapter_reciter (book_chapter_id, selected_reciter_id) VALUES (60, 80)")
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Passing chapterId switches the sheet from the settings' reciter to the chapter's own.
        activity.deepLinkHandler!!.navigate("setting/bottom_sheet_qiraat?chapterId=60")
        await { "Sound settings" in texts(activity) && "Qari B" in texts(activity) }
        // Only the chapter's chosen reciter is shown, not its other one.
        assertEquals(false, "Qari A" in texts(activity))

        // Its reciter row opens the picker for the chapter, which lists the chapter's reciters; a
        // click stores the chapter's choice (its book_chapter_reciter row 70), not the book's.
        fun click(name: String) = nodes(activity).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { text(it) == name } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        click("Qari B")
        await { "Choose reciter" in texts(activity) && "Qari A" in texts(activity) }
        click("Qari A")
        // The choice is written asynchronously, so the lookup is repeated until chapter 60's
        // reciter resolves to row 70.
        await { runBlocking { app.graph.reciterRepository().getReciter(60).first()?.id } == 70 }
        // The settings' selectedReciterId stays 5, so picking for the chapter left the book-wide
        // choice alone.
        assertEquals(5, runBlocking { app.graph.settingRepository().reciterSetting.first()?.selectedReciterId })
        controller.destroyAndSettle()
    }

    /**
     * The text of each shown node, skipping nodes with none.
     */
    private fun texts(activity: MainActivity): List<String> = nodes(activity).mapNotNull { text(it) }

    private fun nodes(activity: MainActivity) = shownNodes(activity)
}
