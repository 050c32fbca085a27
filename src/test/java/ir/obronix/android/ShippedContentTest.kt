/*
 * Drives the app over its shipped content database through Compose semantics, with no rows of the
 * test's own. Once WorkManager has been made to run work at once, MainActivity is built, and the
 * test finds nodes by test tag, text or action. It invokes their click or set-text actions
 * directly and uses await after each step until the screen shows the result. The Quran part checks
 * the opened chapter's route argument and the order of the verses shown; the location part
 * navigates straight to the search route and types a prefix.
 */
package ir.obronix.android

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The program on the content database it ships (the assets' base.db, made from src/main/assets-sql/base.sql),
 * with no rows of the test's own: the Quran tab's surah opens with its verses, and the location search
 * finds a city.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class ShippedContentTest {
    @Test
    fun aSurahOpensWithItsVersesAndTheLocationSearchFindsACity() {
        ApplicationProvider.getApplicationContext<GraphApp>()
        // The location settings' view model reads the location job's state from WorkManager.
        runWorkAtOnce()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await { nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.TestTag) == "nav:QURAN" } }
        // The tab opens through its OnClick semantics action rather than a touch, so no
        // hit-testing is involved.
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == "nav:QURAN" }.config[SemanticsActions.OnClick].action!!.invoke()
        // The first surah, al-Fatiha (\u0641\u0627\u062a\u062d\u0647), opens with its seven verses.
        await { "\u0641\u0627\u062a\u062d\u0647" in texts(activity.window.decorView) }
        // The title may sit on the clickable row itself or in one of its children, so both the
        // node's own text and its children's texts are matched.
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (text(node) == "\u0641\u0627\u062a\u062d\u0647" || node.children.any { text(it) == "\u0641\u0627\u062a\u062d\u0647" })
        }.config[SemanticsActions.OnClick].action!!.invoke()
        await { texts(activity.window.decorView).any { it.startsWith("Verse 1:1 ") } }
        // The first surah's row must open the route with chapterId 541, the id the shipped rows
        // give that chapter.
        assertEquals(541, activity.deepLinkHandler!!.currentBackStackEntry!!.arguments?.getInt("chapterId"))
        // Its head counts its verses, which follow in their order (as many as the screen holds).
        val shown = texts(activity.window.decorView)
        assert("1. \u0641\u0627\u062a\u062d\u0647 - 7 \u0622\u06cc\u0647 " in shown)
        val verses = shown.filter { it.startsWith("Verse 1:") }.map { it.substringBefore(" (") }
        // Verses must run from 1 with no gap, and maxOf requires at least three. With two shown,
        // the expected list is Verse 1:1 to 1:3 and the check fails; with five shown, it is 1:1 to
        // 1:5.
        assertEquals((1..maxOf(verses.size, 3)).map { "Verse 1:$it" }, verses)

        // The location search finds Shiraz (in Fars) by the start of its name.
        val navController = activity.deepLinkHandler!!
        // The settings route is pushed first, so the search screen sits on top of it in the back
        // stack.
        navController.navigate("setting/location")
        navController.navigate("location/search")
        await { nodes(activity.window.decorView).any { it.config.contains(SemanticsActions.SetText) } }
        // The first node that accepts SetText is taken as the search field, and only the start of
        // the name is typed.
        nodes(activity.window.decorView).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("\u0634\u06cc\u0631"))
        await { "\u0634\u06cc\u0631\u0627\u0632\u060c \u0641\u0627\u0631\u0633" in texts(activity.window.decorView) }
        assert("\u0634\u06cc\u0631\u0627\u0632\u060c \u0641\u0627\u0631\u0633" in texts(activity.window.decorView))
        controller.destroyAndSettle()
    }
}
