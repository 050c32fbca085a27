/*
 * Gives a node of a doubly linked list whose prev and next links are read and written atomically
 * through field updaters; a next link holding LinkedSentinel.sentinel reads as null. remove
 * unlinks a node by joining its nearest live predecessor to its nearest live successor, retrying
 * while those neighbours are themselves removed.
 */
package util.concurrent

import app.rendering.MiscUtils
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class LinkedNode(prev: ListHead) {

    companion object {
        val prevUpdater = AtomicReferenceFieldUpdater
            .newUpdater(LinkedNode::class.java, Any::class.java, "_prev\$volatile")
        val nextUpdater = AtomicReferenceFieldUpdater
            .newUpdater(LinkedNode::class.java, Any::class.java, "_next\$volatile")
    }

    @Volatile
    private var `_next$volatile`: Any? = null
    @Volatile
    private var `_prev$volatile`: Any? = prev

    fun clearPrev() {
        prevUpdater.set(this, null)
    }

    abstract fun isRemoved(): Boolean

    fun getNext(): LinkedNode? {
        return nextUpdater.get(this).let { if (it === LinkedSentinel.sentinel) null else it as LinkedNode? }
    }

    fun remove() {
        // A node with no successor is left in place.
        if (getNext() == null) return
        while (true) {
            var pred = prevUpdater.get(this) as LinkedNode?
            while (pred != null && pred.isRemoved())
                pred = prevUpdater.get(pred) as LinkedNode?
            var next = getNext()!!
            // Stops at a removed node that has no successor rather than running off the end.
            while (next.isRemoved()) next = next.getNext() ?: break
            // Point the successor back at the live predecessor; a cleared prev link stays cleared
            while (true) {
                val oldPrev = prevUpdater.get(next)
                // Retries the CAS until it lands; a prev already cleared by clearPrev stays null.
                if (MiscUtils.compareAndSet(prevUpdater, next, oldPrev, if (oldPrev == null) null else pred)) break
            }
            if (pred != null) nextUpdater.set(pred, next)
            // Repeats when a chosen neighbour was removed meanwhile.
            if (next.isRemoved() && next.getNext() != null) continue
            if (pred != null && pred.isRemoved()) continue
            break
        }
    }
}
