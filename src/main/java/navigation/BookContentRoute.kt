/*
 * Defines the book content route as a single object: getSubtitle returns the placeholder pattern,
 * and buildRoute fills it for one concrete navigation. The short buildRoute overload renames the
 * deep-link parameters and forwards to the long one, so both produce strings of one shape.
 */
package navigation

import app.config.TitledItem
import app.platform.buildShareUrl

/**
 * The book content screen's route. Its pattern is the one the graph's content deep link reads:
 * the path segments are required, the query values optional.
 */
object BookContentRoute : TitledItem {
    override fun getSubtitle(): String =
        "book/content/{chapterId}/{start-playing}/{is-juz}?content-index={content-index}&telralor-id={telralor-id}&telralor-type={telralor-type}&telralor-from-value={telralor-from-value}&telralor-to-value={telralor-to-value}&is-hizb={is-hizb}"

    override fun getTitle(): String = buildShareUrl()

    /**
     * Fills the pattern; a null content index or telralor type leaves that query value out, so
     * the destination takes the argument's default.
     */
    fun buildRoute(
        chapterId: Int,
        startPlaying: Boolean = false,
        isJuz: Boolean = false,
        isHizb: Boolean = false,
        contentIndex: Int? = null,
        telralorId: Long = 0L,
        telralorType: String? = null,
        telralorFromValue: Int = 0,
        telralorToValue: Int = 0,
    ): String = buildString {
        // The path part and the ? are always written, because telralor-id and the keys after it
        // always follow.
        append("book/content/$chapterId/$startPlaying/$isJuz?")
        // Example: buildRoute(3) gives
        // book/content/3/false/false?telralor-id=0&telralor-from-value=0&telralor-to-value=0&is-hizb=false.
        if (contentIndex != null) append("content-index=$contentIndex&")
        append("telralor-id=$telralorId&")
        if (telralorType != null) append("telralor-type=$telralorType&")
        // is-hizb goes into the query, not the path, and it is always written with its value.
        append("telralor-from-value=$telralorFromValue&telralor-to-value=$telralorToValue&is-hizb=$isHizb")
    }

    /**
     * The route under the parameter names of the app's deep links (MainActivity): [alreadyViewed]
     * is the start-playing flag, [isSorey] the juz flag and [overridePageSorey] the content index.
     */
    fun buildRoute(chapterId: Int, alreadyViewed: Boolean, isSorey: Boolean, overridePageSorey: Int? = null): String =
        buildRoute(chapterId, startPlaying = alreadyViewed, isJuz = isSorey, contentIndex = overridePageSorey)
}
