/*
 * View model that holds the social screen state in a MutableStateFlow and, in its constructor,
 * hands an AppActionCoroutine built from the DataStore and itself to c0_2.y.
 */
package app.settings.social;

import androidx.datastore.core.DataStore;
import androidx.lifecycle.AppActionCoroutine;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z0_2;

import il.c0_2;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SettingsViewModel
extends ViewModel {
    public final MutableStateFlow<SocialUiState> uiState;
    public SettingsViewModel(DataStore store) {
        java.util.List<SelectedItem> empty;
        // A MutableStateFlow needs a starting value, so both lists of SocialUiState begin as the
        // same empty list.
        this.uiState = StateFlowKt.MutableStateFlow(new SocialUiState(empty = CollectionsKt.emptyList(), empty));
        c0_2.y(z0_2.h(this), null, null, new AppActionCoroutine(store, this, null, 6), 3);
    }
}
