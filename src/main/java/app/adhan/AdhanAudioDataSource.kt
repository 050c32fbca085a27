/*
 * Declares how to read adhan audios, one at a time by string or integer id or as a filtered flow,
 * schedule their download, refresh them and import a user's file.
 */
package app.adhan

import app.content.AdhanAudio
import kotlinx.coroutines.flow.Flow

/**
 * The muezzin and reminder audios: those of the server and those the user imported.
 */
interface AdhanAudioDataSource {
    fun getAdhanAudios(filter: String): Flow<List<AdhanAudio>>

    suspend fun getAdhanAudio(id: String): AdhanAudio

    suspend fun scheduleDownload(audioId: Int): Boolean

    suspend fun findAudioById(id: Int): AdhanAudio

    suspend fun refreshAudiosIfStale()

    suspend fun importAudio(name: String, duration: Int, fileUri: String): Long
}
