package app.quran.range

/**
 * The shortcut sheet's state, as SurahViewModel combines it: the chosen tab's range, the verse and
 * the surah picked in it, and the navigation that a confirmed choice starts (null until then).
 */
data class ShortcutUiState(
    val range: RangeOption,
    val ayeh: Int,
    val surahId: Int,
    val navigation: NavigationEvent?
)
