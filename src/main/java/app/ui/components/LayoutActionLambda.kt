/*
 * Places action by amount in a direction chosen by mode: 0 moves it right, 1 moves it down with
 * relative placement, and any other mode moves it up.
 */
package app.ui.components

import s2.k1_2
import s2.l1_2

class LayoutActionLambda(
    val amount: Int,
    val mode: Int,
    val action: l1_2
) : (k1_2) -> Unit {
    override fun invoke(layout: k1_2) {
        when (mode) {
            0 -> with(layout) { action.place(amount, 0) }
            1 -> with(layout) { action.placeRelative(0, amount) }
            else -> with(layout) { action.place(0, -amount) }
        }
    }
}
