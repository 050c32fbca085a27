package translator

/**
 * The translators a fresh install shows: none until the user picks one.
 */
val DEFAULT_SELECTED_TRANSLATORS: List<Pair<Int, Int>> = emptyList()
