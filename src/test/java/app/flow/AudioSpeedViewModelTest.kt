package app.flow

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.adhan.SettingsRepositoryImpl
import app.content.BookType
import app.data.DataStoreHolder
import app.data.testSettingsStore
import app.version.AdhanTimeProvider
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioSpeedViewModelTest {
    @Test
    fun aChosenSpeedIsStoredBeforeTheSheetHearsOfIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val database = Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).build()
        val store = testSettingsStore(context, "speed_settings")
        val repository = SettingsRepositoryImpl(DataStoreHolder(store), AdhanTimeProvider(6, database.getDownloadDao()))
        val viewModel = AudioSpeedViewModel(SavedStateHandle(mapOf("current-speed" to "Normal")), repository)

        var heard: BookType? = null
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.speedUpdated.collect { heard = repository.reciterSetting.first()!!.playSpeed }
        }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.updateSpeed(BookType.Fast)
        repeat(100) {
            if (heard == null) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(BookType.Fast, heard)
    }
}
