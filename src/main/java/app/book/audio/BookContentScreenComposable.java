/*
 * Restart body for BookContentList. It stores twenty-eight arguments of one call and, each time
 * the runtime invokes it with a Composer, calls BookContentList again with the same values. Only
 * the composer and the flag value from f1.z_2.G(1) are new on each call, and the incoming Integer
 * is only checked for null by getClass. Because the fields are final and set once, a re-run always
 * shows the values captured at construction, and new values need a new instance.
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
 * Recomposes {@link BookContentScreenKt#BookContentList} with the captured arguments.
 */
public final class BookContentScreenComposable implements Function2 {
    public final boolean isLoading;
    public final boolean hasError;
    public final boolean isPlaying;
    public final boolean isAudioVisible;
    /**
     * selectedTab and fontSize are the only int values, and they are passed through without range
     * checks.
     */
    public final int selectedTab;
    public final boolean isSelectionMode;
    public final float bottomPadding;
    public final TextSettings textSettings;
    public final int fontSize;
    public final boolean showTranslation;
    public final List items;
    public final String title;
    public final boolean isFavorite;
    public final Pair scrollPosition;
    /**
     * onEvent and the other callback fields, including onScrolled and onPageChange, are passed
     * through untouched. This class never calls them itself.
     */
    public final Function1 onEvent;
    public final Function1 onItemClick;
    public final Function1 onPlayClick;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function1 onFavoriteClick;
    public final Function1 onShareClick;
    public final Function1 onCopyClick;
    public final Function1 onScrolled;
    public final Function1 onPageChange;
    public final boolean isAutoScroll;
    public final boolean showFooter;
    public final String footerText;
    public final Function0 onRetry;

    /**
     * The constructor's parameter order matches BookContentList's parameter order. invoke relies
     * on this when it passes the fields back in the same sequence.
     */
    public BookContentScreenComposable(boolean isLoading, boolean hasError, boolean isPlaying, boolean isAudioVisible, int selectedTab, boolean isSelectionMode, float bottomPadding, TextSettings textSettings, int fontSize, boolean showTranslation, List items, String title, boolean isFavorite, Pair scrollPosition, Function1 onEvent, Function1 onItemClick, Function1 onPlayClick, Function0 onBack, Function1 onSelect, Function1 onFavoriteClick, Function1 onShareClick, Function1 onCopyClick, Function1 onScrolled, Function1 onPageChange, boolean isAutoScroll, boolean showFooter, String footerText, Function0 onRetry, int changed) {
        this.isLoading = isLoading;
        this.hasError = hasError;
        this.isPlaying = isPlaying;
        this.isAudioVisible = isAudioVisible;
        this.selectedTab = selectedTab;
        this.isSelectionMode = isSelectionMode;
        this.bottomPadding = bottomPadding;
        this.textSettings = textSettings;
        this.fontSize = fontSize;
        this.showTranslation = showTranslation;
        this.items = items;
        this.title = title;
        this.isFavorite = isFavorite;
        this.scrollPosition = scrollPosition;
        this.onEvent = onEvent;
        this.onItemClick = onItemClick;
        this.onPlayClick = onPlayClick;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onFavoriteClick = onFavoriteClick;
        this.onShareClick = onShareClick;
        this.onCopyClick = onCopyClick;
        this.onScrolled = onScrolled;
        this.onPageChange = onPageChange;
        this.isAutoScroll = isAutoScroll;
        this.showFooter = showFooter;
        this.footerText = footerText;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = f1.z_2.G(1);
        // The field order here must stay equal to BookContentList's parameter order. Many
        // neighbouring arguments share a type, such as boolean or Function1, so a swap would still
        // compile and pass the wrong value.
        BookContentScreenKt.BookContentList(
                this.isLoading,
                this.hasError,
                this.isPlaying,
                this.isAudioVisible,
                this.selectedTab,
                this.isSelectionMode,
                this.bottomPadding,
                this.textSettings,
                this.fontSize,
                this.showTranslation,
                this.items,
                this.title,
                this.isFavorite,
                this.scrollPosition,
                this.onEvent,
                this.onItemClick,
                this.onPlayClick,
                this.onBack,
                this.onSelect,
                this.onFavoriteClick,
                this.onShareClick,
                this.onCopyClick,
                this.onScrolled,
                this.onPageChange,
                this.isAutoScroll,
                this.showFooter,
                this.footerText,
                this.onRetry,
                composer,
                changedFlags
        );
        return Unit.INSTANCE;
    }
}
