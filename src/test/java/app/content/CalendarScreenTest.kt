package app.content

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.calendar.ui.CalendarViewModel
import calendar.CalendarDate
import calendarlocale.SupportedLanguage
import calendarsystem.CalendarType
import ir.obronix.android.GraphApp
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import ir.obronix.android.destroyAndSettle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The calendar screen, with the graph's view model, shows the given date's month and the day's events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class CalendarScreenTest {
    @Test
    fun showsTheMonthOfTheGivenDateWithItsEvents() {
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        (graph.database.get() as ObronixDatabase).openHelper.writableDatabase
            .execSQL("INSERT INTO events (id, title, month, day, date_type, is_holiday) VALUES (1, 'Nowruz', 1, 1, 'PERSIAN', 1)")
        val factory = app.di.AppDependencyFactory(graph, app.di.ComponentModule(graph), androidx.lifecycle.SavedStateHandle())
        val viewModel = factory.getHiltViewModelMap()[CalendarViewModel::class.java]!!.get() as CalendarViewModel
        val date = CalendarDate(CalendarType.PERSIAN, 1403, 0, 1)
        viewModel.selectDate(date)
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.monthEvents.firstOrNull()?.isNotEmpty() != true && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { ObronixTheme(darkTheme = false, dynamicColor = false) { CalendarScreen({}, {}, viewModel) } }
        // The days come from the calendar's month pages, loaded after the first frame.
        ir.obronix.android.await { "31" in texts(controller.get().window.decorView) }
        val shown = texts(controller.get().window.decorView)
        val month = "${date.getMonthName(CalendarType.PERSIAN, SupportedLanguage.PERSIAN)} 1403"
        // Another day than today is selected, so the top bar shows the today action.
        val today = controller.get().getString(ir.obronix.android.R.string.label_today)
        assertTrue(shown.toString(), listOf(month, "1", "31", "Nowruz", today).all { it in shown } && "32" !in shown)
        controller.destroyAndSettle()
    }

    private fun texts(view: View): List<String> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(top)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }.toList()
    }
}
