/*
 * Holds one static helper, also callable from Java, that switches drawing behind the system bars
 * on or off.
 */
package display

import android.view.Window
import androidx.core.view.WindowCompat

object WindowUtils {
    /** Lets the content draw behind the system bars unless [decorFitsSystemWindows] is set. */
    @JvmStatic
    fun setWindowFlags(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}
