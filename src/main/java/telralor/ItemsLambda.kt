/*
 * Acts as one of two callbacks, chosen by mode. A nonzero mode fills a lazy list scope with one
 * entry per item. Mode zero treats its argument as an index and writes that item into the list
 * state's intValue.
 */
package telralor

import androidx.compose.foundation.lazy.LazyListScope
import composable.lambdas.LazyItemsContent
import app.data.lists.ListItemAccessor

class ItemsLambda(private val items: List<Int>, private val listState: f1.g1_2, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (this.mode != 0) {
            val lazyRow = p1 as LazyListScope
            val itemCount = this.items.size
            val listItemAccessor = ListItemAccessor(6, this.items)
            val lazyItemsContent = LazyItemsContent(this.items, this.listState, 1)
            f0.c_2.e(lazyRow, itemCount, null, listItemAccessor, n1.e_2(2039820996, lazyItemsContent, true))
        } else {
            // An argument that is not an Int, or an index outside items, throws here.
            val value = this.items[p1 as Int]
            this.listState.intValue = value
        }
    }
}
