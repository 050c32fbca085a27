/*
 * Writes version 2 and two translator pairs into a settings store named "migrations_v2", runs
 * OldPreferenceMigrations over it through DataStoreHolder, and reads the store once. Version 3, no
 * translators and a launch count of 1 together show that only the step from 2 to 3 ran.
 */
package migrations

import app.data.DataStoreHolder
import app.data.testSettingsStore
import ir.obronix.android.core.datastore.model.DataStoreTextSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A store at version 2 runs only the last group: its translator pairs cleared and a launch counted, then version 3. */
@RunWith(RobolectricTestRunner::class)
class OldPreferenceMigrationsTest {
    @Test
    fun versionTwoRunsOnlyTheLastGroup() = runBlocking {
        val store = testSettingsStore(RuntimeEnvironment.getApplication(), "migrations_v2")
        // Both pairs must be gone afterwards, so the check cannot pass on an empty starting list.
        store.updateData { it.copy(preferenceVersion = 2, textSettings = DataStoreTextSettings(selectedTranslators = listOf(2 to 2, 3 to 5))) }
        OldPreferenceMigrations(DataStoreHolder(store)).runMigrations()
        val settings = store.data.first()
        assertEquals(3, settings.preferenceVersion)
        assertEquals(emptyList<Pair<Int, Int>>(), settings.textSettings.selectedTranslators)
        assertEquals(1, settings.appLaunchCounter)
    }
}
