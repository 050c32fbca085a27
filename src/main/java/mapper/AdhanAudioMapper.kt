package mapper

import app.book.model.AdhanAudioEntity
import app.content.AdhanAudio

/** The audio as the screens and the alarm read it, its length also as m:ss. */
fun AdhanAudioEntity.asExternalModel() = AdhanAudio(id, duration, name, path, "%d:%02d".format(duration / 60, duration % 60))
