/*
 * Runs one content download step and a selection check. sync skips the work when the cached entry
 * already has the requested version with state at least 1. Otherwise it runs the loader chosen by
 * the resolved type, then records that version with state 1. syncItem forwards the selection's
 * second value only when the item's id matches its first value.
 */
package app.adhan

import app.content.ContentType2
import app.content.ContentVersion
import app.content.IndexedItem
import app.content.SearchDataVersion
import app.quran.range.SurahViewModel
import app.sync.Builder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

public class ItemSyncCoroutine(private val settings: Builder, private val request: ContentVersion, private val cache: Map<ContentType2, SearchDataVersion>, private val retryCount: Int) {

    public suspend fun sync() {
        val builder = settings
        val contentVersion = request
        val type = Builder.resolveContentType(builder, contentVersion.type)
        val existing = cache[type]
        // Both conditions must hold to skip: a matching version whose state is still 0 is loaded
        // again.
        if (existing != null && contentVersion.version == existing.version && existing.state >= 1) {
            return
        }
        when (type) {
            ContentType2.VECTOR_DB -> {
                coroutineScope { builder.codec.saveItems(retryCount) }
            }
            ContentType2.CACHE_BLOCKING -> {
                coroutineScope { builder.playbackRepository.getBookIdsForAyahRanges(retryCount) }
            }
            else -> {
                coroutineScope { builder.indexSource.asmaulhusna(retryCount) }
            }
        }
        // Persisting runs only after the loader returns, so an exception leaves the old version
        // and a later call retries.
        builder.dataVersions.persistDataVersion(contentVersion.key, Builder.resolveContentType(builder, contentVersion.type), contentVersion.version, 1)
    }

    // Emits the stored value only while the given item is the current one.
    suspend fun syncItem(item: IndexedItem, viewModel: SurahViewModel) {
        val gate = viewModel.preferences.selection
        val current = gate.first()
        if (item.id != current.first) {
            return
        }
        val st = viewModel.surahIdState
        st.emit(gate.first().second)
    }
}
