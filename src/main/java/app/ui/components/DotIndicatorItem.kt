/*
 * Emits one dot of an indicator row for a given index. The dot's width comes from the state that
 * v.e_2.a returns for a target of 8 when index equals selectedIndex, and 4 otherwise. Its colour
 * follows the same test. Every dot except the last is followed by a 2-wide spacer. When composer.O
 * does not allow the body to run, composer.R() is called instead and nothing is emitted.
 */
package app.ui.components

import f1.y2_2
import f1.*

class DotIndicatorItem(
    @JvmField val selectedIndex: Int,
    @JvmField val dotCount: Int,
    @JvmField val selectedColor: Long,
    @JvmField val unselectedColor: Long,
) : uk.g_2<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val index = p2 as Int
        val composer = p3 as f1.r_2
        var mask0 = p4 as Int
        // When bits 0x30 of the mask are clear, they are filled in from composer.d(index): 0x20 if
        // it returns true, 0x10 otherwise.
        if ((mask0 and 0x30) == 0) {
            mask0 = mask0 or if (composer.d(index)) {
                0x20
            } else {
                0x10
            }
        }
        // The low bit, together with whether bits 0x91 equal 0x90, is passed to composer.O to
        // decide whether the body runs.
        if (composer.O(mask0 and 0x1, (mask0 and 0x91) != 0x90)) {
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.ui.component.DotsIndicator.<anonymous>.<anonymous>.<anonymous> (CarouselPager.kt:172)")
            }
            // The returned state's value is cast to r3.f_2, and its value is passed as the outer
            // size argument, with 4.0f passed inside.
            val animatedWidth: y2_2<*> = v.e_2.a(
                if (selectedIndex == index) 8.0f else 4.0f, null, "", composer, 384, 10
            )
            val shape = l0.f_2.a
            val modifier = u1.n_2.a
            d0.r_2.a(
                androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.b_2.d(
                        x.n_2.d(
                            y1.g_2.b(modifier, shape),
                            if (selectedIndex == index) selectedColor else unselectedColor,
                            b2.q_2.b
                        ),
                        4.0f
                    ),
                    (animatedWidth.value as r3.f_2).value
                ),
                composer,
                0
            )
            // Each branch makes one composer.X call with its own key, followed by the single
            // p(false) below, so both paths make the same number of calls. With dotCount 3,
            // indices 0 and 1 get a spacer and index 2 does not.
            if (index != dotCount - 1) {
                composer.X(1643199928)
                d0.k.d(composer, d0.k.u(modifier, 2.0f, 0.0f, 2))
            } else {
                composer.X(1636848462)
            }
            composer.p(false)
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
        } else {
            composer.R()
        }
        return Unit
    }
}
