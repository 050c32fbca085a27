/*
 * Holds a title, confirm label, string-array resource id and optional bullets.
 */
package app.adhan2

data class DisableAdhanDialogConfig(
    val title: String,
    val descriptionArrayRes: Int,
    val confirmLabel: String,
    val bullets: List<String>?
)
