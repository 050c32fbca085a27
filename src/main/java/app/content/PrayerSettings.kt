package app.content

/**
 * A theme of the app as the settings keep it: its id, name, price and store data, and its light
 * and dark colours.
 */
data class PrayerSettings(
    val themeId: Int,
    val name: String,
    val price: Int,
    val productId: String,
    val discount: Int,
    val sponsoredPrice: Int,
    val sponsoredProductId: String,
    val thumbnail: String,
    val screenshots: List<String>,
    val label: String?,
    val lightColors: ThemeType,
    val darkColors: ThemeType
)
