package app.settings.text

import ir.obronix.android.Reader
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.actions.NavRoute
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The text settings route opens its screen in MainActivity; a background and an Arabic font size picked there are stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class TextSettingScreenTest {

    @Test
    fun pickingABackgroundAndAFontSizeStoresThem() {
        val holder = (RuntimeEnvironment.getApplication() as GraphApp).graph.provideDataStoreRepository()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        activity.deepLinkHandler!!.navigate(NavRoute.TEXT.subtitle)
        val items = awaitNodes(activity.window.decorView)
        assertEquals("setting/text", activity.deepLinkHandler!!.currentDestination?.route)

        // The third background (SHADOW, id 2) is picked.
        val settings = Reader(holder.settings)
        items[2].config[SemanticsActions.OnClick].action!!.invoke()
        await { settings.value.textSettings.backgroundColor == 2 }
        assertEquals(2, settings.value.textSettings.backgroundColor)

        // The first slider (the Arabic font's size) reports its value once released, and it is stored.
        fun sliders() = ir.obronix.android.nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
        sliders()[0].config[SemanticsActions.SetProgress].action!!.invoke(40f)
        await { settings.value.textSettings.textSize == 40f }
        assertEquals(40f, settings.value.textSettings.textSize, 0f)
        // The Persian font's size stays; the slider shows the stored size.
        assertEquals(20f, settings.value.textSettings.persianTextSize, 0f)
        await { sliders()[0].config[SemanticsProperties.ProgressBarRangeInfo].current == 40f }
        assertEquals(40f, sliders()[0].config[SemanticsProperties.ProgressBarRangeInfo].current, 0f)
        settings.close()
        controller.destroyAndSettle()
    }

    /** The background items that the screen shows, once its settings have loaded. */
    private fun awaitNodes(view: View): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
            val items = generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                .filter { it.config.getOrNull(SemanticsProperties.TestTag) == "backgroundItemTag" }.toList()
            if (items.isNotEmpty() || System.currentTimeMillis() > end) return items
            Thread.sleep(10)
        }
    }
}
