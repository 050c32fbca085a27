/*
 * Exposes one theme's detail state and a purchase action. The theme id comes from the saved state,
 * and a StateFlow starts as Loading. Each settings emission then becomes Success holding the
 * matching theme.
 */
package app.ui.themedetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import navigation.Navigator

import registry.Analytics

import settings.SettingsRepository

import app.result.Loading
import app.result.Success

class ThemeDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: SettingsRepository,
    val navigator: Navigator,
    logger: Analytics,
) : ViewModel() {

    /**
     * The !! throws when the item-id argument is missing.
     */
    val itemId: Int = savedStateHandle.get<Int>("item-id")!!

    /**
     * If no theme matches itemId, first throws NoSuchElementException and the flow fails.
     */
    val screenState = repository.settingsFlow
        .map { themes -> Success(themes.first { it.item.themeId == itemId }) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Loading)

    /** The bottom bar's button: the theme is put in use (one for sale once the market answers it paid). */
    fun onPurchaseClick() {
        // Reads the current settings once and purchases the matching theme.
        viewModelScope.launch { repository.purchase(repository.settingsFlow.first().first { it.item.themeId == itemId }) }
    }
}
