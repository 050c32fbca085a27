/*
 * Two places of revelation, with no stored values or behaviour.
 */
package app.content

/**
 * Where a surah was revealed.
 */
enum class Region {
    Mecca,
    Medina
}
