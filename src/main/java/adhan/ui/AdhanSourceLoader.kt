/*
 * Holds two small per-id actions. One reports whether an adhan's stored path starts with "asset".
 * The other starts playback either from a file in storage or from the stored path as an asset,
 * depending on isAdhanSelected.
 */
package adhan.ui

import app.playback.PlaybackSource
import kotlin.math.abs

class AdhanAssetCheck(
    private val repository: AdhanReminderViewModel,
    private val adhanId: Int
) {
    // Bundled adhans are stored under an "asset" path
    suspend operator fun invoke(): Boolean =
        repository.adhanRepository.findAudioById(adhanId).path.startsWith("asset")
}

class AdhanSourceLoader(
    private val repository: AdhanReminderViewModel,
    private val adhanId: Int
) {
    suspend operator fun invoke() {
        val player = repository.audioPlayer
        if (!repository.isAdhanSelected(adhanId)) {
            val directory = if (adhanId < 0) "user_adhans" else "adhans"
            // Negative ids use their absolute value under user_adhans: id -7 resolves to
            // user_adhans/007.mp3 and id 12 to adhans/012.mp3. padStart never shortens, so id 1234
            // gives 1234.mp3.
            val fileName = "${abs(adhanId).toString().padStart(3, '0')}.mp3"
            player.playUrl(
                repository.fileStorage.resolve("$directory/$fileName"),
                PlaybackSource.File
            )
        } else {
            val audio = repository.adhanRepository.findAudioById(adhanId)
            player.playUrl(audio.path, PlaybackSource.Assets)
        }
    }
}
