/*
 * Merges two values by kind: kind 0 keeps the KeyedEvent with the larger key, while other kinds
 * turn a reciter and view state into a media path.
 */
package app.book

import app.book2.BookReaderViewModel
import app.content.BookChapterReciterWithTimings
import app.content.NoneState
import app.content.ViewState
import cl.X0

class MediaPicker(private val kind: Int, private val source: Any?) {

    fun pick(a: Any?, b: Any?): Any? {
        if (kind == 0) {
            a as KeyedEvent
            b as KeyedEvent
            // Keys 3 and 5 give the key-5 event; equal keys defer to shouldReplace, with source as
            // the load type.
            val earlier = when {
                b.key > a.key -> b
                b.key < a.key -> a
                else -> if (shouldReplace(b.event, a.event, source as LoadType)) b else a
            }
            return earlier
        }
        a as BookChapterReciterWithTimings?
        val state = b as ViewState
        if (a == null) return null
        val vm = source as BookReaderViewModel
        val pv = a.detail.path
        val path = pv.X0("https://media.example/storage", pv)
        // Only NoneState resolves the built path through the audio repository; any other state
        // returns the raw detail path.
        return if (state == NoneState.instance) vm.audioRepository.resolvePath(path) else pv
    }
}
