/*
 * Bundles the refresh, prepend and append states with the per-source states and optional mediator
 * states.
 */
package app.book

data class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates?
)
