/*
 * Turns a favorites-screen event into its effect: Share sends the verse's built text through the
 * platform's share, and CopyToClipBoard puts the same text on the clipboard.
 */
package app.books

import android.content.Context
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.share.shareText

/** An event of the favorites screen, handed from the screen to its view model. */
abstract class ToggleAction {
    /** Carries the event out: a verse's text shared or copied, as buildShareText lays it out; an error does nothing here. */
    fun handle(clipboard: ClipboardManager, context: Context) {
        // The when has no else branch, so any other subclass passes through without effect.
        when (this) {
            is Share -> context.shareText(buildShareText(translatedBookContent, bookContentAndBookChapter.chapter))
            is CopyToClipBoard -> clipboard.setText(AnnotatedString(buildShareText(translatedBookContent, bookContentAndBookChapter.chapter)))
        }
    }
}
