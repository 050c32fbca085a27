package app.books;

import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;

import app.adhan.SettingsRepositoryImpl;
import app.data.dao.BookDao;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Exposes one UI state built from settings, two favorite tables and the current event (FavoriteStates.kt).
 */
public final class FavoriteViewModel extends ViewModel {
    public final RoomDatabase userDatabase;
    public final BookDao bookDao;
    public final SettingsRepositoryImpl settingsRepository;
    public final StateFlow<QuranFavoriteUiState> uiState;
    /** The copy or share that the screen is to carry out; it starts at null. */
    public final MutableStateFlow<ToggleAction> events;

    public FavoriteViewModel(RoomDatabase userDatabase, BookDao bookDao, SettingsRepositoryImpl settingsRepository) {
        super();
        this.userDatabase = userDatabase;
        this.bookDao = bookDao;
        this.settingsRepository = settingsRepository;
        this.events = StateFlowKt.MutableStateFlow(null);
        // Starts as Loading for both lists with no settings or event, and stays shared in the
        // view model scope while the screen collects it.
        this.uiState = FavoriteStatesKt.favoriteUiState(this);
    }
}
