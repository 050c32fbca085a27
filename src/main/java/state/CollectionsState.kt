package state

/**
 * A state holding three collections, each handed on by its own kind of app.adhan3.DataStoreStateMapper
 * (3: [sortedSet], 4: [linkedMap], 5: [entry]).
 */
class CollectionsState(
    val sortedSet: java.util.SortedSet<Any?>,
    val linkedMap: LinkedHashMap<Any?, Any?>,
    val entry: Map.Entry<Any?, Any?>,
)

/** A state holding one int, handed on by app.adhan3.DataStoreStateMapper's last kind. */
class IntValueState(val value: Int)
