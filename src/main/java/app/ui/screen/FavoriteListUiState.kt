/*
 * Holds the item list that variant 0 of ScreenContentLambda3 casts back and feeds into its list
 * content.
 */
package app.ui.screen

data class FavoriteListUiState(
    val favoriteBookItems: List<Any?>,
)
