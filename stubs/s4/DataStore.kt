// Adapter: `s4.y_2` is the shrinker's short name of androidx.datastore's DataStore (read through
// casts that give no type argument); its members are named in place.
package s4

typealias y_2 = androidx.datastore.core.DataStore<Any?>

/** `i` is DataStore's updateData, handed a compiled transform (a suspend lambda class of the store's value). */
@Suppress("UNCHECKED_CAST")
suspend fun y_2.i(transform: Any): Any? = updateData(transform as suspend (Any?) -> Any?)
