package app.flow

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.adhan.SettingsRepositoryImpl
import app.content.BookType
import app.data.DataStoreHolder
import app.data.testSettingsStore
import app.version.AdhanTimeProvider
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The speed sheet lists the speeds by their multipliers; a chosen one is stored before the sheet's caller hears of it. */
@RunWith(RobolectricTestRunner::class)
class AudioSpeedBottomSheetTest {
    @Test
    fun aSpeedChosenInTheSheetIsStoredBeforeItsCallerHearsOfIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val database = Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).build()
        val repository = SettingsRepositoryImpl(DataStoreHolder(testSettingsStore(context, "speed_settings")), AdhanTimeProvider(6, database.getDownloadDao()))
        val viewModel = AudioSpeedViewModel(SavedStateHandle(mapOf("current-speed" to "Normal")), repository)

        var heard: BookType? = null
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            ObronixTheme(darkTheme = false, dynamicColor = false) {
                SpeedBottomSheetContent(BookType.Normal, { heard = runBlocking { repository.reciterSetting.first()!!.playSpeed } }, {}, viewModel)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val texts = nodes(controller.get().window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
        assertEquals(listOf("0.5x", "0.75x", "Normal", "1.25x", "1.5x", "2.0x"), texts.filter { it.endsWith("x") || it == "Normal" })

        nodes(controller.get().window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "1.5x" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(100) {
            if (heard == null) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(BookType.Faster, heard)
        controller.destroy()
    }

    private fun nodes(view: View): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }
}
