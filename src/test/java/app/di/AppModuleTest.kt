/*
 * Builds AppModule on the application context and opens its content and user databases through
 * their open helpers, checking the content asset's rows, the attached user schema and the user
 * database's version.
 */
package app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The application graph on the app context opens its two databases. */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The content database opens from its asset (its six books) with the user database attached; the user database opens at its version. */
    @Test
    fun graphOpensBothDatabases() {
        val module = AppModule(context)
        // Asking for the writable database is what opens and creates it.
        val content = (module.database.get() as ObronixDatabase).openHelper.writableDatabase
        content.query("SELECT COUNT(*) FROM books").use { it.moveToFirst(); assertEquals(6, it.getInt(0)) }
        content.query("SELECT name FROM pragma_database_list WHERE name = 'user_schema'").use { assertEquals(1, it.count) }
        val user = (module.userDatabase.get() as ObronixUserDatabase).openHelper.writableDatabase
        // version is SQLite's user_version of the opened user database.
        assertEquals(18, user.version)
    }
}
