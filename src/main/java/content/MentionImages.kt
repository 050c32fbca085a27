/*
 * Maps a weekday index to its light and dark pictures. The list is fixed at seven entries, so
 * index 0 is Saturday and 6 is Friday, and a get outside 0..6 throws.
 */
package content

import ir.obronix.android.R

/**
 * The mention pictures by the day of the week, Saturday first (the index the mention counter's
 * route carries); the night picture is the dark theme's.
 */
object MentionImages {
    @JvmField
    val images: List<MentionImage> = listOf(
        MentionImage(R.drawable.ic_saturday_mention_night, R.drawable.ic_saturday_mention),
        MentionImage(R.drawable.ic_sunday_mention_night, R.drawable.ic_sunday_mention),
        MentionImage(R.drawable.ic_monday_mention_night, R.drawable.ic_monday_mention),
        MentionImage(R.drawable.ic_tuesday_mention_night, R.drawable.ic_tuesday_mention),
        MentionImage(R.drawable.ic_wednesday_mention_night, R.drawable.ic_wednesday_mention),
        MentionImage(R.drawable.ic_thursday_mention_night, R.drawable.ic_thursday_mention),
        MentionImage(R.drawable.ic_friday_mention_night, R.drawable.ic_friday_mention),
    )
}
