/*
 * Static list builders that Java callers can use, backed by the Kotlin standard library.
 */
package app.download.status

/**
 * List helpers the Java sources call, handing on to the Kotlin standard library.
 */
object JsonUtils {
    /**
     * An empty array gives an empty list.
     */
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = kotlin.collections.listOf(*elements)

    @JvmStatic
    fun <T> listOfSingle(element: T): List<T> = kotlin.collections.listOf(element)
}
