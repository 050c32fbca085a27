// Adapter: `q8` is the shrinker's short package of androidx.sqlite: `a_2` is SQLiteConnection,
// `c_2` SQLiteStatement.
package q8

typealias a_2 = androidx.sqlite.SQLiteConnection
typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
typealias c_2 = androidx.sqlite.SQLiteStatement
