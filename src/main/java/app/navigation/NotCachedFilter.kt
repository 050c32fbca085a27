/*
 * Answers whether the string passed in is absent from the store's keys, and the answer is the same
 * for every mode value.
 */
package app.navigation

import app.cache.CacheStore

class NotCachedFilter(
    val store: CacheStore,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val key = p1 as String
        return when (mode) {
            0 -> !store.keys().contains(key)
            else -> !store.keys().contains(key)
        }
    }
}
