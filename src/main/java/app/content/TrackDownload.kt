package app.content

/**
 * Holds a source link and destination path; nothing here validates either.
 */
data class TrackDownload(
    val sourceLink: String,
    val destinationFilePath: String
)
