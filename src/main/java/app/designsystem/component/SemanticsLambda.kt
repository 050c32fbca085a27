/*
 * Sets the given label on a semantics receiver through `u_2.b`. Every non-zero kind also passes 5
 * to `u_2.d`, and kind 1 runs the same steps as all the other non-zero kinds.
 */
package app.designsystem.component

import c3.u_2
import c3.x_2
import fk.z_2

/** Semantics lambdas for [label]; kinds other than 0 also set value 5. */
class SemanticsLambda(@JvmField val label: String, @JvmField val kind: Int) : uk.c_2<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        val kind = this.kind
        val semantics = p as x_2

        when (kind) {
            0 -> u_2.b(semantics, label)
            1 -> {
                u_2.b(semantics, label)
                u_2.d(semantics, 5)
            }
            else -> {
                u_2.b(semantics, label)
                u_2.d(semantics, 5)
            }
        }
        return z_2.a
    }
}
