/*
 * Derives Android accessibility collection metadata from Compose semantics nodes.
 * applyCollectionInfo gives a container either explicit counts or a count of its marked children.
 * applyCollectionItemInfo gives each marked child an index among its siblings. Both ask
 * isLinearLayout, which compares packed float pairs of neighbouring nodes, whether those children
 * form one row or one column.
 */
package app.accessibility

import android.net.Uri
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsNode
import app.content.QuranJuz
import kotlin.math.abs
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

@JvmField
var nodeCache: b2.g_2? = null

@JvmField
var pointCache: b2.b_2? = null

@JvmField
var sizeCache: d2.b_2? = null

/**
 * Fewer than two nodes give true. Otherwise, for each pair of neighbours, the absolute differences
 * between the high and low 32-bit floats of g().b() are repacked and folded with a2.b_2.g. The low
 * float of the result is then compared with the high one.
 */
fun isLinearLayout(row: ArrayList<SemanticsNode>): Boolean {
    if (row.size >= 2) {
        val differences: List<a2.b_2> = if (row.size <= 1) {
            emptyList()
        } else {
            val result = ArrayList<a2.b_2>()
            var previous = row[0]
            for (index in 1..row.lastIndex) {
                val current = row[index]
                val first = abs(
                    Float.fromBits((previous.g().b() shr 32).toInt()) -
                        Float.fromBits((current.g().b() shr 32).toInt())
                )
                val second = abs(
                    Float.fromBits((previous.g().b() and 0xffffffffL).toInt()) -
                        Float.fromBits((current.g().b() and 0xffffffffL).toInt())
                )
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                result.add(a2.b_2(packed))
                previous = current
            }
            result
        }

        val total: Long = if (differences.size == 1) {
            differences.first().a
        } else {
            if (differences.isEmpty()) {
                t3.a_2.c("Empty collection can't be reduced.")
            }
            var sum = differences.first()
            for (index in 1..differences.lastIndex) {
                sum = a2.b_2(a2.b_2.g(sum.a, differences[index].a))
            }
            sum.a
        }

        // True only when the summed distance in the first component exceeds the second
        val first = Float.fromBits((total shr 32).toInt())
        // Example: a lone difference of 30 high and 5 low gives 5 < 30, so true; the swapped
        // values give false, and a NaN in either float also gives false.
        if (!(Float.fromBits((total and 0xffffffffL).toInt()) < first)) {
            return false
        }
    }
    return true
}

/**
 * Assigning b after construction replaces whatever the constructor set there.
 */
fun Uri.wrapUri(): u5.a_2 {
    val holder = u5.a_2(19, false)
    holder.b = this
    return holder
}

/**
 * An explicit c3.c_2 under c3.s_2.f sets the counts and ends the call; children are counted only
 * without it.
 */
fun applyCollectionInfo(node: SemanticsNode, info: l4.e_2) {
    val unwrapped = info.a
    val collectionInfo = node.k().a.g(c3.s_2.f) as c3.c_2?
    if (collectionInfo != null) {
        unwrapped.setCollectionInfo(
            AccessibilityNodeInfo.CollectionInfo.obtain(
                collectionInfo.a,
                collectionInfo.b,
                false,
                0,
            ),
        )
        return
    }

    val rows = ArrayList<SemanticsNode>()
    // Only a node with a value under c3.s_2.e is scanned, counting children marked with c3.s_2.I;
    // when none qualify, no collection info is set.
    if (node.k().a.g(c3.s_2.e) != null) {
        SemanticsNode.j(node, false, 4).forEach { child ->
            if (child.k().a.c(c3.s_2.I)) {
                rows.add(child)
            }
        }
    }

    // Example: three marked children reported linear give one row of three columns, otherwise
    // three rows of one column.
    if (rows.isNotEmpty()) {
        val isLinear = isLinearLayout(rows)
        unwrapped.setCollectionInfo(
            AccessibilityNodeInfo.CollectionInfo.obtain(
                /* rowCount = */ if (isLinear) 1 else rows.size,
                /* columnCount = */ if (isLinear) rows.size else 1,
                /* hierarchical = */ false,
                /* selectionMode = */ 0,
            ),
        )
    }
}

fun applyCollectionItemInfo(node: SemanticsNode, info: l4.e_2) {
    // The node's own item info under this key is applied first, its selected flag read as below
    val itemInfo = node.k().a.g(c3.s_2.g) as CollectionItemInfo?
    if (itemInfo != null) {
        // This does not end the call: if the parent checks below pass, setCollectionItemInfo runs
        // again with computed indexes.
        info.a.setCollectionItemInfo(
            AccessibilityNodeInfo.CollectionItemInfo.obtain(
                itemInfo.rowIndex,
                itemInfo.rowSpan,
                itemInfo.columnIndex,
                itemInfo.columnSpan,
                false,
                (node.k().a.g(c3.s_2.I) ?: false) as Boolean,
            ),
        )
    }

    val parent = node.l() ?: return
    if (parent.k().a.g(c3.s_2.e) == null) {
        return
    }

    if ((parent.k().a.g(c3.s_2.f) as c3.c_2?)?.let { it.a < 0 || it.b < 0 } == true) {
        return
    }
    if (!node.k().a.c(c3.s_2.I)) {
        return
    }

    val horizontalNodes = ArrayList<SemanticsNode>()
    var horizontalIndex = 0
    SemanticsNode.j(parent, false, 4).forEach { child ->
        if (!child.k().a.c(c3.s_2.I)) return@forEach

        horizontalNodes.add(child)
        // Siblings with c.G() values 10, 20 and 30 place the node with 20 at index 1; siblings
        // with equal values share an index.
        if (child.c.G() < node.c.G()) {
            horizontalIndex++
        }
    }
    if (horizontalNodes.isEmpty()) {
        return
    }

    val isLinear = isLinearLayout(horizontalNodes)
    // With the argument order below, a linear set puts the item at row 0, column index, matching
    // the single row from applyCollectionInfo; otherwise the item goes at row index, column 0.
    val column = if (isLinear) 0 else horizontalIndex
    val row = if (isLinear) horizontalIndex else 0

    val heading = (node.k().a.g(c3.s_2.I) ?: false) as Boolean

    val collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
        /* rowIndex = */ column,
        /* rowSpan = */ 1,
        /* columnIndex = */ row,
        /* columnSpan = */ 1,
        /* heading = */ false,
        /* selected = */ heading,
    )
    info.a
        .setCollectionItemInfo(collectionItemInfo)
}

/**
 * Bits set in all but clear in seen name missing elements by index: all 0b111 with seen 0b101
 * leaves 0b010, naming element 1 with the singular message. When no bits are missing it still
 * throws, with an empty list.
 */
fun throwMissingFields(
    seen: Int,
    all: Int,
    descriptor: SerialDescriptor,
): Nothing {
    val missing = mutableListOf<String>()
    var bit = seen.inv() and all
    for (i in 0 until 32) {
        if (bit and 1 != 0) missing += descriptor.getElementName(i)
        bit = bit ushr 1
    }

    val serialName = descriptor.serialName
    val message = if (missing.size == 1) {
        "Field '${missing[0]}' is required for type with serial name '$serialName', but it was missing"
    } else {
        "Fields $missing are required for type with serial name '$serialName', but they were missing"
    }
    throw MissingFieldException(missing, message, null)
}

/**
 * True when either key that applyCollectionInfo checks is set.
 */
fun SemanticsNode.hasRangeInfo(): Boolean =
    k().a.g(c3.s_2.f) != null || k().a.g(c3.s_2.e) != null

/**
 * Returns the modifier unchanged for one; otherwise wraps it in a graphics layer using the value.
 */
fun u1.q_2.withAlpha(alpha: Float): u1.q_2 {
    // One (fully opaque) needs no layer; any other value, zero included, draws through one.
    if (alpha == 1f) return this
    return b2.q_2.q(this, 0f, 0f, 0f, alpha, 0L, null, 524031)
}
