package f0;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

/**
 * Adapter: {@code f0.c0_2.a} is rememberLazyListState(initialFirstVisibleItemIndex) in its compiled
 * form; the shrunk call leaves out the initial scroll offset, whose default bit (2) the app always
 * sets: it goes to the library as 0.
 */
public final class c0_2 {
    private c0_2() {}

    public static LazyListState a(int initialFirstVisibleItemIndex, Composer composer, int changed, int defaults) {
        return LazyListStateKt.rememberLazyListState(initialFirstVisibleItemIndex, 0, composer, changed, defaults);
    }
}
