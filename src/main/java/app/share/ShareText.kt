/*
 * Builds a plain-text send intent carrying the text and opens it through the system chooser, so
 * the user picks the app that receives it.
 */
package app.share

import android.content.Context
import android.content.Intent

/** Offers [text] to the apps that take shared text. */
fun Context.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context, such as the application, start the
    // chooser, and the null title leaves the chooser's heading to the system.
    startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
