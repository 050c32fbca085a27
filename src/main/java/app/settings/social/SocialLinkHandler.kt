/*
 * Acts as a one-argument callback whose behaviour is chosen by kind. Kinds 0 and 1 open the given
 * URL string through a VIEW intent. Kind 2 configures a WebView. Kind 3 shares a surah link as
 * plain text. Kind 4 and any other value keep the activity's screen on and return a
 * KeepScreenOnEffect.
 */
package app.settings.social

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast
import android.app.Activity
import app.book.audio.KeepScreenOnEffect
import app.content.QuranSurah
import ir.obronix.android.R
import app.download2.WebDownloadListener

class SocialLinkHandler(
    val context: Context,
    val kind: Int
) : Function1<Any, Any> {
  /**
   * p1 is cast to the type the kind expects (String, WebView or QuranSurah), so a mismatched
   * argument throws ClassCastException.
   */
  override fun `invoke`(p1: Any): Any {
    when (kind) {
      0 -> {
         val url = p1 as String
         val intent = Intent("android.intent.action.VIEW").apply { data = Uri.parse(url) }
       // When no installed app can handle the URL, a short error toast is shown instead of letting
       // the exception escape.
       try {
         context.startActivity(intent)
      } catch (e: ActivityNotFoundException) {
         Toast.makeText(context, context.getString(R.string.common_error_message), Toast.LENGTH_SHORT).show()
      }
      }
      1 -> {
         val url = p1 as String
         val intent = Intent("android.intent.action.VIEW").apply { data = Uri.parse(url) }
       try {
         context.startActivity(intent)
      } catch (e: ActivityNotFoundException) {
         Toast.makeText(context, context.getString(R.string.common_error_message), Toast.LENGTH_SHORT).show()
      }
      }
      2 -> {
         val webView = p1 as WebView
      // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
      webView.settings.builtInZoomControls = true
      webView.settings.displayZoomControls = false
      webView.settings.javaScriptEnabled = true
      webView.setDownloadListener(WebDownloadListener(context))
      }
      3 -> {
         val surah = p1 as QuranSurah
         // The surah id is appended to a fixed chapters URL, so id 2 gives a link ending in
         // /chapters/2.
         val link = "https://books.example/app/books/-/chapters/" + surah.id
      val msg = "مشاهده " + surah.name + " قرآن کریم در نورنما\n" + link
      val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, msg)
      }
      context.startActivity(sendIntent)
      }
      4 -> {
         // The context must be an Activity. The else branch does the same but passes 1 instead of
         // 0.
         val window = (context as Activity).window
      window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
      return KeepScreenOnEffect(window, 0)
      }
      else -> {
         val window = (context as Activity).window
      window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
      return KeepScreenOnEffect(window, 1)
      }
    }
    // Only kinds 0 to 3 reach this line and return Unit.
    return Unit
  }
}
