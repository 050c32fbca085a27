package app.book.audio

/** What the content screen's view model asks its screen for: to bind the audio service (and then to play). */
sealed class ChapterUpdateEvent {
    object BindAudioService : ChapterUpdateEvent()

    object BindAudioServiceAndPlay : ChapterUpdateEvent()
}
