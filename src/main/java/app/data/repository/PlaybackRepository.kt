package app.data.repository

/** The book search view model's holder of the search's contents index; the view model calls nothing on it yet. */
class PlaybackRepository
