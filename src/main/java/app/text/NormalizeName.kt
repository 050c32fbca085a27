package app.text

import app.util.StringUtils

/** A name in the form the search index stores and matches (Arabic letters and digits in their Persian forms, marks dropped). */
fun String.normalizeName(): String = StringUtils.normalizeArabicToPersian(this)
