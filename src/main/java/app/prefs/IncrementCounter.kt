package app.prefs

import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlin.coroutines.Continuation

/**
 * A step of OldPreferenceMigrations' version-3 group: the chosen translator of book [book] becomes
 * [translator] in the text settings' book and translator pairs (as the version-2 group's
 * SuspendCaseLambda case 15 sets the Quran's, book 2), after androidx.lifecycle.k's kind 5 has
 * replaced the pairs.
 */
class IncrementCounter(val book: Int, val translator: Int, completion: Continuation<*>?) :
    suspend (SettingPreferences) -> SettingPreferences {
    override suspend fun invoke(value: SettingPreferences): SettingPreferences {
        val pairs = value.textSettings.selectedTranslators.filter { it.first != book } + Pair(book, translator)
        return value.copy(textSettings = value.textSettings.copy(selectedTranslators = pairs))
    }
}
