/*
 * Pins launcher shortcuts that open a deep link in MainActivity and reports chapter shortcuts as
 * used. Chapter shortcuts share the id form book-chapter-<id> between pinning and reporting, so a
 * report ranks the shortcut that share pinned.
 */
package shortcut

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import ir.obronix.android.MainActivity
import ir.obronix.android.R

/** Pins launcher shortcuts that open one of the app's deep links in MainActivity. */
class ShortcutManagerHelper(private val context: Context? = null) {
    /** Tells the launcher that chapter [chapterId]'s shortcut (as [pin] names it) was used, so it ranks it. */
    fun reportChapterOpened(chapterId: Int) {
        // Without a context nothing is reported. Chapter 12 reports book-chapter-12, the id that
        // share pins.
        context?.let { ShortcutManagerCompat.reportShortcutUsed(it, "book-chapter-$chapterId") }
    }

    /** Asks the launcher to pin a shortcut named [label] that opens [deepLink]; false when the launcher can't pin. */
    fun pin(context: Context, id: String, label: String, deepLink: String): Boolean {
        // Launchers that cannot pin get no request at all.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) return false
        // The explicit MainActivity component makes the link open in this app, and the link
        // travels as the intent's data.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink), context, MainActivity::class.java)
        // An empty label falls back to the id, so the shortcut always has a short label.
        val shortcut = ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(label.ifEmpty { id })
            .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher))
            .setIntent(intent)
            .build()
        // The result tells whether the request was sent; with no callback, the app is not told
        // whether the user accepted.
        return ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
    }

    /** Pins chapter [chapterId]'s shortcut, named [label], opening [deepLink] (the book content screen's link). */
    fun share(label: String, chapterId: Int, deepLink: String) {
        // Without a context nothing is pinned, and whether the pin was requested is not returned.
        context?.let { pin(it, "book-chapter-$chapterId", label, deepLink) }
    }
}
