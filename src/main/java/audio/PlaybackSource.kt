package audio

/** The queue that AudioService plays: one url a part, and the same parts as network urls. */
data class PlaybackSource(
    val urls: List<String>,
    val streamUrls: List<String>,
)
