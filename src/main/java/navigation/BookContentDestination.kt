package navigation

/** The book content screen's route, as its deep link "book/content/{chapterId}/{start-playing}/{is-juz}?...&is-hizb={is-hizb}" reads it. */
object BookContentDestination {
    fun createRoute(chapterId: Int, isJuz: Boolean, isHizb: Boolean): String =
        "book/content/$chapterId/false/$isJuz?is-hizb=$isHizb"
}
