/*
 * Requests keyguard dismissal on Android O and later; on older versions the call does nothing.
 */
package keyguard

import android.app.Activity
import android.app.KeyguardManager
import android.os.Build

/** Asks the system to dismiss the lock screen over [activity]; a secure lock still asks for its code. */
fun KeyguardManager.dismissKeyguard(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The empty callback ignores the outcome.
        requestDismissKeyguard(activity, object : KeyguardManager.KeyguardDismissCallback() {})
    }
}
