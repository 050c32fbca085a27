/*
 * A sealed pair of currencies, so a when over them needs no else branch.
 */
package app.ui.themedetail

/** The currency a theme's price is in, which picks the purchase button's currency icon. */
sealed interface ItemPriceType {
    data object Dollar : ItemPriceType
    data object Toman : ItemPriceType
}
