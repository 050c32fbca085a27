/*
 * Pairs a prayer's name with a chapter id.
 */
package app.content

data class Prayer(
    val chapterId: Int,
    val name: String
)
