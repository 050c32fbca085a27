/*
 * Drives the reading-plan tracker in MainActivity under Robolectric. Each test stores plans in the
 * app's user database, opens the tracker from the home or by navigating to a telralor route, and
 * works its screens through Compose semantics actions instead of touches. The helpers at the
 * bottom find nodes by text or content description, click them in the activity or in the latest
 * showing dialog, and poll with await. await runs the main looper in 20 ms slices until a
 * condition on the shown texts holds or 20 seconds pass. Results are checked both on screen and by
 * reading the plans back through TelralorRepository, which is polled where a stored change arrives
 * after the click.
 */
package telralor

import ir.obronix.android.destroyAndSettle

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.RoomDatabase
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.adhan2.HomeViewModel
import app.book.model.TelralorEntity
import app.data.dao.TelralorDao
import app.data.dao.TelralorWriteOperation
import database.BlockingBridge
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ir.obronix.android.nodes

/** The graph's tracker destination, opened in MainActivity, lists the stored plans with the page each has reached; its button opens the form, whose save adds a plan. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class TelralorRouteTest {
    /** With a plan stored, the home's reading-plan button opens the plans (the home's isThereAnyTelralor), not the empty form. */
    @Test
    fun theTrackerListsAStoredPlanAndItsFormAddsOne() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        // The plans live in graph.userDatabase, not in graph.database, which the juz test seeds
        // with book rows.
        val db = app.graph.userDatabase.get() as RoomDatabase
        // A lastPage of 604 gives a plan of pages 1 to 604 at 20 a day, with 40 read.
        storePlan(db, 604)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // button is a lambda, so each call searches the current tree for a node whose content
        // description contains the open-plan label.
        val button = { nodes(activity.window.decorView).firstOrNull { app.getString(ir.obronix.android.R.string.label_open_telralor) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        // The home has read the stored plans.
        val home = { androidx.lifecycle.ViewModelProvider(activity.deepLinkHandler!!.currentBackStackEntry!!)[HomeViewModel::class.java] }
        // Both conditions are needed. The button alone does not show that the view model has
        // loaded the plans, and a click before that would open the empty form.
        await(activity) { button() != null && home().uiState.value.isThereAnyTelralor }
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The plan has read 40 pages from page 1: it is at page 41.
        await(activity) { "Ramadan" in it && it.any { text -> text.endsWith(": 41") } }
        // The first row's hint to its options shows until it is tapped.
        val hint = app.getString(ir.obronix.android.R.string.options)
        // click matches the label as a whole text of the node or of one of its direct children.
        // The hint must be gone after the tap.
        click(activity, hint)
        await(activity) { hint !in it }

        // Its button opens the form; saving the form as it stands (the whole book from today) adds a plan at page 1.
        click(activity, app.getString(ir.obronix.android.R.string.label_create_telralor))
        // Only the form shows the type label, so its presence marks the form as open.
        await(activity) { app.getString(ir.obronix.android.R.string.label_telralor_type) in it }
        click(activity, app.getString(ir.obronix.android.R.string.label_save))
        // Both rows must show, the new plan at page 1 and the stored one still at page 41, so the
        // save added a plan and did not replace one.
        await(activity) { shown -> shown.any { it.endsWith(": 1") } && shown.any { it.endsWith(": 41") } }
        controller.destroyAndSettle()
    }

    @Test
    fun aPlansDayReportRecordsTheReadingThroughThePickedPageAndItsButtonDeletesIt() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        val db = app.graph.userDatabase.get() as RoomDatabase
        // 100 pages from page 1 at 20 a day: days 1 to 5, two of them read (40 pages).
        storePlan(db, 100)
        // With true the route opens the list, as the wait for the plan's name shows; the last test
        // opens the form with false.
        val controller = open("telralor/true")
        val activity = controller.get()
        await(activity) { "Ramadan" in it }
        // Its row opens its options sheet, whose report entry opens the day report.
        openOption(activity, app.getString(ir.obronix.android.R.string.telralor_report_title))
        // Its days: day 2 read whole, day 3 not yet; day 3 opened shows its pages 41 to 60.
        await(activity) { "2 - " + DayReportCardDate(1_000L + 86_400_000L) in it && "20/20" in it && "0/20" in it }
        // The day card is found by its own text, or a direct child's text, starting with "3 - ",
        // the day-number prefix seen in the list.
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (texts(node) + node.children.flatMap { texts(it) }).any { it.startsWith("3 - ") }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // 41 and 45 are among the page choices for day 3, which spans pages 41 to 60.
        await(activity) { "41" in it && "45" in it }
        // Page 45 picked: 45 pages read, 5 of them on day 3, recorded by the day's confirm label.
        click(activity, "45")
        // Page 45 picked: 45 - 40 = 5 of day 3's 20 pages.
        await(activity) { "5/20" in it }
        // The label itself, not the day's card around it.
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && app.getString(ir.obronix.android.R.string.telralor_confirm) in texts(node)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // The repository reads the same db that the screen writes to. single() fails unless
        // exactly one plan is stored.
        val repository = TelralorRepository(TelralorDao(db))
        val end = System.currentTimeMillis() + 20_000
        // The record reaches the database some time after the click. The loop runs the main looper
        // in 20 ms slices until currentProgress is 45, giving up after 20 seconds.
        while (runBlocking { repository.observeKhatms().first().single().currentProgress } != 45) {
            check(System.currentTimeMillis() < end) { "the plan stays unrecorded" }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        // Back to the list, whose delete button asks, and its dialog's delete removes the plan: the form shows, as with no plan.
        activity.onBackPressedDispatcher.onBackPressed()
        // With 45 pages read, the row shows page 46, one past them. The report title must be gone,
        // so the list is showing.
        await(activity) { it.any { text -> text.endsWith(": 46") } && app.getString(ir.obronix.android.R.string.telralor_report_title) !in it }
        // The delete control is a clickable node whose own content description, or a direct
        // child's, contains the delete label.
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(node) + node.children).any {
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(app.getString(ir.obronix.android.R.string.label_delete)) == true
            }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // The confirm dialog names the plan, which shows that it is open.
        await(activity) { "Ramadan" in dialogTexts() }
        clickDialog(app.getString(ir.obronix.android.R.string.label_delete))
        // The form's type label showing means the empty tracker has fallen back to the form.
        await(activity) { app.getString(ir.obronix.android.R.string.label_telralor_type) in it }
        org.junit.Assert.assertTrue(runBlocking { repository.observeKhatms().first() }.isEmpty())
        // With no plan left, the form's back leaves the tracker.
        activity.onBackPressedDispatcher.onBackPressed()
        // The route check is false only when a destination exists and its route lies outside the
        // tracker. A null destination or route keeps the loop waiting.
        await(activity) { activity.deepLinkHandler!!.currentDestination?.route?.startsWith("telralor") == false }
        controller.destroyAndSettle()
    }

    @Test
    fun aPlansEditButtonOpensItInTheFormWhoseSaveRewritesIt() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        val db = app.graph.userDatabase.get() as RoomDatabase
        storePlan(db, 100)
        // Opens the list directly, with one plan stored.
        val controller = open("telralor/true")
        val activity = controller.get()
        await(activity) { "Ramadan" in it }
        openOption(activity, app.getString(ir.obronix.android.R.string.label_edit_telralor))
        // The form holds the plan, named in its bar: its name, its range's end 100 and 20 pages a day; back returns to the list.
        await(activity) { app.getString(ir.obronix.android.R.string.label_edit_telralor) + " Ramadan" in it && "100" in it && "20" in it && app.getString(ir.obronix.android.R.string.label_telralor_type) in it }
        activity.onBackPressedDispatcher.onBackPressed()
        // The create label without the form's type label marks the list.
        await(activity) { app.getString(ir.obronix.android.R.string.label_create_telralor) in it && app.getString(ir.obronix.android.R.string.label_telralor_type) !in it }
        // Opened again, its end set to 98 and saved.
        openOption(activity, app.getString(ir.obronix.android.R.string.label_edit_telralor))
        await(activity) { "100" in it && app.getString(ir.obronix.android.R.string.label_telralor_type) in it }
        // clickRow matches this prefix inside a child's text, reaching the range-end row whatever
        // value follows it.
        clickRow(activity, "تا ")
        // The dialog offers 98 among its choices; it is picked, then confirmed.
        await(activity) { "98" in dialogTexts() }
        clickDialog("98")
        clickDialog(app.getString(ir.obronix.android.R.string.label_confirm))
        await(activity) { "98" in it }
        // For a plan being edited, the form's button carries the update label instead of save.
        click(activity, app.getString(ir.obronix.android.R.string.label_update))
        await(activity) { app.getString(ir.obronix.android.R.string.label_create_telralor) in it }
        val repository = TelralorRepository(TelralorDao(db))
        val end = System.currentTimeMillis() + 20_000
        // The edit is polled in the database until toValue is 98, for up to 20 seconds.
        while (runBlocking { repository.observeKhatms().first().single().toValue } != 98) {
            check(System.currentTimeMillis() < end) { "the plan stays as it was" }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        // Changing the end leaves the name and the 40 pages read as they were.
        org.junit.Assert.assertEquals(listOf("Ramadan", 40), runBlocking { repository.observeKhatms().first().single() }.let { listOf(it.telralorName, it.currentProgress) })
        controller.destroyAndSettle()
    }

    @Test
    fun aPlansOpenButtonOpensTheJuzOfItsPageInsideThePlan() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        val db = app.graph.userDatabase.get() as RoomDatabase
        // 40 of its pages read from page 1: it stands at page 41, in juz 2.
        val id = storePlan(db, 100)
        // The Quran's translator, which the opened juz's contents read.
        runBlocking {
            // Room's performSuspending runs the block on a writing connection inside a
            // transaction. The books insert fills every column by position.
            androidx.room.util.performSuspending(app.graph.database.get() as RoomDatabase, false, true) { c ->
                c.execSQL("INSERT INTO books VALUES (2, 'Quran', 'the Quran', 1)")
                c.execSQL("INSERT INTO book_translations (id, book_id, translator, `order`) VALUES (7, 2, 'Translator', 1)")
            }
        }
        val controller = open("telralor/true")
        val activity = controller.get()
        val navController = activity.deepLinkHandler
        await(activity) { "Ramadan" in it }
        openOption(activity, app.getString(ir.obronix.android.R.string.label_open_telralor))
        val end = System.currentTimeMillis() + 20_000
        // Once navigation happens, the current entry's telralor-id argument equals the stored id.
        // The loop waits for that, up to 20 seconds.
        while (navController!!.currentBackStackEntry?.arguments?.getLong("telralor-id") != id) {
            check(System.currentTimeMillis() < end) { "the plan stays unopened" }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        val arguments = navController!!.currentBackStackEntry!!.arguments!!
        // chapterId 2 with is-juz set is juz 2, where page 41 falls. The plan's type and its range
        // from 1 to 100 travel with it.
        org.junit.Assert.assertEquals(listOf(2, true, "PAGE", 1, 100), listOf(arguments.getInt("chapterId"), arguments.getBoolean("is-juz"),
            arguments.getString("telralor-type"), arguments.getInt("telralor-from-value"), arguments.getInt("telralor-to-value")))
        controller.destroyAndSettle()
    }

    @Test
    fun theNameStartDateAndAReminderSetOnTheFormAreStoredWithThePlan() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        val db = app.graph.userDatabase.get() as RoomDatabase
        // With false and no plan stored, the route opens the form.
        val controller = open("telralor/false")
        val activity = controller.get()
        await(activity) { app.getString(ir.obronix.android.R.string.label_reminder_settings) in it }
        // The name row's dialog names the plan.
        clickRow(activity, app.getString(ir.obronix.android.R.string.label_name))
        // The name dialog's text field is its only node with a SetText action. Invoking it sets
        // the field to the given text.
        await(activity) { dialogNodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        dialogNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Khatm"))
        clickDialog(app.getString(ir.obronix.android.R.string.label_confirm))
        await(activity) { "Khatm" in it }
        // The start date's dialog offers the days around it in the Persian calendar: the next day is taken.
        val start = telralor.DayReportCardDate(System.currentTimeMillis())
        val next = telralor.DayReportCardDate(System.currentTimeMillis() + 86_400_000L)
        clickRow(activity, app.getString(ir.obronix.android.R.string.label_start_date))
        await(activity) { next in dialogTexts() }
        clickDialog(next)
        clickDialog(app.getString(ir.obronix.android.R.string.label_confirm))
        // The row must show the next day and no longer today's date.
        await(activity) { next in it && start !in it }
        // Reminders on, then the fajr reminder's minutes (60 at first) set to 58 in their dialog.
        click(activity, app.getString(ir.obronix.android.R.string.label_reminder_settings))
        // Without the notification permission the form asks for it; declined, the reminders stay on.
        await(activity) { app.getString(ir.obronix.android.R.string.label_notification_permission_title) in dialogTexts() }
        // Cancel declines the permission request.
        clickDialog(app.getString(ir.obronix.android.R.string.cancel))
        val minutes = app.getString(ir.obronix.android.R.string.label_reminder_minutes)
        await(activity) { minutes in it }
        clickRow(activity, minutes)
        // The first commit's reminder section body in its dialog: its text, then its minus (the first of its buttons), twice.
        await(activity) { "Play alert 60 minutes before Fajr" in dialogTexts() }
        repeat(2) {
            // Per the comment above, the minus is the first clickable node in the dialog with no
            // text of its own or in its direct children. Two taps take 60 to 58.
            dialogNodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() && it.children.none { c -> texts(c).isNotEmpty() } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // A looper slice between taps lets the first decrement reach the state before the
            // second.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        await(activity) { "Play alert 58 minutes before Fajr" in dialogTexts() }
        clickDialog(app.getString(ir.obronix.android.R.string.label_confirm))
        await(activity) { "58" in it }
        click(activity, app.getString(ir.obronix.android.R.string.label_save))
        await(activity) { app.getString(ir.obronix.android.R.string.label_create_telralor) in it }
        val plan = runBlocking { TelralorRepository(TelralorDao(db)).observeKhatms().first().single() }
        // Dhuhr stays at its starting 60, so only the fajr minutes changed.
        org.junit.Assert.assertEquals(listOf("Khatm", true, 58, 60), listOf(plan.telralorName, plan.isReminderEnabled, plan.fajrReminderMinutes, plan.dhuhrReminderMinutes))
        // The stored start goes through the same formatting, so only the day must match, not the
        // time of day.
        org.junit.Assert.assertEquals(next, telralor.DayReportCardDate(plan.startDateMillis))
        controller.destroyAndSettle()
    }

    /** A plan of Ramadan, pages 1 to [lastPage] at 20 a day, 40 of them read; its id. */
    private fun storePlan(db: RoomDatabase, lastPage: Int) = runBlocking {
        // BlockingBridge runs the write operation against db. The result is cast to Long and
        // returned as the plan's id.
        BlockingBridge.performSuspending(db, false, true, TelralorWriteOperation(TelralorDao(db), TelralorEntity(0, "Ramadan", "PAGE", 1, lastPage, 20, 40,
            1_000L, false, false, false, false, false, false, 60, 60, 60, 60, 60, 1, lastPage, 0, 2_000L, true, false, 1L), 1)) as Long
    }

    /** The graph's destination [route], opened in MainActivity as the app's links open it. */
    private fun open(route: String) = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller ->
        controller.get().deepLinkHandler!!.navigate(route)
    }

    // The plan's row opens its options sheet; the entry is taken there.
    private fun openOption(activity: ComponentActivity, label: String) {
        click(activity, "Ramadan")
        // The options sheet is the latest dialog, so its entries are read through dialogTexts
        // before one is clicked.
        await(activity) { label in dialogTexts() }
        clickDialog(label)
    }

    /**
     * Unlike click, clickRow matches a substring of a direct child's text and ignores the node's
     * own texts. It finds a row whose title child also holds a value.
     */
    private fun clickRow(activity: ComponentActivity, title: String) = nodes(activity.window.decorView).first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.flatMap { texts(it) }.any { title in it }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Only the latest dialog Robolectric recorded, and only while it is showing. A dismissed or
     * absent dialog gives an empty list, so the dialog waits keep polling.
     */
    private fun dialogNodes(): List<SemanticsNode> =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { nodes(it) } ?: emptyList()

    private fun dialogTexts() = dialogNodes().flatMap { texts(it) }

    // A click, then the frame after it (a picked value reaches the dialog's state through a snapshot flow).
    private fun clickDialog(label: String) {
        // The label must be a whole text of the clickable node or of one of its direct children;
        // the first such node in tree order is clicked.
        dialogNodes().first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (texts(node) + node.children.flatMap { texts(it) }).contains(label)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /**
     * Each round runs 20 ms of looper time, then sleeps 10 ms of real time. The failure message
     * lists both the screen's texts and the dialog's.
     */
    private fun await(activity: ComponentActivity, done: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done(texts(activity))) {
            check(System.currentTimeMillis() < end) { "the screen shows ${texts(activity)}, its dialog ${dialogTexts()}" }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            // The real sleep gives work on other threads time to post its results to the main
            // looper.
            Thread.sleep(10)
        }
    }

    /**
     * The label must equal a text of the node or of a direct child; the first such node in tree
     * order is clicked.
     */
    private fun click(activity: ComponentActivity, label: String) = nodes(activity.window.decorView).first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && (texts(node) + node.children.flatMap { texts(it) }).contains(label)
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Only the activity's own window is searched. Dialogs have windows of their own and are read
     * through dialogTexts.
     */
    private fun texts(activity: ComponentActivity) = nodes(activity.window.decorView).flatMap { texts(it) }

    /**
     * Only the node's own Text property is read, not its descendants'. A node without text gives
     * an empty list.
     */
    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
}
