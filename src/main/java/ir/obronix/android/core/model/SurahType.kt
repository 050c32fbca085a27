package ir.obronix.android.core.model

/** Where a surah was revealed, as the download manager's list names it. */
enum class SurahType { Makki, Madani }
