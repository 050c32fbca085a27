/*
 * Supplies a lazy list's per-item content as a function object whose body is chosen by kind. Only
 * kind 1 is handled; any other kind throws as soon as an item is composed. For kind 1 the items
 * are Ints and the shared MutableIntState holds the chosen value.
 */
package composable.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.designsystem.component.composeIn
import telralor.ItemsLambda

/**
 * A lazy row's item content over [items]; [kind] 1 is the telralor's value picker (TabsContent):
 * the item's value, marked while it is the chosen one in [state], and a click chooses it
 * (ItemsLambda's mode 0).
 */
class LazyItemsContent(val items: List<*>, val state: Any?, val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = when (kind) {
        1 -> composeIn(composer) {
            val chosen = state as MutableIntState
            val value = items[index] as Int
            // Marking compares values, not indices. With items [5, 10, 5] and a chosen value of 5,
            // both 5s show bold in the primary colour.
            Text(
                value.toString(),
                Modifier.clickable { ItemsLambda(items as List<Int>, chosen, 0).invoke(index) }.padding(12.dp),
                color = if (value == chosen.intValue) MaterialTheme.colorScheme.primary else Color.Unspecified,
                fontWeight = if (value == chosen.intValue) FontWeight.Bold else null,
            )
        }
        else -> error("LazyItemsContent kind $kind")
    }
}
