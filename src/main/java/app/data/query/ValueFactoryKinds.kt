/*
 * Runs one of three fixed actions chosen by selector: two statements on an open SQLite connection
 * that empty the most_used_list_items table, and setting a navigation argument's type. Any other
 * selector throws IllegalStateException.
 */
package app.data.query

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * The part of ValueFactory.kt that is built: its kinds 22 and 23, the most-used lists' clearing
 * that RemoteDao.waitForOwner (CancellableWaitCoroutine.kt) runs, and 29, the graph's argument
 * builder of a most-used list's chapterId (NavHostContent). ValueFactory.kt, out of the
 * build, holds the whole class: its other kinds copy compose-ui-text's savers on short names that
 * stand nowhere; when it comes in, this file goes.
 */
class ValueFactory(@JvmField val selector: Int) : (Any?) -> Any? {
  override fun invoke(p: Any?): Any? =
      when (selector) {
        // Removing the table's row from sqlite_sequence resets that table's AUTOINCREMENT counter.
        22 -> {
          val connection = p as SQLiteConnection
          val statement =
              connection.prepare("DELETE FROM sqlite_sequence WHERE name='most_used_list_items'")
          // The statement is closed in finally, so a failing step still releases it.
          try {
            statement.step()
          } finally {
            statement.close()
          }
          Unit
        }
        23 -> {
          val connection = p as SQLiteConnection
          val statement = connection.prepare("DELETE FROM most_used_list_items")
          try {
            statement.step()
            // The count from getTotalChangedRows, the rows removed by this DELETE, is the value of
            // this branch and so is what invoke returns.
            getTotalChangedRows(connection)
          } finally {
            statement.close()
          }
        }
        29 -> {
          (p as androidx.navigation.NavArgumentBuilder).type = androidx.navigation.NavType.StringType
          Unit
        }
        else -> error("ValueFactory kind $selector stands in ValueFactory.kt, out of the build")
      }
}
