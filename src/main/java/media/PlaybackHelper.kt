package media

/** Held by AudioService from onCreate; nothing reads it beyond the kind it is made with. */
class PlaybackHelper(val kind: Int)
