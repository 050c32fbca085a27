/*
 * Exposes a nullable buffer through a synchronized getter that is guarded by a closed flag set in
 * close.
 */
package app.image.decode

import com.google.android.gms.internal.measurement.k3_2
import sm.i_2

/** An [ImageSource] backed by an already opened buffered source. */
class BufferSource(
    private val buffer: i_2?,
    override val metadata: k3_2,
) : ImageSource() {

    private var closed = false

    override val source: i_2
        @Synchronized get() {
            check(!closed) { "closed" }
            // A null buffer throws NullPointerException here even before close.
            return buffer!!
        }

    @Synchronized
    override fun close() {
        closed = true
        buffer?.let(ia.g_2::a)
    }
}
