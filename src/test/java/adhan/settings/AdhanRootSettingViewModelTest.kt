package adhan.settings

import ir.obronix.android.destroyAndSettle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import app.adhan.SettingsRepositoryImpl
import app.adhan.NoAnalytics
import app.data.testSettingsStore
import ir.obronix.android.texts
import app.content.AdhanType
import app.content.CalculationMethod
import app.data.DataStoreHolder
import app.version.AdhanTimeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The adhan settings screen and its state, read from the settings DataStore through SettingsRepositoryImpl. */
@RunWith(RobolectricTestRunner::class)
class AdhanRootSettingViewModelTest {

    @Test
    fun storedAdhansAndRemindersShowOnTheScreenState() = runBlocking {
        val store = testSettingsStore(RuntimeEnvironment.getApplication(), "root_setting_preferences")
        val repository = SettingsRepositoryImpl(DataStoreHolder(store), AdhanTimeProvider(6))
        store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = setOf(AdhanType.Dhuhr))) }
        repository.setCalcMethod(CalculationMethod.Jafari.ordinal)

        val viewModel = AdhanRootSettingViewModel(repository, NoAnalytics)
        val collecting = launch(Dispatchers.Unconfined) { viewModel.uiState.collect {} }

        // A stored adhan and method show as they are, the method on the settings screen too.
        var state = waitFor(viewModel) { it.enabledAdhans == setOf("Dhuhr") }
        assertEquals(CalculationMethod.Jafari, state.adhanCalculationMethod)
        assertEquals(true, state.hasReminderOrAdhan)
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        activity.setContent {
            ObronixTheme(darkTheme = false, dynamicColor = false) {
                AdhanRootSettingScreen({}, {}, {}, {}, viewModel) {}
            }
        }
        ShadowLooper.idleMainLooper()
        assertTrue("Jafari" in texts(activity.window.decorView))
        // An adhan on (AppActionCoroutine kind 24) with the permissions missing shows the config alert.
        assertTrue(waitFor(viewModel) { it.showAdhanConfigAlert }.showAdhanConfigAlert)
        ShadowLooper.idleMainLooper()
        assertTrue("Permissions were not granted." in texts(activity.window.decorView))
        screen.destroyAndSettle()
        // A method picked on the sheet is stored.
        viewModel.setCalculationMethod(CalculationMethod.Karachi)
        assertEquals(CalculationMethod.Karachi, repository.flag.first().method)

        // With no adhan on, nothing counts until a reminder is set.
        store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = emptySet())) }
        state = waitFor(viewModel) { it.enabledAdhans.isEmpty() }
        assertEquals(false, state.hasReminderOrAdhan)
        waitFor(viewModel) { !it.showAdhanConfigAlert }
        repository.setReminderTime(System.currentTimeMillis())
        state = waitFor(viewModel) { it.hasReminderOrAdhan }
        assertEquals(true, state.hasReminderOrAdhan)
        collecting.cancel()
    }


    private fun waitFor(viewModel: AdhanRootSettingViewModel, test: (AdhanRootSettingUiState) -> Boolean): AdhanRootSettingUiState {
        val end = System.currentTimeMillis() + 20_000
        while (!test(viewModel.uiState.value)) {
            check(System.currentTimeMillis() < end) { "state stayed ${viewModel.uiState.value}" }
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return viewModel.uiState.value
    }
}
