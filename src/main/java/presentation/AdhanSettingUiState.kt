/*
 * Holds the adhan screen's muezzin name and enabled adhan types, both empty by default.
 */
package presentation

import app.content.AdhanType

data class AdhanSettingUiState(
    val muezzin: String = "",
    val adhanItems: Set<AdhanType> = emptySet(),
)
