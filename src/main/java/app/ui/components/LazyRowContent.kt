/*
 * Given a lazy item scope, builds one DotIndicatorItem for this index and hands it with the index
 * to f0.c_2.d.
 */
package app.ui.components

class LazyRowContent(
    @JvmField val index: Int,
    @JvmField val count: Int,
    @JvmField val color: Long,
    @JvmField val backgroundColor: Long,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val lazyItemScope = p1 as f0.j_2
        // DotIndicatorItem takes count before index, the reverse of this class's constructor
        // order.
        val content = DotIndicatorItem(count, index, color, backgroundColor)
        f0.c_2.d(lazyItemScope, index, n1.e_2(108182612, content, true))
        return Unit
    }
}
