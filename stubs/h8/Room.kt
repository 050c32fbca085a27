// Adapter: `h8` is the shrinker's short package of androidx.room: `e0_2` is RoomOpenDelegate,
// `d0_2` its ValidationResult and `z_2` RoomDatabase.
package h8

typealias e0_2 = androidx.room.RoomOpenDelegate
typealias d0_2 = androidx.room.RoomOpenDelegate.ValidationResult
typealias z_2 = androidx.room.RoomDatabase
