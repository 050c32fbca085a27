package app.quran.range

/** The shortcut sheet's confirmed page, juz or hizb: the tab's [type] (1, 2 or 3) and its [number]. */
data class NavigateToRange(val type: Int, val number: Int) : NavigationEvent()
