package app.book

import app.data.DataStoreHolder
import kotlinx.coroutines.flow.first

/** The settings' book choices that the book content screen reads. */
class BookRepository(private val holder: DataStoreHolder) {
    /** The chosen translator of each book: (book id, translator id) pairs. */
    suspend fun getSelectedTranslators(): List<Pair<Int, Int>> = holder.settings.first().textSettings.selectedTranslators
}
