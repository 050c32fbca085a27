/*
 * Dispatches on caseIndex, and only 2 does any work: it reads the tile's key, background color and
 * order into one event, then calls the captured callback. Every other index throws
 * IllegalStateException.
 */
package app.adhan2

import registry.Analytics

/**
 * The part of MultiActionLambda.kt that is built: its kind 2, a home dashboard tile's click (the
 * tile tracked, then its action). MultiActionLambda.kt, out of the build, holds the whole class: its
 * other kinds wait on short names; when it comes in, this file goes.
 */
class MultiActionLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val caseIndex: Int,
) : Function0<Any?> {
    /**
     * The three captured values are untyped and each kind casts them to its own types, so a kind
     * paired with the wrong captures fails with ClassCastException.
     */
    override fun invoke(): Any? = when (caseIndex) {
        2 -> {
            val analytics = primary as Analytics
            val action = secondary as DashboardItem
            val onAction = tertiary as Function0<*>

            val key = action.key
            // A null color is tracked as an empty string, so the event map never holds null for
            // it.
            val color = action.bgColor ?: ""
            val order = action.order
            analytics.track(
                "home_tile_click",
                mapOf(
                    "key" to key,
                    "color" to color,
                    "order" to order
                )
            )
            // The click is tracked before the action runs.
            onAction.invoke()
            // The click always yields Unit, whatever the action's own result was.
            Unit
        }
        else -> throw IllegalStateException("MultiActionLambda kind $caseIndex stands in MultiActionLambda.kt, out of the build")
    }
}
