package adhan.settings

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStoreFactory
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import androidx.datastore.core.Serializer
import app.adhan.SettingsRepositoryImpl
import app.content.AdhanType
import app.content.CalculationMethod
import app.data.DataStoreHolder
import app.version.AdhanTimeProvider
import ir.obronix.android.core.datastore.model.SettingPreferences
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registry.Analytics

/** The adhan settings screen and its state, read from the settings DataStore through SettingsRepositoryImpl. */
@RunWith(RobolectricTestRunner::class)
class AdhanRootSettingViewModelTest {

    // JSON on a file as the settings store keeps it, until part data's SettingPreferencesSerializer is in the build.
    private object Json_ : Serializer<SettingPreferences> {
        override val defaultValue = SettingPreferences()
        override suspend fun readFrom(input: InputStream) = Json.decodeFromString(SettingPreferences.serializer(), input.readBytes().decodeToString())
        override suspend fun writeTo(t: SettingPreferences, output: OutputStream) = output.write(Json.encodeToString(SettingPreferences.serializer(), t).encodeToByteArray())
    }

    private val logger = object : Analytics {
        override fun track(eventName: String, properties: Map<String, Any>) = Unit
        override fun screen(screenName: String) = Unit
        override fun setUserProperty(key: String, value: String) = Unit
        override fun setSuperProperty(key: String, value: String) = Unit
        override fun flush() = Unit
        override fun runWhenReady(action: () -> Unit) = Unit
    }

    @Test
    fun storedAdhansAndRemindersShowOnTheScreenState() = runBlocking {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "settings_preferences")
        val store = DataStoreFactory.create(Json_, scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file }
        val repository = SettingsRepositoryImpl(DataStoreHolder(store), AdhanTimeProvider(6))
        store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = setOf(AdhanType.Dhuhr))) }
        repository.setCalcMethod(CalculationMethod.Jafari.ordinal)

        val viewModel = AdhanRootSettingViewModel(repository, logger)
        val collecting = launch(Dispatchers.Unconfined) { viewModel.uiState.collect {} }

        // A stored adhan and method show as they are, the method on the settings screen too.
        var state = waitFor(viewModel) { it.enabledAdhans == setOf("Dhuhr") }
        assertEquals(CalculationMethod.Jafari, state.adhanCalculationMethod)
        assertEquals(true, state.hasReminderOrAdhan)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ObronixTheme(darkTheme = false, dynamicColor = false) {
                AdhanRootSettingScreen({}, {}, {}, {}, viewModel) {}
            }
        }
        ShadowLooper.idleMainLooper()
        assertTrue("Jafari" in texts(activity.window.decorView))

        // With no adhan on, nothing counts until a reminder is set.
        store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = emptySet())) }
        state = waitFor(viewModel) { it.enabledAdhans.isEmpty() }
        assertEquals(false, state.hasReminderOrAdhan)
        repository.setReminderTime(System.currentTimeMillis())
        state = waitFor(viewModel) { it.hasReminderOrAdhan }
        assertEquals(true, state.hasReminderOrAdhan)
        collecting.cancel()
    }

    /** The texts that the composition under [view] shows. */
    private fun texts(view: View): List<String> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }.toList()
    }

    private fun waitFor(viewModel: AdhanRootSettingViewModel, test: (AdhanRootSettingUiState) -> Boolean): AdhanRootSettingUiState {
        val end = System.currentTimeMillis() + 5_000
        while (!test(viewModel.uiState.value)) {
            check(System.currentTimeMillis() < end) { "state stayed ${viewModel.uiState.value}" }
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return viewModel.uiState.value
    }
}
