package app.adhan

import converter.toStoredValue
import data.WatchDataSource
import app.book.model.BookContentEntity
import entity.WatchEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Converts the items to watch entities and stores them inside a nested scope.
fun saveWatchEntities(
    dataSource: WatchDataSource,
    items: List<BookContentEntity>
): suspend CoroutineScope.() -> Unit = {
    coroutineScope {
        // Content is converted with toStoredValue before storing; the id, title and position are
        // copied as they are.
        val entities = items.map { WatchEntity(it.id, it.title, toStoredValue(it.content), it.position) }
        dataSource.watchDao.insertAll(entities)
    }
}
