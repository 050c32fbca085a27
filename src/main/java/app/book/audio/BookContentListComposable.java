/*
 * Composable body that lays out the book content as a lazy list. It first checks whether the group
 * can be skipped, then builds a full-height modifier, bottom content padding and item spacing. It
 * remembers a ContentListBuilder as the item content and passes it with listState to ck.b_2.b. The
 * builder is recreated only when one of the values it captures changes, so unchanged
 * recompositions reuse the same item content lambda. bottomPadding and listState are read directly
 * in the list call and so are not part of the remember key.
 */
package app.book.audio;

import app.content.TextSettings;
import kotlin.Pair;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content of the book content list; the item builder is remembered until one of its inputs changes.
 */
public final class BookContentListComposable implements Function2 {
    public final float bottomPadding;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final List items;
    public final boolean isPlaying;
    public final boolean isAudioVisible;
    public final int fontSize;
    public final Integer playingIndex;
    public final TextSettings textSettings;
    public final Function1 onItemClick;
    public final Function1 onPlayClick;
    public final boolean isSelectionMode;
    public final Function1 onSelect;
    public final boolean isFavoriteVisible;
    public final Function1 onFavoriteClick;
    public final boolean showTranslation;
    public final Pair scrollPosition;
    public final Function1 onShareClick;
    public final Function1 onCopyClick;
    public final boolean isLoadingMore;
    public final Function0 onLoadMore;
    public final String emptyMessage;
    public final boolean hasError;
    public final Function0 onRetry;
    public final boolean showFooter;
    public final String footerText;

    public BookContentListComposable(float bottomPadding, androidx.compose.foundation.lazy.LazyListState listState, List items, boolean isPlaying, boolean isAudioVisible, int fontSize, Integer playingIndex, TextSettings textSettings, Function1 onItemClick, Function1 onPlayClick, boolean isSelectionMode, Function1 onSelect, boolean isFavoriteVisible, Function1 onFavoriteClick, boolean showTranslation, Pair scrollPosition, Function1 onShareClick, Function1 onCopyClick, boolean isLoadingMore, Function0 onLoadMore, String emptyMessage, boolean hasError, Function0 onRetry, boolean showFooter, String footerText) {
        this.bottomPadding = bottomPadding;
        this.listState = listState;
        this.items = items;
        this.isPlaying = isPlaying;
        this.isAudioVisible = isAudioVisible;
        this.fontSize = fontSize;
        this.playingIndex = playingIndex;
        this.textSettings = textSettings;
        this.onItemClick = onItemClick;
        this.onPlayClick = onPlayClick;
        this.isSelectionMode = isSelectionMode;
        this.onSelect = onSelect;
        this.isFavoriteVisible = isFavoriteVisible;
        this.onFavoriteClick = onFavoriteClick;
        this.showTranslation = showTranslation;
        this.scrollPosition = scrollPosition;
        this.onShareClick = onShareClick;
        this.onCopyClick = onCopyClick;
        this.isLoadingMore = isLoadingMore;
        this.onLoadMore = onLoadMore;
        this.emptyMessage = emptyMessage;
        this.hasError = hasError;
        this.onRetry = onRetry;
        this.showFooter = showFooter;
        this.footerText = footerText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        // Bit 0 of changed, and whether its low two bits differ from 2, are passed to the skip
        // check. When that check returns false, the group is skipped with skipToGroupEnd and
        // nothing is laid out or remembered.
        if (!f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.BookContentList.<anonymous> (BookContentScreen.kt:1490)");
        }
        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.b_2.c(u1.n_2.a, 1.0F);
        // Bottom padding is the caller's bottomPadding plus 32, so 56 becomes 88. The first
        // argument, 7, is passed as is.
        androidx.compose.foundation.layout.PaddingValues contentPadding = d0.k.c(7, this.bottomPadding + 32);
        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = d0.i_2.g(8);
        List list = this.items;
        // Bitwise | is used instead of || so that every changed and changedInstance call runs on
        // each pass, which Compose needs to keep its stored comparison slots in step. Any true
        // result forces a new builder. list and textSettings are compared by instance.
        boolean inputsChanged = composer.changedInstance(list) | composer.changed(this.isPlaying) | composer.changed(this.isAudioVisible) | composer.changed(this.fontSize) | composer.changed(this.playingIndex) | composer.changedInstance(this.textSettings) | composer.changed(this.onItemClick) | composer.changed(this.onPlayClick) | composer.changed(this.isSelectionMode) | composer.changed(this.onSelect) | composer.changed(this.isFavoriteVisible) | composer.changed(this.onFavoriteClick) | composer.changed(this.showTranslation) | composer.changed(this.scrollPosition) | composer.changed(this.onShareClick) | composer.changed(this.onCopyClick) | composer.changed(this.isLoadingMore) | composer.changed(this.onLoadMore) | composer.changed(this.emptyMessage) | composer.changed(this.hasError) | composer.changed(this.onRetry) | composer.changed(this.showFooter) | composer.changed(this.footerText);
        Object rememberedValue = composer.rememberedValue();
        // A builder is also created when the remembered slot holds f1.m_2.a instead of a builder.
        if (inputsChanged || rememberedValue == f1.m_2.a) {
            // The builder's parameter order differs from the field order: isLoadingMore and
            // hasError follow the list directly. Match arguments by position with care when this
            // call changes.
            ContentListBuilder builder = new ContentListBuilder(list, this.isLoadingMore, this.hasError, this.isPlaying, this.isAudioVisible, this.fontSize, this.playingIndex, this.textSettings, this.onItemClick, this.onPlayClick, this.isSelectionMode, this.onSelect, this.isFavoriteVisible, this.onFavoriteClick, this.showTranslation, this.scrollPosition, this.onShareClick, this.onCopyClick, this.onLoadMore, this.emptyMessage, this.onRetry, this.showFooter, this.footerText);
            // Storing the new builder lets later passes with unchanged inputs take it back from
            // rememberedValue instead of allocating again.
            composer.updateRememberedValue(builder);
            rememberedValue = builder;
        }
        Function1 content = (Function1) rememberedValue;
        // The remembered builder is the item content passed to the list. The other arguments,
        // including 24582 and 488, are passed unchanged.
        ck.b_2.b(modifier, this.listState, contentPadding, arrangement, null, null, false, null, content, composer, 24582, 488);
        if (f1.t_2.c()) {
            f1.t_2.d();
        }
        return Unit.INSTANCE;
    }
}
