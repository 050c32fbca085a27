package presentation

/**
 * Defaults are an empty muezzin and no adhan items.
 */
data class AdhanSettingUiState(
    val muezzin: String = "",
    val adhanItems: Set<Adhan> = emptySet(),
)
