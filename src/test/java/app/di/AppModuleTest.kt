package app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase
import ir.obronix.android.core.network.ApiService
import app.datastore.serializers.SettingPreferencesSerializer
import ir.obronix.android.core.datastore.model.SettingPreferences
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The application graph on the app context: its databases, its settings store and its ApiService. */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The content database opens from its asset with the user database attached; the user database opens at its version. */
    @Test
    fun graphOpensBothDatabases() {
        val module = AppModule(context)
        val content = (module.database.get() as ObronixDatabase).openHelper.writableDatabase
        content.query("SELECT COUNT(*) FROM books").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        content.query("SELECT name FROM pragma_database_list WHERE name = 'user_schema'").use { assertEquals(1, it.count) }
        val user = (module.userDatabase.get() as ObronixUserDatabase).openHelper.writableDatabase
        assertEquals(18, user.version)
    }

    /** The user id is made once and kept through the settings serializer; the API calls go to the server's stand-in. */
    @Test
    fun settingsKeepTheUserIdAndTheApiReachesTheServer() = runBlocking {
        val module = AppModule(context)
        val uuid = module.provideDataStoreRepository().getOrCreateUuid()
        assertEquals(uuid, AppModule(context).provideDataStoreRepository().getOrCreateUuid())
        // The store's file holds what the program's serializer writes, and it reads back the same id.
        val bytes = ByteArrayOutputStream().also { SettingPreferencesSerializer.INSTANCE.writeTo(module.provideDataStoreRepository().settings.first(), it) }
        assertEquals(uuid, (SettingPreferencesSerializer.INSTANCE.readFrom(bytes.toByteArray().inputStream()) as SettingPreferences).uuid)

        // StartConfig started the server's stand-in and pointed obronix.api.baseUrl at it.
        assertTrue(System.getProperty("obronix.api.baseUrl")!!.startsWith("http://127.0.0.1:"))
        assertEquals(3, (module.apiService.get() as ApiService).fetchAdhanTimes(1).version)
    }
}
