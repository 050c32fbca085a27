/*
 * Turns remote.source() into a StateFlow of MostUsedListUiState, wrapping each emitted list.
 */
package composable.lambdas

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.RemoteDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import registry.Analytics

@HiltViewModel
class MostUsedListViewModel @Inject constructor(
    remote: RemoteDao,
    logger: Analytics,
) : ViewModel() {

    /**
     * Starts with an empty list so the screen can render before the first emission.
     * WhileSubscribed(5_000) keeps the upstream alive five seconds after the last collector
     * leaves, so a brief stop such as a rotation does not restart it.
     */
    val uiState: StateFlow<MostUsedListUiState> = remote.source()
        .map { MostUsedListUiState(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            MostUsedListUiState(emptyList())
        )
}
