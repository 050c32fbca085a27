/*
 * Picks which of the alarm screen's two contents is shown.
 */
package prayertimes

/** What the alarm screen shows: the adhan itself, or the reminder before it. */
enum class DrawerAction {
    ADHAN,
    REMINDER
}
