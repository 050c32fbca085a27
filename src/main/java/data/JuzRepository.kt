/*
 * Declares the lookups the Quran screens need: a juz or hizb by its id, the audio parts that each
 * spans, and the full list of juz for the juz tab.
 */
package data

import app.content.QuranHizb
import app.content.QuranJuz
import model.AudioPart

/** Juz and hizb of the Quran and the audio parts that each of them spans. */
interface JuzRepository {
    suspend fun getJuz(id: Int): QuranJuz

    suspend fun getHizb(id: Int): QuranHizb

    suspend fun getJuzParts(id: Int): List<AudioPart>

    suspend fun getHizbParts(id: Int): List<AudioPart>

    /** The juz that the Quran's segments hold, each as [getJuz] names it (the Quran screen's juz tab). */
    suspend fun fetchAudioItems(): List<QuranJuz>
}
