package data

import model.AudioPart

/** Contents of the content database, for the audio service. */
interface BookContentRepository {
    /** One audio part for each content of the chapter, in order. */
    suspend fun getChapterParts(chapterId: Int): List<AudioPart>
}
