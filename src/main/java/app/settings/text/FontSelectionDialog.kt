package app.settings.text

/** The font dialog that the text settings screen shows: the Arabic or the Persian font's. */
enum class FontSelectionDialog { ARABIC_FONT, PERSIAN_FONT }
