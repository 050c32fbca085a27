/*
 * Links a reciter to an audio string; getDetail returns the reciter.
 */
package app.content

data class BookChapterReciter(
    val reciter: Reciter,
    override val id: Int,
    private val audio: String
) : DetailHolder {
    override fun getDetail() = reciter
    fun getAudio() = audio
}
