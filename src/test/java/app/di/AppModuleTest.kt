package app.di

import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The application graph opens the content database from its asset, with the user database attached, and the user database. */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {
    @Test
    fun graphOpensBothDatabases() {
        val module = AppModule(ApplicationProvider.getApplicationContext())
        val content = (module.database.get() as ObronixDatabase).openHelper.writableDatabase
        content.query("SELECT COUNT(*) FROM books").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        content.query("SELECT name FROM pragma_database_list WHERE name = 'user_schema'").use { assertEquals(1, it.count) }
        val user = (module.userDatabase.get() as ObronixUserDatabase).openHelper.writableDatabase
        assertEquals(18, user.version)
    }
}
