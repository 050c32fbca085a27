/*
 * Two message kinds, one for old users and one for new users.
 */
package app.content

/**
 * Which sound-setting message the reader shows.
 */
enum class SoundSetting {
    MessageOldUser,
    MessageNewUser
}
