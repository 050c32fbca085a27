/*
 * Drives the theme store through the real activity against a local API server. It opens the store
 * by route, clicks a theme's row, checks the detail page and its full-screen preview, then
 * activates the theme and waits until the stored settings carry it. The server starts before the
 * activity so the store can load its rows. It is stopped last, after the settings reader is closed
 * and the activity destroyed.
 */
package app.ui.themedetail

import ir.obronix.android.Reader
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.actions.NavRoute
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.text
import ir.obronix.android.texts
import ir.obronix.android.worker.jobs.workers.startApiServer
import ir.obronix.android.worker.jobs.workers.stopApiServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A theme's row in the store opens its detail page, whose button puts the theme in use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class ThemeDetailScreenTest {
    @Test
    fun storeRowOpensDetailWhoseButtonUsesTheTheme() {
        val server = startApiServer()
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        // Reads the settings flow alongside the UI, so the test can wait on the stored theme value
        // and not only on the button's label.
        val settings = Reader(app.graph.provideRequestFactory().getSettingsFlow())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = controller.get().window.decorView
        controller.get().deepLinkHandler!!.navigate(NavRoute.THEME_STORE.subtitle)
        await { "Turquoise" in texts(view) }
        click(view, "Turquoise")
        // The store has left the screen, so the button is the detail page's.
        await { "Turquoise theme" in texts(view) && "Activate" in texts(view) && "Night Blue" !in texts(view) }
        // A tap on the preview's screenshot opens it full screen, with its close button.
        nodes(view).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.isEmpty() && text(it) == null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await { nodes(view).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("close") } }

        click(view, "Activate")
        await { "Activated" in texts(view) && settings.value.theme == 1 }
        assertEquals(1, settings.value.theme)
        settings.close()
        controller.destroyAndSettle()
        stopApiServer(server)
    }

    /**
     * Takes the first clickable node whose own text, or a child's text, equals the label. A
     * clickable node left over from the previous page could match first, which is why the awaits
     * above wait for the store's texts to go.
     */
    private fun click(view: View, label: String) = nodes(view).first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && (text(node) == label || node.children.any { text(it) == label })
    }.config[SemanticsActions.OnClick].action!!.invoke()
}
