/*
 * Being sealed, a when over a ChapterUpdateEvent is exhaustive with just these two object
 * branches. As a BookContentEvent, each one also travels through the screen's event stream.
 */
package app.book.audio

/**
 * What the content screen's view model asks its screen for: to bind the audio service (and then to
 * play). Its requests are the screen's events (the first commit's LoadContentLambda emits
 * OpenSharedDialog there too, and its collector, BookmarkEffect, takes BookContentEvent's), so it
 * is one of them.
 */
sealed class ChapterUpdateEvent : BookContentEvent() {
    object BindAudioService : ChapterUpdateEvent()

    object BindAudioServiceAndPlay : ChapterUpdateEvent()
}
