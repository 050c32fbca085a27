/*
 * These numbers are stored in work output, so changing one changes how stored outputs read back.
 */
package app.sync

/**
 * What the location worker reports under "receive_location_output"; [value] is the stored number,
 * and a run that stored none reads as 3, [UnKnown].
 */
enum class PermissionState(val value: Int) {
    Success(0),
    PermissionDenied(1),
    LocationIsOff(2),
    UnKnown(3),
}
