/*
 * A theme with regular and sponsored prices and product ids, images, light and dark color strings,
 * an optional label, a discount and a sort order.
 */
package app.book.model

data class ThemeEntity(
    val id: Int,
    val name: String,
    val price: Int,
    val sponsoredPrice: Int,
    val productId: String,
    val sponsoredProductId: String,
    val thumbnail: String,
    val screenshots: String,
    val lightColors: String,
    val darkColors: String,
    val label: String?,
    val discount: Int,
    val order: Float
)
