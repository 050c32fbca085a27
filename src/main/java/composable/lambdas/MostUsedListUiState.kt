/*
 * Immutable snapshot of the items the most-used list renders.
 */
package composable.lambdas

import app.content.MostUsedItem

data class MostUsedListUiState(
    val mostUsedItems: List<MostUsedItem>
)
