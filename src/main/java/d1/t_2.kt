/*
 * Dispatches one callback over two untyped captures by kind, casting them only when it is called.
 * Kinds other than 2 and 3 throw, and kind 3 returns Unit after its write.
 */
package d1

import androidx.compose.runtime.MutableIntState
import app.content.Telralor

/**
 * A one-argument callback by [kind]: 2, a lazy list's key by index (LazyDsl's items(key = ...):
 * [first] the item's key lambda on the item of [second], the list, at the index; the tracker's
 * plans, app.navigation.NavHostContent kind 3); 3, a plan's day report's page picker (ItemLambda kind 1): the
 * picked page takes the reading through it, counted from the plan's first page ([second], the
 * pages read state).
 */
class t_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            2 -> {
                // The index is used as given, so an index past the list's end throws.
                @Suppress("UNCHECKED_CAST")
                return (first as (Any?) -> Any?)((second as List<*>)[value as Int])
            }
            // Pages are counted from 1. With startPage 40, picking page 40 stores 1 and page 45
            // stores 6; a page before the start stores zero or less.
            3 -> (second as MutableIntState).intValue = (value as Int) - (first as Telralor).startPage + 1
            else -> error("d1.t_2 kind $kind")
        }
        return Unit
    }
}
