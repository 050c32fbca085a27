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
) {
    /** The navigation to start, as the sheet keys its effect on it. */
    val sheetHeight: NavigationEvent? get() = navigation

    /** The chosen tab. */
    val selected: RangeOption get() = range

    /** The chosen tab's place among [tabs]. */
    val selectedTabIndex: Int get() = range.type

    /** The number picked on the chosen tab: the verse on the surah tab, else the page, juz or hizb. */
    val selectedItem: Int get() = ayeh

    /** The sheet's tabs in their order; the surah tab is the chosen one while it is chosen. */
    val tabs: List<RangeOption> get() = listOf(range as? SurahRange ?: SurahRange(), PageRange(), JuzRange(), HizbRange())
}
