/*
 * Pairs each stored theme with its status against the theme in use and recomputes the list
 * whenever the settings change. Purchases go through billing and, when paid or already owned, put
 * the theme in use through the settings repository. The statuses come from statusOf, which the
 * store reuses.
 */
package settings

import app.adhan.SettingsRepositoryImpl
import app.adhan.ThemeRepository
import app.content.PrayerSettings
import billing.StoreBilling
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import settings.theme.ThemeStatus
import settings.theme.ThemeUiModel

/**
 * The themes as the theme detail page reads them: the stored themes, each with its status against
 * the settings' theme in use (in use, owned when free or paid in the market, else for sale), again
 * on each change of the settings; and a theme's purchase, which puts it in use. The theme store
 * takes its themes' status and purchases from here too.
 */
class SettingsRepository(
    private val themeRepository: ThemeRepository,
    private val settingsRepository: SettingsRepositoryImpl,
    private val billing: StoreBilling,
) {
    /**
     * Each settings emission reads the themes anew and maps them against that emission's theme id.
     */
    val settingsFlow: Flow<List<ThemeUiModel>> = settingsRepository.getSettingsFlow().map { settings ->
        themeRepository.getThemes().map { theme -> ThemeUiModel(theme, statusOf(theme, settings.theme)) }
    }

    /** A theme's status (the store lists its themes by the same rule). */
    fun statusOf(theme: PrayerSettings, usedThemeId: Int): ThemeStatus = when {
        // USED is checked first: with theme 3 in use, theme 3 is USED even if unpaid, and a free
        // theme 5 is OWNED.
        theme.themeId == usedThemeId -> ThemeStatus.USED
        theme.price == 0 || billing.isPurchased(theme.productId) -> ThemeStatus.OWNED
        else -> ThemeStatus.FOR_SALE
    }

    /** An owned theme is put in use; one for sale once the market answers it paid. */
    suspend fun purchase(theme: ThemeUiModel) {
        when (theme.themePurchaseState) {
            // The theme in use needs nothing.
            ThemeStatus.USED -> Unit
            ThemeStatus.OWNED -> settingsRepository.setTheme(theme.item.themeId)
            // When the market does not report the purchase as paid, the theme in use stays as it
            // was.
            ThemeStatus.FOR_SALE -> if (billing.purchase(theme.item.productId)) settingsRepository.setTheme(theme.item.themeId)
        }
    }
}
