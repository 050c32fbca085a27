package app.ui.themedetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import navigation.Navigator

import registry.Analytics

import settings.SettingsRepository

import uistate.Loading
import app.result.Success

class ThemeDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: SettingsRepository,
    val navigator: Navigator,
    logger: Analytics,
) : ViewModel() {

    /**
     * Crashes at creation if the "item-id" argument is absent, so navigation to this screen must
     * always supply it.
     */
    val itemId: Int = savedStateHandle.get<Int>("item-id")!!

    /**
     * first throws if no theme in the emitted list has this id. Each new emission of the settings
     * flow is searched again.
     */
    val screenState = repository.settingsFlow
        .map { themes -> Success(themes.first { it.item.id == itemId }) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Loading)
}
