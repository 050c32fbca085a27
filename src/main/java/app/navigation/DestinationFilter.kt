/*
 * Keeps a content destination only when the controller's stateById map has no key for its impl id,
 * returning the negated containsKey result whatever value kind holds.
 */
package app.navigation

import uk.Function1
import x7.ContentItem

class DestinationFilter(
    @JvmField val kind: Int,
    @JvmField val controller: NavigationController,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Boolean {
        val destination = value as ContentItem
        val containsKey =
            when (kind) {
                0 -> {
                    controller.stateById.containsKey(destination.impl.id)
                }
                else -> {
                    controller.stateById.containsKey(destination.impl.id)
                }
            }
        return !containsKey
    }
}
