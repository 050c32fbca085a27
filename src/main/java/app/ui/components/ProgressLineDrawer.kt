/*
 * mode 0 treats the scope as a layer scope: it passes colorOrAlphaState's float to b and
 * strokeWidthState's Dp, scaled by density, to q. Any other mode treats the scope as a draw scope
 * and calls d_2.g once with a stroke style, then possibly again with g_2.b.
 */
package app.ui.components

import android.support.v4.media.d_2
import b2.o0_2
import b2.u_2
import d2.e_2
import d2.g_2
import d2.h_2
import f1.y2_2
import r3.f_2
import y0.p3_2

class ProgressLineDrawer(
    val colorOrAlphaState: y2_2<*>,
    val strokeWidthState: y2_2<*>,
    val mode: Int
) : (Any) -> Unit {
    override fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                val layerScope = scope as o0_2
                layerScope.b((colorOrAlphaState.value as Number).toFloat())
                val elevation = (strokeWidthState.value as f_2).a
                // The Dp value is scaled by density, so 4 dp at density 2.5 becomes 10.
                layerScope.q(layerScope.o.density * elevation)
            }
            else -> {
                val drawScope = scope as e_2
                val strokeWidth = drawScope.P(p3_2.f)
                val colorOrAlpha = (colorOrAlphaState.value as u_2).a
                val radius = drawScope.P(p3_2.d)
                // Both d_2.g calls subtract half the stroke width from their radius argument, so a
                // 20 px radius with a 4 px stroke is passed as 18.
                val halfStroke = strokeWidth / 2
                d_2.g(
                    drawScope,
                    colorOrAlpha,
                    radius - halfStroke,
                    0L,
                    h_2(strokeWidth, 0.0f, 0, 0, 30),
                    108
                )
                // The second call runs only when f_2.a(value, 0) returns a positive number for the
                // state's Dp.
                if (f_2.a((strokeWidthState.value as f_2).a, 0) > 0) {
                    d_2.g(
                        drawScope,
                        (colorOrAlphaState.value as u_2).a,
                        drawScope.P((strokeWidthState.value as f_2).a) - halfStroke,
                        0L,
                        g_2.b,
                        108
                    )
                }
            }
        }
    }
}
