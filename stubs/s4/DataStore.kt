// Adapter: `s4.y_2` is the shrinker's short name of androidx.datastore's DataStore (read through
// casts that give no type argument); its members are named in place.
package s4

typealias y_2 = androidx.datastore.core.DataStore<Any?>
