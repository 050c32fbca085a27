/*
 * Iterates the lines of a source's reader, which must be a BufferedReader or the cast throws.
 * hasNext reads one line ahead and caches it, and next hands that line over and clears the cache,
 * so repeated hasNext calls consume nothing.
 */
package app.files

import app.sequences.ReaderSource
import java.io.BufferedReader

class LineIterator(
    private val source: ReaderSource
) : Iterator<String> {
    private var nextLine: String? = null
    private var done = false

    override fun hasNext(): Boolean {
        if (nextLine == null && !done) {
            nextLine = (source.reader as BufferedReader).readLine()
            if (nextLine == null) {
                // Once end of stream is seen, later hasNext calls return false without touching
                // the reader again.
                done = true
            }
        }
        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val answer = nextLine
        nextLine = null
        return answer!!
    }
}
