package app.content

/**
 * Holds a name (the source link) and a destination path; nothing here validates either.
 */
data class DownloadTrack(
    val name: String,
    val path: String
)
