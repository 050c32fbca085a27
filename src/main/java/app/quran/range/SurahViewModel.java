package app.quran.range;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z0_2;

import app.book.Preferences;
import data.Codec;
import app.content.IndexedItem;
import app.content.QuranSurah;
import app.data.DownloadScope;
import app.ui.screen.FavoriteChapterSyncKt;

import il.c0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class SurahViewModel extends ViewModel {
    public final Codec repository;
    public final Preferences preferences;
    public final DownloadScope settings;
    public final MutableStateFlow surahState;
    public final MutableStateFlow surahIdState;
    public final MutableStateFlow ayahIdState;
    public final MutableStateFlow searchState;
    public final StateFlow<ShortcutUiState> uiState;
    // The surah tab as it was left for another tab, which it shows again when it is chosen once more.
    private SurahRange leftSurahTab = new SurahRange();

    public SurahViewModel(Codec repository, Preferences preferences, DownloadScope settings) {
        this.repository = repository;
        this.preferences = preferences;
        this.settings = settings;
        // Initial state: surah 1, ayah 0, no navigation event.
        this.surahState = ll.n_2.c(new SurahRange());
        this.surahIdState = ll.n_2.c(1);
        this.ayahIdState = ll.n_2.c(0);
        this.searchState = ll.n_2.c(null);

        // Loads the surahs into the surah tab in the view model scope, cancelled when the model is
        // cleared.
        c0_2.y(z0_2.h(this), null, null, (scope, continuation) -> FavoriteChapterSyncKt.selectCurrentSurah(this, (Continuation) continuation), 3);

        // Combines the four states into uiState, shared while subscribed with a 2-unit stop
        // timeout, seeded with an empty range at 0, 0.
        this.uiState = ll.n_2.C(ll.n_2.k(this.surahIdState, this.ayahIdState, this.surahState, this.searchState, new SurahNavigationLambda(5, null)), z0_2.h(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), new ShortcutUiState(new SurahRange(), 0, 0, null));
    }

    /** The surah tab: the shown one, else as it was left. */
    public final SurahRange getSurahTab() {
        Object shown = surahState.getValue();
        return shown instanceof SurahRange ? (SurahRange) shown : leftSurahTab;
    }

    /** Shows [tab]; the surah tab comes back as it was left. Its picker starts at the tab's first number. */
    public final void onTabChange(RangeOption tab) {
        leftSurahTab = getSurahTab();
        RangeOption shown = tab instanceof SurahRange ? leftSurahTab : tab;
        surahState.setValue(shown);
        ayahIdState.setValue(shown.getRange().getFirst());
    }

    /** The number picked on the chosen tab. */
    public final void onItemChange(int item) {
        ayahIdState.setValue(item);
    }

    /** Chooses [surah] on the surah tab: its verses (1 to its verse count) are offered, from the first. */
    public final void onSelectSurah(IndexedItem surah) {
        Integer verses = surah instanceof QuranSurah ? ((QuranSurah) surah).getVerseCount() : null;
        surahState.setValue(new SurahRange(getSurahTab().getSurahes(), surah, new IntRange(1, verses != null && verses > 0 ? verses : 1)));
        surahIdState.setValue(surah.getId());
        ayahIdState.setValue(1);
    }

    /** Back from a surah's verses to the surah list, with no surah chosen: the surah id goes back to 1. */
    public final void resetSelectedItem() {
        c0_2.y(z0_2.h(this), null, null, new PrefetchSuspendLambda(this, null, 1), 3);
        surahState.setValue(new SurahRange(getSurahTab().getSurahes(), null, getSurahTab().getSelectRange()));
        ayahIdState.setValue(1);
    }

    /** Confirms the choice: the surah and verse on the surah tab, else the page, juz or hizb picked. */
    public final void onConfirm() {
        RangeOption range = (RangeOption) surahState.getValue();
        int item = Math.max((Integer) ayahIdState.getValue(), range.getRange().getFirst());
        if (range instanceof SurahRange) {
            // The surah chosen on the tab (the last-read one as loaded), else the one picked last.
            IndexedItem surah = range.getSurah();
            searchState.setValue(new NavigateToSurah(surah != null ? surah.getId() : (Integer) surahIdState.getValue(), item));
        } else {
            searchState.setValue(new NavigateToRange(range.getType(), item));
        }
    }

    /** Starts the confirmed navigation once, through the sheet's callbacks; a page, juz or hizb needs [navigateToPage]. */
    public final void handleNavigation(NavigationEvent event, Function2<? super Integer, ? super Integer, Unit> navigateToPage, Function2<? super Integer, ? super Integer, Unit> navigateToSurah) {
        if (event instanceof NavigateToSurah) {
            c0_2.y(z0_2.h(this), null, null, new PrefetchSuspendLambda(this, null, 0), 3);
            navigateToSurah.invoke(((NavigateToSurah) event).surahId, ((NavigateToSurah) event).ayeh);
        } else if (event instanceof NavigateToRange && navigateToPage != null) {
            c0_2.y(z0_2.h(this), null, null, new PrefetchSuspendLambda(this, null, 0), 3);
            navigateToPage.invoke(((NavigateToRange) event).getType(), ((NavigateToRange) event).getNumber());
        }
    }
}
