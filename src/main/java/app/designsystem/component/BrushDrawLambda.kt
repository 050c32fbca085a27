package app.designsystem.component

import b2.s0_2
import fk.z_2
import h8.b0_2

/** Brush draw lambdas: kind 0 sets up the cached drawing, other kinds draw [brush] over the full size. */
class BrushDrawLambda(
    @JvmField val brush: b2.h_2,
    @JvmField val kind: Int
) : uk.c_2<Any?, Any?> {
    /**
     * Kind 0 wraps a kind 1 lambda over the same brush; kind 1 fills a rectangle from the origin
     * to the scope size with it.
     */
    override fun invoke(p: Any?): Any? =
        when (kind) {
            0 -> {
                val drawContent = p as y1.c_2
                val drawBehind = BrushDrawLambda(brush, 1)
                drawContent.a(s0_2(19, drawBehind))
            }

            else -> {
                val drawScope = p as d2.e_2
                drawScope.S().j0().g(b0_2.f(0L, drawScope.e()), brush)
                z_2.a
            }
        }
}
