/*
 * Exposes the stored pending versions as changelog entries. As soon as it is created, it records
 * in the same store that the changelog was shown.
 */
package feature.update

import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.Version
import ir.obronix.android.core.datastore.model.VersionPreferences
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The changes of the versions that the version store holds (VersionRepository writes them), for the changelog sheet. */
class ChangelogViewModel(versionStore: DataStore<VersionPreferences>) : ViewModel() {
    /**
     * Eager sharing starts reading the store together with the view model, so the list is ready
     * without waiting for a collector. Until the first read, the list is empty.
     */
    val changelog: StateFlow<List<Version>> = versionStore.data
        .map { preferences -> preferences.awaitingUpdates.map { Version(it.code, it.name, it.changes, it.isForce) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // Once the sheet shows, the changelog counts as shown, so the start offers it only once.
        viewModelScope.launch { versionStore.updateData { it.copy(isChangelogShown = true) } }
    }
}
