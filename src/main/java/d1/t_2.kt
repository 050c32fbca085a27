package d1

import androidx.compose.runtime.MutableIntState
import app.content.Telralor

/**
 * A one-argument callback by [kind]: 3, a plan's day report's page picker (ItemLambda kind 1): the
 * picked page takes the reading through it, counted from the plan's first page ([second], the
 * pages read state).
 */
class t_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> (second as MutableIntState).intValue = (value as Int) - (first as Telralor).startPage + 1
            else -> error("d1.t_2 kind $kind")
        }
        return Unit
    }
}
