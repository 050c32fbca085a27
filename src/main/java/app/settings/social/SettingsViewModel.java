package app.settings.social;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.z0_2;

import gk.s_2;

import il.c0_2;

import kotlinx.coroutines.flow.MutableStateFlow;
import ll.n_2;

public final class SettingsViewModel
extends h1_2 {
    public final MutableStateFlow uiState;
    public SettingsViewModel(a7.d_2 store) {
        s_2 empty;
        // The state starts with the same empty value in both fields, and then the launched
        // coroutine loads data from store.
        this.uiState = n_2.c(new SocialUiState(empty = s_2.a, empty));
        // Starts in this view model's scope, so it is cancelled when the view model is cleared.
        c0_2.y(z0_2.h(this), null, null, new l_2(store, this, null, 6), 3);
    }
}
