/*
 * Runs a text search over the fixed fromIndex..toIndex range for a requested page span, by handing
 * one SearchQuery to Room's performSuspending on the entry store database.
 */
package app.adhan

import androidx.room.util.performSuspending
import dao.SearchQuery

class SearchRangeLoader(
    private val repository: QuranRepository,
    private val searchText: String,
    private val fromIndex: Int,
    private val toIndex: Int
) {
    suspend operator fun invoke(startPage: Int, endPage: Int): Any? {
        return performSuspending(
            repository.entryStore.db,
            true,
            false,
            SearchQuery(fromIndex, toIndex, startPage, endPage, searchText)
        )
    }
}
