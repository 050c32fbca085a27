package navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation4.ChapterRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookContentRouteTest {
    private fun destination(pattern: String, vararg args: androidx.navigation.NamedNavArgument) =
        NavDestination("composable").apply {
            route = pattern
            args.forEach { addArgument(it.name, it.argument) }
        }

    @Test
    fun contentRouteResolvesBackToItsArguments() {
        // The arguments as the graph's content destination declares them.
        val content = destination(
            BookContentRoute.subtitle,
            navArgument("chapterId") { type = NavType.IntType },
            navArgument("start-playing") { type = NavType.BoolType },
            navArgument("is-juz") { type = NavType.BoolType },
            navArgument("content-index") { type = NavType.IntType; defaultValue = -1 },
            navArgument("telralor-id") { type = NavType.LongType; defaultValue = 0L },
            navArgument("telralor-type") { type = NavType.StringType; nullable = true },
            navArgument("telralor-from-value") { type = NavType.IntType; defaultValue = 0 },
            navArgument("telralor-to-value") { type = NavType.IntType; defaultValue = 0 },
            navArgument("is-hizb") { type = NavType.BoolType; defaultValue = false },
        )
        val route = BookContentRoute.buildRoute(
            chapterId = 12, startPlaying = true, isJuz = false, isHizb = true, contentIndex = 4,
            telralorId = 99L, telralorType = "PAGE", telralorFromValue = 3, telralorToValue = 8,
        )
        val args = content.matchRoute(route)!!.matchingArgs!!
        assertEquals(12, args.getInt("chapterId"))
        assertEquals(true, args.getBoolean("start-playing"))
        assertEquals(false, args.getBoolean("is-juz"))
        assertEquals(4, args.getInt("content-index"))
        assertEquals(99L, args.getLong("telralor-id"))
        assertEquals("PAGE", args.getString("telralor-type"))
        assertEquals(3, args.getInt("telralor-from-value"))
        assertEquals(8, args.getInt("telralor-to-value"))
        assertEquals(true, args.getBoolean("is-hizb"))
        // Left out, the content index and telralor type are not in the match: the destination's
        // defaults fill them in.
        val plain = content.matchRoute(BookContentRoute.buildRoute(chapterId = 5, isJuz = true))!!.matchingArgs!!
        assertFalse(plain.containsKey("content-index"))
        assertNull(plain.getString("telralor-type"))
        assertEquals(true, plain.getBoolean("is-juz"))
    }

    @Test
    fun chaptersPathLeavesOutAMissingChapter() {
        val chapters = destination(
            ChapterRoute.BOOK_CHAPTERS.subtitle,
            navArgument("bookId") { type = NavType.IntType },
            navArgument("chapterId") { type = NavType.IntType; defaultValue = -1 },
        )
        val args = chapters.matchRoute(ChapterRoute.BOOK_CHAPTERS.chaptersPath(12, 5))!!.matchingArgs!!
        assertEquals(12, args.getInt("bookId"))
        assertEquals(5, args.getInt("chapterId"))
        assertFalse(chapters.matchRoute(ChapterRoute.BOOK_CHAPTERS.chaptersPath(12, null))!!.matchingArgs!!.containsKey("chapterId"))
    }
}
