/*
 * Byte stream that hands out its internal buffer directly; only the first size() bytes hold
 * written data.
 */
package app.files

import java.io.ByteArrayOutputStream

class ExposedBufferStream : ByteArrayOutputStream(8192 + 1) {
    fun getBuffer(): ByteArray = this.buf
}
