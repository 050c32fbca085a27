/*
 * Drives the theme store end to end in a Robolectric MainActivity against a local API server. The
 * test finds Compose semantics nodes by visible text and invokes their click actions directly. It
 * reads the current settings through a Reader over the settings flow. The sequence matters: the
 * unpaid purchase is tried first, then the free theme is activated, and only after the billing
 * stub marks the product paid does the sold theme apply. The server is started before the activity
 * so that the store's list loads from it, and it is stopped last.
 */
package theme

import ir.obronix.android.Reader
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.actions.NavRoute
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.worker.jobs.workers.startApiServer
import ir.obronix.android.worker.jobs.workers.stopApiServer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ir.obronix.android.await
import ir.obronix.android.text
import ir.obronix.android.texts
import ir.obronix.android.nodes

/**
 * The settings' themes row opens the store, which lists the server's themes: a free one is put in
 * use; one for sale is not while the market answers unpaid, and is once a test marks it paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class ThemeStoreScreenTest {
    @Test
    fun storeActivatesFreeThemesAndSoldOnesOnlyOncePaid() {
        val server = startApiServer()
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        // Reader keeps the latest emitted settings in value, so the assertions see stored changes
        // without collecting the flow themselves.
        val settings = Reader(app.graph.provideRequestFactory().getSettingsFlow())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = controller.get().window.decorView
        controller.get().deepLinkHandler!!.navigate(NavRoute.SETTINGS.subtitle)
        await { "Themes" in texts(view) }
        click(view, "Themes")
        await { "Night Blue" in texts(view) }
        // Only these labels are compared, so any other text on screen does not affect the check,
        // but each must appear.
        val shown = setOf("Turquoise", "Activate", "Night Blue", "49000")
        assertEquals(shown, texts(view).filter { it in shown }.toSet())

        // Unpaid: the sold theme's button buys nothing and the theme in use stays.
        val before = settings.value.theme
        click(view, "49000")
        // Nothing observable happens when the purchase is refused, so the test gives the looper
        // half a second before checking that the theme has not changed.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(before, settings.value.theme)

        click(view, "Activate")
        await { "Activated" in texts(view) }
        // Activating the free theme stores 1 as the theme in use.
        assertEquals(1, settings.value.theme)

        app.graph.storeBilling.markPaidInTest("theme_night_blue")
        click(view, "49000")
        // Once the product is marked paid, the same button applies the theme, which is stored as
        // 2.
        await { settings.value.theme == 2 }
        assertEquals(2, settings.value.theme)
        settings.close()
        controller.destroyAndSettle()
        stopApiServer(server)
    }

    /**
     * Matches the first clickable node whose own text, or one child's text, equals the label.
     * first throws if no node matches, which fails the test.
     */
    private fun click(view: View, label: String) = nodes(view).first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && (text(node) == label || node.children.any { text(it) == label })
    }.config[SemanticsActions.OnClick].action!!.invoke()
}
