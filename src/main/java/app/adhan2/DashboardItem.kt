package app.adhan2

/**
 * order is stored as given; nothing here checks it for duplicates or negative values.
 */
data class DashboardItem(
    val key: String,
    val title: String,
    val destination: String,
    val iconUrl: String? = null,
    val order: Int,
    val bgColor: String? = null,
    val iconRes: Int? = null
) {
    /**
     * Returns a copy of this item with its [destination] replaced.
     */
    fun withDestination(destination: String) = DashboardItem(
        key,
        title,
        destination,
        iconUrl,
        order,
        bgColor,
        iconRes
    )
}
