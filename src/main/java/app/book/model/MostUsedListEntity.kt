/*
 * Room table of list entries with a title and optional subtitle, icon, image, uuid, parent_id and
 * chapter link.
 */
package app.book.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting the linked chapter keeps the entry but sets chapter_id to null; the column is indexed
 * for that lookup.
 */
@Entity(
    tableName = "most_used_list",
    foreignKeys = [ForeignKey(
        entity = BookChapterEntity::class,
        parentColumns = ["id"],
        childColumns = ["chapter_id"],
        onDelete = ForeignKey.SET_NULL
    )],
    indices = [Index(value = ["chapter_id"])]
)
data class MostUsedListEntity(
    @PrimaryKey
    val id: Int,
    val title: String,
    val subtitle: String?,
    val icon: String?,
    val image: String?,
    val uuid: String?,
    @ColumnInfo(name = "parent_id")
    val parentId: Int?,
    @ColumnInfo(name = "chapter_id")
    val chapterId: Int?
)
