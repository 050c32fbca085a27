package app.playback

/** Where an audio that the pickers' preview plays lies: a file of the app's, or the app's assets. */
enum class PlaybackSource { File, Assets }
