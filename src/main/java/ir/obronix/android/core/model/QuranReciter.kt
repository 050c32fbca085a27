package ir.obronix.android.core.model

/** A reciter of the Quran with its recitation style (tarteel or tajwid): the program's BookReciter. */
typealias QuranReciter = app.content.BookReciter
