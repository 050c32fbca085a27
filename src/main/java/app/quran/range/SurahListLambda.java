/*
 * Captures a range state, selected and scroll indices, an item list and six callbacks. Each invoke
 * with a Composer calls ShortcutBottomSheetKt.newShortCut again with them in the same order and
 * returns Unit. Three of the callbacks take one argument (Function1) and three take none
 * (Function0).
 */
package app.quran.range;

import androidx.compose.runtime.Composer;
import f1.z_2;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes the composable with the captured arguments.
public final class SurahListLambda implements Function2 {
    public final RangeOption state;
    public final int selectedIndex;
    public final int scrollIndex;
    /**
     * A raw List, passed through as it is; its element type is not checked here.
     */
    public final List items;
    public final Function1 onSurah;
    public final Function1 onAyah;
    public final Function1 onBack;
    public final Function0 onRetry;
    public final Function0 onShare;
    public final Function0 onBookmark;

    public SurahListLambda(RangeOption state, int selectedIndex, int scrollIndex, List items, Function1 onSurah, Function1 onAyah, Function1 onBack, Function0 onRetry, Function0 onShare, Function0 onBookmark, int changedFlags) {
        this.state = state;
        this.selectedIndex = selectedIndex;
        this.scrollIndex = scrollIndex;
        this.items = items;
        this.onSurah = onSurah;
        this.onAyah = onAyah;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onShare = onShare;
        this.onBookmark = onBookmark;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags argument is z_2.G(1) on every invoke. The composer is passed just before it,
        // after the ten captured values.
        int realChangedFlags = z_2.G(1);
        ShortcutBottomSheetKt.newShortCut(
                this.state,
                this.selectedIndex,
                this.scrollIndex,
                this.items,
                this.onSurah,
                this.onAyah,
                this.onBack,
                this.onRetry,
                this.onShare,
                this.onBookmark,
                composer,
                realChangedFlags
        );
        return Unit.INSTANCE;
    }
}
