/*
 * List row with a title plus nullable subtitle, icon, image, chapter and parent ids.
 */
package app.content

data class MostUsedListItem(
    val id: Int,
    val title: String,
    val subtitle: String?,
    val icon: String?,
    val image: String?,
    val chapterId: Long?,
    val parentId: Long?,
    val isQuran: Boolean?
)
