/*
 * Configures navigation argument builders by kind: it casts its argument to NavArgumentBuilder,
 * sets the type, nullability or default value on it, and returns Unit as the lambda's result.
 */
package ng

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The graph's argument builders of the book chapters' routes (NavHostContent's graph kind hands
 * them to navArgument), by [kind]: 11 the chapters' bookId, 12 the search's chapterId (nullable),
 * 13 the chapters' chapterId (nullable), 14 the Quran tab's quranType ("surah" by default).
 */
class a_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val builder = value as NavArgumentBuilder
        // A kind outside 11 to 14 throws IllegalStateException; an argument that is not a builder
        // fails the cast first, with ClassCastException.
        when (kind) {
            11 -> builder.type = NavType.StringType
            12, 13 -> { builder.type = NavType.StringType; builder.nullable = true }
            14 -> { builder.type = NavType.StringType; builder.defaultValue = "surah" }
            else -> error("ng.a_2 kind $kind")
        }
        return Unit
    }
}
