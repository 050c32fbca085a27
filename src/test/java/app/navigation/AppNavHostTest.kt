package app.navigation

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import adhan.settings.AdhanRootSettingViewModel
import app.actions.NavRoute
import app.adhan.NoAnalytics
import app.adhan.SettingsRepositoryImpl
import app.data.testSettingsStore
import app.content.CalculationMethod
import app.data.DataStoreHolder
import app.version.AdhanTimeProvider
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The program's NavHost (AppNavHost on NavHostContent's graph kind) opens the screen that a route names. */
@RunWith(RobolectricTestRunner::class)
class AppNavHostTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun adhanRootRouteShowsTheAdhanSettingsScreen() = runBlocking {
        val store = testSettingsStore(RuntimeEnvironment.getApplication(), "graph_settings")
        val repository = SettingsRepositoryImpl(DataStoreHolder(store), AdhanTimeProvider(6))
        repository.setCalcMethod(CalculationMethod.Jafari.ordinal)
        // The screen takes its view model from Koin, which nothing in the program starts yet: the
        // test hands it one that has read the store (Robolectric's frame clock does not tick for
        // a second activity in one run, so the screen shows the state it first composes with).
        val screenModel = AdhanRootSettingViewModel(repository, NoAnalytics)
        val loading = launch(Dispatchers.Unconfined) { screenModel.uiState.collect {} }
        val end = System.currentTimeMillis() + 5_000
        while (screenModel.uiState.value.adhanCalculationMethod != CalculationMethod.Jafari && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        loading.cancel()
        startKoin { modules(module { viewModel { screenModel } }) }

        lateinit var navController: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navController = rememberNavController()
            ObronixTheme(darkTheme = false, dynamicColor = false) {
                AppNavHost(navController, ArrayList(listOf("home", "settings")), { _, _ -> }, {}, {},
                    SnackbarHostState(), Modifier, NavRoute.ADHAN_ROOT.subtitle)
            }
        }
        ShadowLooper.idleMainLooper()
        assertEquals("setting/adhan-root", navController.currentDestination?.route)
        // The start destination is in the graph, and the bare app link opens it.
        assertEquals("home", navController.graph.findNode("home")?.route)
        assertTrue(navController.graph.hasDeepLink(android.net.Uri.parse("app://sample.example/")))
        assertTrue(texts(activity.window.decorView).toString(), "Jafari" in texts(activity.window.decorView))
    }

    /** The texts that the composition under [view] shows. */
    private fun texts(view: View): List<String> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }.toList()
    }
}
