/*
 * Eight daily times, from Fajr to Midnight, kept by their names.
 */
package app.content

/**
 * The prayer times of a day, in the order they fall. Stored and sent by name.
 */
enum class AdhanType {
    Fajr,
    Sunrise,
    Dhuhr,
    Asr,
    Sunset,
    Maghrib,
    Isha,
    Midnight
}
