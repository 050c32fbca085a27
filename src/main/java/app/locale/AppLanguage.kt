package app.locale

import android.content.Context

/** The language that the app's texts show in: the first locale of the context's configuration. */
fun appLanguage(context: Context): String = context.resources.configuration.locales[0].language
