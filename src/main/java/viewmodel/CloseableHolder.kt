/*
 * Adapts a ListenerSet to Closeable; close calls l_2.r() and then looks only at the first
 * listener, if one exists.
 */
package viewmodel

import java.io.Closeable

import kotlin.jvm.internal.k
import kotlin.jvm.internal.l_2

class CloseableHolder(@JvmField val items: ListenerSet) : Closeable {
    override fun close() {
        l_2.r()
        val iterator = items.listeners.iterator()
        if (iterator.hasNext()) {
            k.C(iterator.next())
            throw NullPointerException()
        }
    }
}
