// Kinds 1 and 2 read internals of the served libraries (DataStore's read states, Constraints' packed value).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adhan3

import ir.obronix.android.core.datastore.model.widget.DataStoreWidgetsConfig
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.core.Final as b0_2
import androidx.datastore.core.Data as c_2
import androidx.datastore.core.State as i0_2
import androidx.datastore.core.ReadException as j0_2
import androidx.datastore.core.UnInitialized as z_2
import state.CollectionsState
import state.IntValueState

/**
 * Wraps a downstream collector and, for each incoming value, emits a part of it chosen by case, so
 * one class serves several flow transformations.
 */
class DataStoreStateMapper(
    val collector: FlowCollector<Any?>,
    val case: Int,
) : FlowCollector<Any?> {

    /**
     * Each branch casts value without checking, so a value of the wrong type throws
     * ClassCastException instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (case) {
            0 -> collector.emit((value as DataStoreWidgetsConfig).dailyWidgets)
            1 -> {
                // Unwraps the stored data; a final state rethrows its failure
                val state = value as i0_2<*>
                if (state is b0_2) {
                    throw state.finalException
                }
                // Only Data reaches the emit. A read failure is rethrown, an uninitialized store
                // raises IllegalStateException, and any other state throws
                // NoWhenBranchMatchedException.
                if (state !is c_2<*>) {
                    if (state is j0_2<*>) throw state.readException
                    if (state is z_2 || state is j0_2<*>) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw NoWhenBranchMatchedException()
                }
                collector.emit(state.value)
            }
            2 -> {
                val constraints = value as r3.a_2
                val packed = constraints.value
                val focus = (3L and packed).toInt()
                // The low two bits pick a layout, and bitOffset moves the field boundaries: focus
                // 0, 1, 2 and 3 give offsets 0, 2, 3 and 5.
                val bitOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
                // Constraints with a zero maximum width or height give no size
                val size = if (((((packed shr 33).toInt() and ((1 shl (bitOffset + 13)) - 1)) - 1 == 0) or
                        ((((1 shl (18 - bitOffset)) - 1) and (packed shr (bitOffset + 46)).toInt()) - 1 == 0))) {
                    null
                } else {
                    val undefined = coil.size.Dimension.Undefined
                    // An unbounded axis becomes Dimension.Undefined, and a bounded axis becomes
                    // its maximum in pixels.
                    val width = if (constraints.hasBoundedWidth) coil.size.Dimension.Pixels(constraints.maxWidth) else undefined
                    val height = if (constraints.hasBoundedHeight) coil.size.Dimension.Pixels(constraints.maxHeight) else undefined
                    coil.size.Size(width, height)
                }
                // A null size emits nothing, so this case filters values as well as mapping them.
                if (size != null) {
                    collector.emit(size)
                }
            }
            // Cases 3 to 5 each forward one collection from CollectionsState. Any other case,
            // negative ones included, reads IntValueState.value.
            3 -> collector.emit((value as CollectionsState).sortedSet)
            4 -> collector.emit((value as CollectionsState).linkedMap)
            5 -> collector.emit((value as CollectionsState).entry)
            else -> collector.emit((value as IntValueState).value)
        }
    }
}
