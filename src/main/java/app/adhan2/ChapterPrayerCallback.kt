package app.adhan2

import app.content.Prayer as PrayerItem
import app.content.QuickAccess

class ChapterPrayerCallback(
    val kind: Int,
    // The chapter opener that the graph hands the home (its Navigator kind 2), a one-argument
    // callback (the tree's app.navigation3.NavigationCallback holds the no-argument shape).
    val callback: (Any?) -> Unit,
) : (Any) -> Unit {

    /**
     * Both kinds pass only the chapterId to the callback; item must be a QuickAccess for kind 0
     * and a PrayerItem otherwise, or the cast throws.
     */
    override fun invoke(item: Any) {
        when (kind) {
            0 -> {
                val chapter = item as QuickAccess
                val integer = chapter.chapterId
                callback.invoke(integer)
            }
            else -> {
                val prayer = item as PrayerItem
                val integer = prayer.chapterId
                callback.invoke(integer)
            }
        }
    }
}
