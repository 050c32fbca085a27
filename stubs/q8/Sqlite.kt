// Adapter: `q8` is the shrinker's short package of androidx.sqlite: `a_2` is SQLiteConnection,
// `c_2` SQLiteStatement.
package q8

typealias a_2 = androidx.sqlite.SQLiteConnection
typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
typealias c_2 = androidx.sqlite.SQLiteStatement

/** SQLiteStatement members under their short names. */
fun androidx.sqlite.SQLiteStatement.L0(): Boolean = step()
fun androidx.sqlite.SQLiteStatement.s0(index: Int): String = getText(index)
fun androidx.sqlite.SQLiteStatement.e(index: Int, value: Long) = bindLong(index, value)
fun androidx.sqlite.SQLiteStatement.P(index: Int, value: String) = bindText(index, value)

/** SQLiteConnection.prepare under its short name. */
fun androidx.sqlite.SQLiteConnection.R0(sql: String): androidx.sqlite.SQLiteStatement = prepare(sql)
fun androidx.sqlite.SQLiteStatement.d(index: Int, value: Double) = bindDouble(index, value)
