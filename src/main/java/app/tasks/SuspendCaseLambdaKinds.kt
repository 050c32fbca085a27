/*
 * Updates settings for one book. It finds the book's pair in textSettings.selectedTranslators,
 * replaces the translator or appends a new pair, and returns a copy of the preferences with the
 * new list.
 */
package app.tasks

import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlin.coroutines.Continuation

/**
 * The part of SuspendCaseLambda.kt that is built: its case 15, the settings update that sets one
 * book's chosen translator (the text settings' list of book and translator pairs, which
 * SuspendCaseLambda.kt reads as sizeOverrides and the rest of the program as selectedTranslators:
 * ChapterTranslationLoader takes the Quran's, book 2). SuspendCaseLambda.kt, out of the build,
 * holds the whole class: its other cases run other parts' view models that stand nowhere; when it
 * comes in, this file goes.
 */
class SuspendCaseLambda(integer: Int?, state: Int, completion: Continuation<*>?) :
    suspend (SettingPreferences) -> SettingPreferences {
    /** Case 15 keeps its key (the book) in state and its value (the translator) in target. */
    val target: Any? = integer
    var state = state

    override suspend fun invoke(value: SettingPreferences): SettingPreferences {
        val key = state
        val preferences = value
        val overrides = preferences.textSettings.selectedTranslators
        // A null translator id makes this cast throw.
        val size = target as Int
        // Matches the first pair whose key equals the book, so if duplicates exist only that first
        // pair changes.
        val index = overrides.indexOfFirst { (it.first as Number).toInt() == key }
        val list =
            if (index == -1) {
                // With [(2,5),(3,1)] and translator 7, book 4 is appended as (4,7) at the end,
                // while book 2 is replaced in place to give [(2,7),(3,1)].
                overrides + Pair(key, size)
            } else {
                overrides.toMutableList().also { it[index] = Pair(key, size) }
            }
        return preferences.copy(textSettings = preferences.textSettings.copy(selectedTranslators = list))
    }
}
