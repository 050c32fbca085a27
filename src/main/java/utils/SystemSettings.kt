package utils

import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

/** Whether the system leaves the app out of battery optimization (always so before Android 6). */
fun isIgnoringBatteryOptimizations(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
        context.getSystemService(PowerManager::class.java)?.isIgnoringBatteryOptimizations(context.packageName) == true

/** Whether the app may draw over other apps, as the adhan's full-screen alert does. */
fun canDrawOverlays(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
