/*
 * Describes a theme with its price, discount, sponsored price and product ids, thumbnail and
 * screenshots, an optional label, and light and dark primary palettes.
 */
package app.content

data class ThemeStoreItem(
    val id: Int,
    val name: String,
    val price: Int,
    val productId: String,
    val discount: Int,
    val sponsoredPrice: Int,
    val sponsoredProductId: String,
    val thumbnail:String,
    val screenshots:List<String>,
    val label: String? = null,
    val lightColors: PrimaryColor,
    val darkColors: PrimaryColor)
