/*
 * Holds the state for the favorites screen. Two Room queries, one watching favorite_book_chapter
 * and one watching favorite_book_content, are mapped and wrapped. They are then joined with the
 * text settings flow and selectedChapter by a LoadStateLambda of kind 0 into uiState, which is
 * shared within the view model's scope. Until the first joined value arrives, uiState holds a
 * QuranFavoriteUiState with no settings, no action and a single LoadingState for both lists.
 * findFavoriteChapter reads the current uiState to pick a translator id before looking up a
 * playback item.
 */
package app.books;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z0_2;
import androidx.room.coroutines.FlowUtil;

import app.data.dao.DataSource;
import app.data.dao.UserBookDao;

import app.core.util.ArabicDateProvider;

import domain.MappedFlow;
import app.adhan.SettingsRepository;

import flows.ViewModelFlow;

import kotlinx.coroutines.Job;

import java.util.Iterator;

import flow.SharingPolicies;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import model.PlaybackItem;
import app.content.TextSettings;

import app.data.query.QueryRunner;

import app.data.lists.ReciterFlow;

import data.Codec;
import repository.PlaybackRepository;

import app.result.LoadingState;

public final class FavoriteViewModel extends ViewModel {
    public final ArabicDateProvider chapterDeps;
    public final Codec chapterCache;
    public final ArabicDateProvider contentDeps;
    public final PlaybackRepository contentCache;
    public final StateFlow<QuranFavoriteUiState> uiState;
    public final MutableStateFlow selectedChapter;
    public Job chapterState;
    public Job contentState;

    public FavoriteViewModel(
        ArabicDateProvider chapterDeps, Codec chapterCache, ArabicDateProvider contentDeps,
        PlaybackRepository contentCache, SettingsRepository settingsRepository
    ) {
        super();
        this.chapterDeps = chapterDeps;
        this.chapterCache = chapterCache;
        this.contentDeps = contentDeps;
        this.contentCache = contentCache;
        // The selection flow starts from null and is the last input to the join, so it reaches
        // LoadStateLambda as the ToggleAction argument.
        final MutableStateFlow selection = ll.n_2.c(null);
        this.selectedChapter = selection;
        // FlowUtil.createFlow runs the QueryRunner again whenever the named table is invalidated;
        // false means the query is not run inside a transaction.
        final Flow chapterQuery = FlowUtil.createFlow(((UserBookDao) chapterDeps.owner).getDatabase(), false, new String[]{"favorite_book_chapter"}, new QueryRunner(20));
        final MappedFlow chapterFlow = new MappedFlow(chapterQuery, 5);
        final ViewModelFlow chapters = new ViewModelFlow(7, chapterFlow, this);
        final Flow contentQuery = FlowUtil.createFlow(((DataSource) contentDeps.owner).getDatabase(), false, new String[]{"favorite_book_content"}, new QueryRunner(21));
        final MappedFlow contentFlow = new MappedFlow(contentQuery, 7);
        final ViewModelFlow contents = new ViewModelFlow(8, new ReciterFlow(8, contentFlow), this);
        // Combines settings, both favorite lists and the selection into a shared UI state.
        LoadingState loading;
        // The argument order matters, because LoadStateLambda kind 0 casts its inputs in this
        // order: TextSettings, chapter list, content list, ToggleAction. Swapping chapters and
        // contents here would swap the two lists in the resulting state.
        this.uiState = ll.n_2.C(ll.n_2.k(settingsRepository.getTextSettingsFlow(), chapters, contents, selection, new LoadStateLambda(5, 0, null)), z0_2.h(this), SharingPolicies.of(2),
                new QuranFavoriteUiState(null, loading = new LoadingState(), loading, null));
    }

    /**
     * Returns null when there are no text settings, no selected translator ids, or no pair whose
     * first value is 2. Otherwise it looks up a playback item from itemId and that pair's second
     * value. For example, ids [(1,5),(2,7)] lead to findPlaybackItem(itemId, 7).
     */
    public static final Object findFavoriteChapter(FavoriteViewModel favoriteViewModel, int itemId, Continuation continuation) {
        TextSettings settings = ((QuranFavoriteUiState) favoriteViewModel.uiState.getValue()).getTextSettings();
        Iterable translatorIds;
        if (settings == null) {
            translatorIds = null;
        }
        else {
            translatorIds = settings.getSelectedTranslatorIds();
        }
        if (translatorIds != null) {
            Iterator iterator = translatorIds.iterator();
            Object pair;
            // Looks for the pair keyed 2; stays null when there is none.
            while (true) {
                if (!iterator.hasNext()) {
                    pair = null;
                    break;
                }
                pair = iterator.next();
                if (((Number) ((Pair) pair).getFirst()).intValue() == 2) {
                    break;
                }
            }
            Pair match = (Pair) pair;
            if (match != null) {
                Object item = favoriteViewModel.contentCache.findPlaybackItem(itemId, ((Number) match.getSecond()).intValue(), continuation);
                // When the repository returns COROUTINE_SUSPENDED, that marker is passed straight
                // back so the caller suspends as well. Any other value is cast to PlaybackItem.
                if (item == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return item;
                }
                return (PlaybackItem) item;
            }
        }
        return null;
    }
}
