package app.adhan2

import android.content.Intent
import androidx.activity.ComponentDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.datastore.core.DataStore
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.R
import ir.obronix.android.await
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The home's share dialog (InteractiveDialogContent), shown at the sixth launch: its action shares the app and closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class HomeDialogsTest {

    @Test
    fun atTheSixthLaunchTheShareDialogSharesTheApp() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        runBlocking { store.updateData { it.copy(appLaunchCounter = 6) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as ComponentDialog
        val label = app.getString(R.string.recommend_obronix)
        nodes(dialog.window!!.decorView).first { node ->
            node.config.contains(SemanticsActions.OnClick) && generateSequence(listOf(node)) { l -> l.flatMap { it.children }.ifEmpty { null } }
                .flatten().any { text(it) == label }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, opened?.action)
        assertEquals(app.getString(R.string.share_message), opened.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        await { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        controller.destroyAndSettle()
    }
}
