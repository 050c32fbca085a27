/*
 * Event ContentItem carrying one PrayerOffsetSource value named speed.
 */
package app.book.audio

import app.content.PrayerOffsetSource

data class SetAutoScrollSpeed(val speed: PrayerOffsetSource) : ContentItem()
