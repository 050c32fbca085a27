// Adapter: `m8` is the shrinker's short package of androidx.room.util: `m_2` is TableInfo, `l_2`
// its Index, `k` its ForeignKey and `j_2` its Column. The shrunk Column call puts primary-key
// position and origin first: `j_2(primaryKeyPosition, createdFrom, name, type, defaultValue, notNull)`.
package m8

import androidx.room.util.TableInfo

typealias m_2 = TableInfo
typealias l_2 = TableInfo.Index
typealias k = TableInfo.ForeignKey
typealias j_2 = TableInfo.Column

fun j_2(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String, defaultValue: String?, notNull: Boolean): TableInfo.Column =
    TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

/** `h_2` is FtsTableInfo. */
typealias h_2 = androidx.room.util.FtsTableInfo
