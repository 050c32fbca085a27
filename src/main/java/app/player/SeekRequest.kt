package app.player

/**
 * A seek that the book content screen asked for before the audio service was bound: the content
 * [index] to play from, the request's [code] and the [position] in the queue.
 */
data class SeekRequest(val index: Int, val code: Int, val position: Int)
