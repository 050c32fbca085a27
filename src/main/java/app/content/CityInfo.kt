/*
 * Three theme modes, with an empty companion object.
 */
package app.content

/**
 * The app's theme mode: light, dark, or as the system says.
 */
enum class CityInfo {
    Light,
    Dark,
    System;

    companion object
}
