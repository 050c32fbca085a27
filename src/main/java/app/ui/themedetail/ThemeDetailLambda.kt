/*
 * Builds a plain-text share message from a name and a juz or surah link, then starts an
 * ACTION_SEND activity carrying it.
 */
package app.ui.themedetail

import android.content.Context

/**
 * versionName is cut to an Int for the surah path, so 2.7 gives surah/2/0.
 */
private val ThemeDetailLambda = { name: String, versionCode: Int, versionName: Float, isJuz: Boolean, context: Context ->
    val url = "https://share.example"
    val share: String = listOf(
        "مشاهده ", name, " قرآن کریم در نمونه\n",
         url, if (isJuz) "/v/quran/juz/$versionCode" else "/v/quran/surah/${versionName.toInt()}/0",
    ).joinToString("")
    context.startActivity(android.content.Intent(android.content.Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(android.content.Intent.EXTRA_TEXT, share)
    })
}
