/*
 * Room table of theme collections with prices, sponsored prices, product ids, a discount, an order
 * and themeIds held in one string.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = Table.THEME_COLLECTION
)
data class ThemeCollectionEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    val price: Int,
    val sponsoredPrice: Int,
    val productId: String,
    val sponsoredProductId: String,
    val thumbnail: String,
    val discount: Int,
    val order: Float,
    val themeIds: String,
)
