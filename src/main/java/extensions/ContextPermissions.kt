/*
 * Reads two facts about the app's standing with the system: a runtime permission grant, and
 * whether it is exempt from battery optimization.
 */
package extensions

import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import androidx.core.content.ContextCompat

/** Whether the app holds [permission]. */
fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/** Whether the system still optimizes the app's battery use, that is, the app is not exempted. */
fun Context.isBatteryOptimizationEnabled(): Boolean {
    val powerManager = getSystemService(Context.POWER_SERVICE) as? PowerManager
    // With no PowerManager, the app counts as not exempt, so the result is true.
    return !(powerManager?.isIgnoringBatteryOptimizations(packageName) ?: false)
}
