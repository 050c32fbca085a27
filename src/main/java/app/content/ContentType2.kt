/*
 * Lists the two kinds of search data, VECTOR_DB and CACHE_BLOCKING.
 */
package app.content

/**
 * The kind of search data a search data version stands for.
 */
enum class ContentType2 {
    VECTOR_DB,
    CACHE_BLOCKING
}
