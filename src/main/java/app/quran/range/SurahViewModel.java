package app.quran.range;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.z0_2;

import app.book.Preferences;
import app.data.Codec;
import app.data.DownloadScope;
import app.ui.screen.FavoriteChapterSync;

import il.c0_2;

import ll.c1_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import ll.v0_2;

public final class SurahViewModel extends h1_2 {
    public final Codec repository;
    public final Preferences preferences;
    public final DownloadScope settings;
    public final MutableStateFlow surahState;
    public final MutableStateFlow surahIdState;
    public final MutableStateFlow ayahIdState;
    public final MutableStateFlow searchState;
    public final v0_2 uiState;

    public SurahViewModel(Codec repository, Preferences preferences, DownloadScope settings) {
        this.repository = repository;
        this.preferences = preferences;
        this.settings = settings;
        // Initial state: surah 1, ayah 0, no navigation event.
        this.surahState = ll.n_2.c(new SurahRange());
        this.surahIdState = ll.n_2.c(1);
        this.ayahIdState = ll.n_2.c(0);
        this.searchState = ll.n_2.c(null);

        // Starts favorite-chapter sync in the view model scope, cancelled when the model is
        // cleared.
        c0_2.y(z0_2.h(this), null, null, new FavoriteChapterSync(this, null), 3);

        // Combines the four states into uiState, shared while subscribed with a 2-unit stop
        // timeout, seeded with an empty range at 0, 0.
        this.uiState = ll.n_2.C(ll.n_2.k(this.surahIdState, this.ayahIdState, this.surahState, this.searchState, new SurahNavigationLambda(5, null)), z0_2.h(this), c1_2.a(2), new ShortcutUiState(new SurahRange(), 0, 0, null));
    }
}
