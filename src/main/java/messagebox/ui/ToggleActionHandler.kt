/*
 * Turns the remote-config store into message-box state and writes read marks into the settings
 * store. uiState begins as MessageBoxLoading and becomes a SuccessState on the store's first
 * emission, then again on every later one. markRead launches a settings update in viewModelScope.
 */
package messagebox.ui

import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan3.LongSettingUpdate
import app.content.ObronixMessage
import app.data.DataStoreHolder
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The message box's view model: the messages that the remote config brings (kept in its store),
 * newest first; a message whose text is opened in full is marked read in the settings.
 */
class ToggleActionHandler(remoteConfig: DataStore<DataStoreRemoteConfig>, private val settings: DataStoreHolder) : ViewModel() {
    /**
     * Eagerly starts collecting when the view model is created and stops only with viewModelScope,
     * so the list can be ready before the screen subscribes. Example: messages with times 5, 9 and
     * 7 come out as 9, 7, 5.
     */
    val uiState: StateFlow<MessageBoxState> = remoteConfig.data
        .map { config ->
            SuccessState(config.messages.sortedByDescending { it.timeMillis }.map {
                ObronixMessage(it.timeMillis, it.imageUrl, it.title, it.description, it.destination, it.buttonText)
            })
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MessageBoxLoading)

    /** Marks the message read (its time among the settings' read messages). */
    fun markRead(message: ObronixMessage) {
        // The update runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            settings.dataStore.updateData(LongSettingUpdate(message.timeMillis, null, 0) as suspend (SettingPreferences) -> SettingPreferences)
        }
    }
}
