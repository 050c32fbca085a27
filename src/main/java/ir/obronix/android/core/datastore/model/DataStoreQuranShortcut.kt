/*
 * Holds serializable Quran navigation choices: a surah pair plus page, juz and hizb, each
 * defaulting to 1.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreQuranShortcut (
    val selectedSurah : Pair<Int, Int> = Pair(541, 1),
    val selectedPage : Int = 1,
    val selectedJuz : Int = 1,
    val selectedHizb : Int = 1
)
