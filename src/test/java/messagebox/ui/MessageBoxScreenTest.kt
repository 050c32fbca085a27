package messagebox.ui

import ir.obronix.android.texts
import ir.obronix.android.Reader
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.core.DataStoreFactory
import app.data.DataStoreHolder
import app.data.testSettingsStore
import app.datastore.serializers.RemoteConfigSerializer
import java.io.File
import app.content.ObronixMessage
import ir.obronix.android.core.datastore.model.DataStoreObronixMessage
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The message box lists the remote config's messages, newest first, and marks an opened one read. */
@RunWith(RobolectricTestRunner::class)
class MessageBoxScreenTest {
    @Test
    fun theBoxListsTheStoredMessagesNewestFirstAndMarksOneRead() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The test's own stores: the program's store delegates are one for the process, on the first test's files.
        @Suppress("UNCHECKED_CAST")
        val remoteConfig = DataStoreFactory.create(RemoteConfigSerializer.INSTANCE) { File(app.filesDir, "messagebox_remote_config") } as DataStore<DataStoreRemoteConfig>
        val settings = DataStoreHolder(testSettingsStore(app, "messagebox_settings"))
        runBlocking {
            remoteConfig.updateData {
                it.copy(messages = listOf(DataStoreObronixMessage(null, 1_000L, "Older", "first news", "", ""),
                    DataStoreObronixMessage(null, 2_000L, "Newer", "second news", "app://mainsite.example/telralor", "Open")))
            }
        }
        val viewModel = ToggleActionHandler(remoteConfig, settings)
        repeat(300) { if (viewModel.uiState.value !is SuccessState) { Thread.sleep(10); ShadowLooper.idleMainLooper() } }

        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val opened = mutableListOf<String>()
        controller.get().setContent { ObronixTheme(darkTheme = false, dynamicColor = false) { MessageBoxScreen({}, {}, { opened += it }, viewModel = viewModel) } }
        ShadowLooper.idleMainLooper()
        val shown = texts(controller.get().window.decorView)
        assertEquals(shown.toString(), listOf("Newer", "Older"), shown.filter { it == "Newer" || it == "Older" })
        // Only the message with a destination has its button.
        assertTrue(shown.toString(), "Open" in shown)
        // The button opens the app's own link through the deep-link handler (telralor.DispatchAction's last variant).
        nodes(controller.get().window.decorView).first { node ->
            node.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null &&
                (listOf(node) + node.children).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Open" }
        }.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("app://mainsite.example/telralor"), opened)
        controller.destroyAndSettle()

        val read = Reader(settings.settings)
        viewModel.markRead((viewModel.uiState.value as SuccessState).messages.first() as ObronixMessage)
        await { 2_000L in read.value.readMessageTimeMillis }
        assertEquals(setOf(2_000L), read.value.readMessageTimeMillis)
        read.close()
    }
}
