package app.util

import android.content.Context
import java.util.Locale

/** The locale that the context's resources draw text in. */
fun fontConfiguration(context: Context): Locale = context.resources.configuration.locales[0]
