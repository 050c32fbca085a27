// Stand-in: the device makers' auto-start settings (MIUI, ColorOS, EMUI and the like), which no
// served package reads. A device without such a setting lets the app start in the background, so
// this reports the app's auto-start as allowed.
package autostart

import android.content.Context

class AutoStartPermissionHelper private constructor() {
    /** Whether the app may start on its own after boot or when killed. */
    fun readStartupConfig(context: Context): Boolean = true

    /** Opens the maker's auto-start setting; without one nothing opens, so this answers false. */
    fun openSettings(context: Context): Boolean = false

    companion object {
        val instance = AutoStartPermissionHelper()
    }
}
