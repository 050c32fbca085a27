package app.content

/**
 * An entry of the most-used lists (the list tab's cards and their sub-lists): [targetId] is the
 * book chapter it opens, if any, and [parentId] the list it sits in (null at the top level);
 * [isAvailable] says whether what it opens is in the content database.
 */
data class MostUsedItem(
    val id: Int,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val imageUrl: String?,
    val targetId: Long?,
    val parentId: Long?,
    val isAvailable: Boolean,
)
