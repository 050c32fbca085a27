/*
 * Serves two roles chosen by constructor: with a g3.j_2 source, cachedOffset keeps one computed
 * offset under key lastIndex; accumulate instead casts source to a suspend function and adds its
 * results. Both roles write total.
 */
package app.layout

import app.util2.s_2

class OffsetAccumulator {
    @JvmField
    var total: Float = 0f

    @JvmField
    var lastIndex: Int

    @JvmField
    val source: Any

    constructor(lastIndex: Int, source: c_2) {
        this.lastIndex = lastIndex
        this.source = source
    }

    constructor(source: g3.j_2) {
        this.source = source
        lastIndex = -1
    }

    fun cachedOffset(i: Int, useEnd: Boolean, isKey: Boolean, isRelative: Boolean): Float {
        val layout = source as g3.j_2
        // Only a useEnd call can count as sitting at a line edge.
        val atLineEdge = if (useEnd) {
            val line = s_2.w(layout.f, i, useEnd)
            val lineStart = layout.f.getLineStart(line)
            val lineEnd = layout.f(line)
            i == lineStart || i == lineEnd
        } else { false }
        // Each offset owns four cache slots: primary or secondary, at a line edge or not
        val base = i * 4
        // Relative at an edge is 0, relative inside is 1, absolute at an edge is 2, and absolute
        // inside is 3, so i = 5, absolute at an edge, gives key 22.
        val variant = if (isRelative) { if (atLineEdge) { 0 } else { 1 } } else if (atLineEdge) { 2 } else { 3 }
        val key = base + variant
        if (lastIndex == key) return total
        val result = if (isRelative) layout.h(i, useEnd) else layout.i(i, useEnd)
        // Only isKey calls replace the single cached entry.
        if (isKey) {
            lastIndex = key
            total = result
        }
        return result
    }

    suspend fun accumulate(f: Float) {
        val consumed = (source as suspend (Float) -> Float).invoke(f)
        total += consumed
    }
}
