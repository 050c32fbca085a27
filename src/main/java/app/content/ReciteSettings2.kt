package app.content

/** The sound settings sheet's name for [RepetitionMode] (a line's or a surah's repetition). */
typealias ReciteSettings2 = RepetitionMode
