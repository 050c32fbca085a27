package app.text

import app.content.TextSettings

/** The text settings' preview line: the name of the font that texts in [language] show in. */
fun TextSettings.previewLabel(language: String): String =
    if (language == "fa") persianFont.name else getArabicFont().name
