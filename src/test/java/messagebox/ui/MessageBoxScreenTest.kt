/*
 * Puts two messages into the remote config store, opens the main activity on the message box
 * route, and checks the list order and the single action button. It then follows that button to
 * the calendar route. After the activity is destroyed, it calls the view model from the
 * application graph directly to mark the newest message read, and reads the settings store to see
 * that message's time recorded. The store write is finished inside runBlocking before the activity
 * is built, so the screen's first load already holds both messages.
 */
package messagebox.ui

import app.route.CalendarRoute
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.texts
import ir.obronix.android.Reader
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import app.adhan3.remoteConfigDataStore
import app.content.ObronixMessage
import ir.obronix.android.core.datastore.model.DataStoreObronixMessage
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The message box lists the remote config's messages, newest first; a message's button opens its
 * app link's route (the stand-in's message links the calendar); an opened message is marked read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class MessageBoxScreenTest {
    @Test
    fun theBoxListsTheMessagesNewestFirstItsButtonOpensTheCalendarAndOneIsMarkedRead() {
        val application = RuntimeEnvironment.getApplication() as GraphApp
        @Suppress("UNCHECKED_CAST")
        val remoteConfig = application.remoteConfigDataStore as DataStore<DataStoreRemoteConfig>
        runBlocking {
            remoteConfig.updateData {
                // The older message is listed first, so a "Newer, Older" result shows the screen
                // sorts by time and not by list order. It has an empty link and button label,
                // which is why it gets no button.
                it.copy(messages = listOf(DataStoreObronixMessage(null, 1_000L, "Older", "first news", "", ""),
                    DataStoreObronixMessage(null, 2_000L, "Newer", "second news", "app://mainsite.example/v/calendar", "Open")))
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        navController.navigate("message_box")
        // "Open" is only the newer message's button label, so its presence marks the list as
        // loaded.
        await { "Open" in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        // Only the two titles are kept, so the order check ignores every other text on screen.
        assertEquals(shown.toString(), listOf("Newer", "Older"), shown.filter { it == "Newer" || it == "Older" })
        // Only the message with a destination has its button; it opens the app link's route.
        assertTrue(shown.toString(), shown.count { it == "Open" } == 1)
        // The clickable node matches if its own text or a direct child's text is "Open".
        // SemanticsProperties.Text is a list, so only its first entry is compared.
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (listOf(node) + node.children).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Open" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        await { navController.currentDestination?.route == CalendarRoute.INSTANCE.subtitle }
        assertEquals(CalendarRoute.INSTANCE.subtitle, navController.currentDestination?.route)
        controller.destroyAndSettle()

        // The activity is gone by now, so the view model comes from the application's graph and
        // its uiState must first reach SuccessState.
        val viewModel = application.graph.messageBoxViewModel()
        await { viewModel.uiState.value is SuccessState }
        @Suppress("UNCHECKED_CAST")
        val read = Reader((application.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>).data)
        // The first message in the success state is the newer one, at 2000 ms, so exactly that
        // time must end up in the read set.
        viewModel.markRead((viewModel.uiState.value as SuccessState).messages.first() as ObronixMessage)
        await { 2_000L in read.value.readMessageTimeMillis }
        assertEquals(setOf(2_000L), read.value.readMessageTimeMillis)
        read.close()
    }
}
