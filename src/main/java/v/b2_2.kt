/*
 * Configures a NavArgumentBuilder by kind, as the lambda given to navArgument. The builder arrives
 * untyped and is cast, and an unknown kind throws.
 */
package v

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The graph's argument builders of the book content and reader routes (NavHostContent's graph
 * kind hands them to navArgument), by [kind]: 10 the content's chapterId, 11 start-playing, 12
 * is-juz, 21 the reader's BOOK_CHAPTER_ID_ARG, 22 its content-index (-1: the first).
 */
class b2_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val builder = value as NavArgumentBuilder
        when (kind) {
            10, 21 -> builder.type = NavType.IntType
            11, 12 -> builder.type = NavType.BoolType
            // Only the content-index argument has a default, so a route that leaves it out reads
            // -1. The other four carry no default.
            22 -> { builder.type = NavType.IntType; builder.defaultValue = -1 }
            else -> error("v.b2_2 kind $kind")
        }
        return Unit
    }
}
