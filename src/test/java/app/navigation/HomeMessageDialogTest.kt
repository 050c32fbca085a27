/*
 * Each test puts a message into the remote config store, either by writing the DataStore directly
 * or by running the sync worker, then starts MainActivity and waits for the dialog that shows the
 * message. The dialog's composition lives in its own window, so its nodes are read from the
 * dialog's decor view, and a button is clicked by invoking its OnClick action. The outcome is read
 * from the shadow activity's next started intent for an outside link, or from the navigation
 * controller's route for an in-app destination.
 */
package app.navigation

import android.content.Intent
import androidx.activity.ComponentDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.datastore.core.DataStore
import app.adhan3.remoteConfigDataStore
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.R
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.text
import ir.obronix.android.worker.jobs.workers.SyncRemoteConfigWorker
import ir.obronix.android.worker.jobs.workers.runDelegated
import androidx.work.WorkInfo
import ir.obronix.android.core.datastore.model.DataStoreObronixMessage
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The home's message dialog: its button opens the message's destination (NavHostContent kind 2). */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class HomeMessageDialogTest {

    @Test
    fun theButtonOpensTheMessagesOutsideLinkInTheAppThatViewsIt() {
        val app = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val remoteConfig = app.remoteConfigDataStore as DataStore<DataStoreRemoteConfig>
        runBlocking { remoteConfig.updateData { it.copy(messages = listOf(DataStoreObronixMessage(null, 3_000L, "News", "", "https://example.org/news", "Open"))) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // getLatestDialog is null until a dialog exists, so this wait covers both its creation and
        // its showing.
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as ComponentDialog
        click(dialog, "Open")
        // A link that is neither the app's web page nor its app link opens in the system's viewer.
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        // The link reaches the intent unchanged.
        assertEquals("https://example.org/news", opened.dataString)
        controller.destroyAndSettle()
    }

    /** The API's message, synced as the program syncs the remote config: its button opens its app link, the calendar, in the app. */
    @Test
    fun theButtonOfTheSyncedMessageOpensItsAppLink() {
        // runDelegated runs the worker and returns its WorkInfo; only a SUCCEEDED state means the
        // synced message is stored before the activity starts.
        assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(SyncRemoteConfigWorker::class).state)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as ComponentDialog
        // The synced message's button label is lower case "open", and click matches labels
        // exactly.
        click(dialog, "open")
        // Reaching the calendar route happens inside the app, with no intent started.
        await { controller.get().deepLinkHandler!!.currentDestination?.route == "calendar" }
        assertEquals("calendar", controller.get().deepLinkHandler!!.currentDestination?.route)
        controller.destroyAndSettle()
    }

    @Test
    fun theMessagesListLinkOpensTheMessageBox() {
        val app = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val remoteConfig = app.remoteConfigDataStore as DataStore<DataStoreRemoteConfig>
        // With an empty link and an empty button label, the test relies only on the dialog's
        // messages list link.
        runBlocking { remoteConfig.updateData { it.copy(messages = listOf(DataStoreObronixMessage(null, 3_000L, "News", "", "", ""))) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as ComponentDialog
        // The dialog's "messages list" link opens the message box route (the graph's NavigateAction 23).
        nodes(dialog.window!!.decorView).first { it.config.contains(SemanticsActions.OnClick) && text(it) == app.getString(R.string.messages_list) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await { controller.get().deepLinkHandler!!.currentDestination?.route == "message_box" }
        assertEquals("message_box", controller.get().deepLinkHandler!!.currentDestination?.route)
        controller.destroyAndSettle()
    }

    /** Clicks the dialog's button that shows [label]. */
    private fun click(dialog: ComponentDialog, label: String) = nodes(dialog.window!!.decorView).first { node ->
        node.config.contains(SemanticsActions.OnClick) && generateSequence(listOf(node)) { l -> l.flatMap { it.children }.ifEmpty { null } }
            .flatten().any { text(it) == label }
    }.config[SemanticsActions.OnClick].action!!.invoke()
}
