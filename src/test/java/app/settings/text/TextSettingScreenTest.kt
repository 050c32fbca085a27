/*
 * Opens the text settings route in MainActivity and changes each setting through semantics
 * actions: the Arabic font through its dialog, the translation switch, the legacy style switch
 * with a background, and the font size slider. Each change is first awaited in the stored
 * settings, which a Reader built before the activity exposes as settings.value, and then asserted.
 * The Reader is closed before the activity is destroyed.
 */
package app.settings.text

import ir.obronix.android.Reader
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.shownNodes
import ir.obronix.android.text
import ir.obronix.android.texts
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.actions.NavRoute
import app.content.ArabicFont
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The text settings route opens its screen in MainActivity, drawn by the first commit's content
 * (textSettingsContent): the Arabic font picked in its dialog, the translation and legacy style
 * switches, a background and the font size set there are stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class TextSettingScreenTest {

    @Test
    fun fontSwitchesBackgroundAndSizeChosenOnTheScreenAreStored() {
        val holder = (RuntimeEnvironment.getApplication() as GraphApp).graph.provideDataStoreRepository()
        val settings = Reader(holder.settings)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val view = activity.window.decorView
        // The navigation is checked against the destination's route string, setting/text, once its
        // first row has drawn.
        activity.deepLinkHandler!!.navigate(NavRoute.TEXT.subtitle)
        await { "Arabic font" in texts(view) }
        assertEquals("setting/text", activity.deepLinkHandler!!.currentDestination?.route)

        // The Arabic font's row opens its dialog; the font picked there is stored and summed up on the row.
        click(nodes(view), "Arabic font")
        // A Compose dialog is drawn in a window of its own, outside the activity's decor view, so
        // its options are searched through shownNodes(activity).
        await { shownNodes(activity).any { text(it) == "Thuluth" } }
        click(shownNodes(activity), "Thuluth")
        await { settings.value.textSettings.arabicFont == ArabicFont.Thuluth }
        assertEquals(ArabicFont.Thuluth, settings.value.textSettings.arabicFont)
        // The row's summary updates from the stored font, so Thuluth shows on the screen after the
        // dialog has closed.
        await { "Thuluth" in texts(view) }

        // The translation is shown at first, with its translator's row; its switch turns it off, and the row goes.
        assertEquals(true, "Change translator" in texts(view))
        click(nodes(view), "Show translation")
        // Both halves are awaited together, because the stored flag can change before the
        // translator row leaves the screen.
        await { !settings.value.textSettings.showTranslation && "Change translator" !in texts(view) }
        assertFalse(settings.value.textSettings.showTranslation)

        // The legacy style's switch shows its backgrounds; the third (SHADOW, id 2) is picked.
        click(nodes(view), "Show legacy style")
        await { settings.value.textSettings.useLegacyStyleBackgrounds && backgrounds(view).isNotEmpty() }
        // The index into backgrounds follows the on-screen order of the tagged items, and the
        // stored backgroundColor is 2 for the third one.
        backgrounds(view)[2].config[SemanticsActions.OnClick].action!!.invoke()
        await { settings.value.textSettings.backgroundColor == 2 }
        assertEquals(2, settings.value.textSettings.backgroundColor)

        // The font size's slider reports its value once released, and it is stored.
        nodes(view).first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
            .config[SemanticsActions.SetProgress].action!!.invoke(40f)
        await { settings.value.textSettings.textSize == 40f }
        // A delta of zero requires the stored size to be exactly 40.
        assertEquals(40f, settings.value.textSettings.textSize, 0f)
        settings.close()
        controller.destroyAndSettle()
    }

    private fun backgrounds(view: android.view.View) = nodes(view).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "backgroundItemTag" }

    /**
     * Clicks the first clickable node whose own text, or one direct child's text, equals the
     * label. This covers both plain text rows and rows whose label is a child. It throws if no
     * such node exists.
     */
    private fun click(nodes: List<SemanticsNode>, label: String) = nodes.first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && (text(node) == label || node.children.any { text(it) == label })
    }.config[SemanticsActions.OnClick].action!!.invoke()
}
