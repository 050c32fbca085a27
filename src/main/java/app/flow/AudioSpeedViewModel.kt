/*
 * Persists the speed picked in the bottom sheet through the settings repository and signals on
 * speedUpdated once each save has completed.
 */
package app.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.SettingsRepositoryImpl
import app.content.BookType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AudioSpeedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: SettingsRepositoryImpl
) :
    ViewModel() {
    private val mutableSpeedUpdated = MutableSharedFlow<Unit>()
    val speedUpdated: SharedFlow<Unit> = mutableSpeedUpdated
    private val mutableSpeed: MutableStateFlow<ReciteSettingUiState>

    init {
        // The saved state must hold current-speed as the name of a BookType constant, or
        // construction throws.
        val speed = BookType.valueOf(savedStateHandle.get<String>("current-speed")!!)
        mutableSpeed = MutableStateFlow(ReciteSettingUiState(speed))

    }

    fun updateSpeed(speed: BookType) {
        viewModelScope.launch {
            // The emission comes after the save, so collectors are notified only after
            // setReciteSpeed returns.
            repository.setReciteSpeed(speed)
            mutableSpeedUpdated.emit(Unit)
        }
    }
}
