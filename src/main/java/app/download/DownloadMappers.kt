package app.download

import app.content.AdhanAudioDownloadItem
import app.content.ChapterAudioDownloadItem
import app.content.DownloadItem
import app.content.SurahDownloadItem
import ir.obronix.android.core.datastore.model.DataStoreQueueItem

/** The download queue's items as the downloads store keeps them, and back. */
object DownloadMappers {
    /** The stored queue entry of [item] (a surah by its reciter, a chapter's audio, an adhan). */
    @JvmStatic
    fun toKey(item: DownloadItem): DataStoreQueueItem = when (item) {
        is SurahDownloadItem -> DataStoreQueueItem.DataStoreSurahDownload(item.getSurahId(), item.getReciterPath())
        is ChapterAudioDownloadItem -> DataStoreQueueItem.DataStoreChapterAudioDownload(item.pivotId)
        is AdhanAudioDownloadItem -> DataStoreQueueItem.DataStoreAdhanAudioDownload(item.adhanAudioId)
        else -> throw IllegalArgumentException("not a download item: $item")
    }

    /** The queue item a stored entry stands for. */
    @JvmStatic
    fun toItem(key: DataStoreQueueItem): DownloadItem = when (key) {
        is DataStoreQueueItem.DataStoreSurahDownload -> SurahDownloadItem(key.surahId, key.reciterPath)
        is DataStoreQueueItem.DataStoreChapterAudioDownload -> ChapterAudioDownloadItem(key.pivotId)
        is DataStoreQueueItem.DataStoreAdhanAudioDownload -> AdhanAudioDownloadItem(key.adhanAudioId)
    }
}
