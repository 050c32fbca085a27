/*
 * Closed set of download queue entries, each kind carrying only the ids it needs.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

/**
 * Sealed, so kotlinx.serialization writes a type discriminator and decodes each stored item back
 * to its own subclass.
 */
@Serializable
sealed interface DataStoreQueueItem {

    @Serializable
    data class DataStoreSurahDownload(
        val surahId: Int,
        val reciterPath: String,
    ) : DataStoreQueueItem

    @Serializable
    data class DataStoreChapterAudioDownload(
        val pivotId: Int,
    ) : DataStoreQueueItem

    @Serializable
    data class DataStoreAdhanAudioDownload(
        val adhanAudioId: Int
    ) : DataStoreQueueItem

}
