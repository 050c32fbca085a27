/*
 * Turns a no-argument source into a one-argument function that ignores its argument; kind 0 casts
 * to Boolean.
 */
package app.quran.queries

class ThunkAdapter(
    val kind: Int,
    val source: () -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return source() as Boolean
            }
            else -> {
                return source()
            }
        }
    }
}
