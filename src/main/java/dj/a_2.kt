/*
 * For kinds 2 and 3, reads the item at the index and returns null as its content type. Any other
 * kind throws.
 */
package dj

/**
 * The content-type lambdas of the app's lazy lists (LazyDsl's items and itemsIndexed with the
 * default contentType, inlined: the item at the index is read and its type is null), by [kind]: 2,
 * the tracker's plans (app.navigation.NavHostContent kind 3); 3, a plan's days (kind 4).
 */
class a_2(private val kind: Int, private val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = when (kind) {
        2, 3 -> {
            // This read throws for an index outside items.
            items[index as Int]
            null
        }
        else -> error("dj.a_2 kind $kind")
    }
}
