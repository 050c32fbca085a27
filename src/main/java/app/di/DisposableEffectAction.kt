/*
 * Effect body that applies bar styles to the activity through two observer specs and returns
 * ListWriter(1). One spec has zero bounds and the other spans rangeStart to rangeEnd; both answer
 * with the enabled flag.
 */
package app.di

import effects.ListWriter
import ir.obronix.android.MainActivity
import runtime.EffectScope
import systembars.BarStyleApplier
import systembars.ObserverSpec

internal class DisposableEffectAction(
    private val activity: MainActivity,
    private val rangeStart: Int,
    private val rangeEnd: Int,
    private val enabled: Boolean,
) : (EffectScope) -> Any {

    override fun invoke(
        scope: EffectScope,
    ): Any {

        BarStyleApplier.applyStyles(
            activity,
            ObserverSpec(0, 0, ResourceLogLambda(enabled, 0)),
            ObserverSpec(
                rangeStart,
                rangeEnd,
                ResourceLogLambda(enabled, 1)
            )
        )

        return ListWriter(1)
    }
}
