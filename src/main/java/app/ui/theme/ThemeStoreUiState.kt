package app.ui.theme

import app.content.CityInfo
import settings.theme.ThemeUiModel
import status.PagingResult

/**
 * The theme store: how the server's themes loaded, the stored themes with their status, and the
 * display mode (light, dark or as the system) that the store's sheet changes.
 */
data class ThemeStoreUiState(
    val loadResult: PagingResult<Unit>,
    val themes: List<ThemeUiModel>,
    val themeMode: CityInfo,
)
