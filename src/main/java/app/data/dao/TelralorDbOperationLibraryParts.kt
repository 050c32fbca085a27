/*
 * Acts as a one-argument function whose behaviour the operation number chooses. Operation 6
 * derives a radius from the receiver's packed size, builds an image from the receiver and that
 * radius, and passes a value made from them and telralorId to the receiver's a call, returning
 * that call's result. Operation 7 passes a value holding telralorId to the receiver's b call and
 * returns Unit. Any other number returns Unit.
 */
package app.data.dao

/**
 * The kinds cut out of TelralorDbOperation (built: the telralor and most-used list queries and the
 * colour circle): the cursor handle's drawing and semantics, compose-foundation's own lambdas (its
 * internal createHandleImage and SelectionHandleInfoKey) on short names that stand nowhere (y1.c_2,
 * w1.c_2, h0.a1_2, b2.m_2, c3.x_2, x0.*, m0.m0_2). Nothing constructs them.
 */
internal class TelralorDbOperationLibraryParts(
    private val telralorId: Long,
    private val operation: Int
) : Function1<Any, Any?> {
    override fun invoke(receiver: Any): Any? {
        return when (operation) {
            6 -> {
                val drawScope = receiver as y1.c_2
                // Radius is half the width, read from the high 32 bits of the packed size
                val size = drawScope.a.e()
                // The size packs two 32-bit float bit patterns into one Long. Shifting right by 32
                // keeps the width. For example, a width of 100f gives a radius of 50f.
                val width = size shr 32
                // After the shift, toInt keeps the low 32 bits, which were the size's high bits;
                // fromBits reads those bits as a float instead of converting the integer's value.
                val radius = Float.fromBits(width.toInt()) / 2.0f
                val image = w1.c_2.g(drawScope, radius)

                // telralorId here is passed on as a plain value in the drawing call, not used as a
                // row id.
                drawScope.a(h0.a1_2(radius, image, b2.m_2(telralorId, 5), 1))
            }
            7 -> { // 7 = cursor handle semantics
                val builder = receiver as c3.x_2
                builder.b(
                    x0.a0_2.c,
                    x0.z_2(
                        m0.m0_2.Cursor,
                        telralorId,
                        x0.y_2.Middle,
                        true
                    )
                )
                // Returns Unit no matter what the b call returns.
                Unit
            }
            else -> Unit
        }
    }
}
