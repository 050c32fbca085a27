/*
 * A settings transform for a preferences DataStore: given the stored SettingPreferences, it
 * returns a copy whose text settings hold value as the selected translators, with every other
 * field kept. Only kind 5 is handled, and an unknown kind throws IllegalStateException when the
 * function runs, not when it is built; completion is accepted and never kept.
 */
package androidx.lifecycle

import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlin.coroutines.Continuation

/**
 * A compiled settings-update lambda of the program under the shrinker's name (kind 5, the only
 * one the built tree constructs; SuspendCaseLambda.kt, out of the build, also makes a LiveData
 * observer form, k(liveData, observer, null)): OldPreferenceMigrations' version-3 group replaces the text settings'
 * book and translator pairs with [value] (the empty list), before app.prefs.IncrementCounter's
 * kind 4 counts a launch.
 */
class k(val kind: Int, val value: Any?, completion: Continuation<*>?) :
    suspend (SettingPreferences) -> SettingPreferences {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(preferences: SettingPreferences): SettingPreferences =
        when (kind) {
            // The cast checks only that value is a List; its elements are not checked, so a wrong
            // element type fails later, when a reader takes a pair out.
            5 -> preferences.copy(textSettings = preferences.textSettings.copy(selectedTranslators = value as List<Pair<Int, Int>>))
            else -> error("androidx.lifecycle.k kind $kind stands nowhere")
        }
}
