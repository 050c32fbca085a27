package tb;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import scrollbar.ScrollbarLazyColumnKt;
import scrollbar.ScrollbarSettings;

/**
 * Adapter: {@code tb.g_2.i} is the scrollbar library's LazyColumnScrollbar(state, modifier,
 * settings, content) in its compiled form, which the app's scrollbar.ScrollbarLazyColumn is; a
 * modifier left to its default (bit 1 of the mask) is Modifier.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class g_2 {
    private g_2() {}

    public static void i(LazyListState state, Modifier modifier, ScrollbarSettings settings, Function2 content,
            Composer composer, int changed, int defaults) {
        // changed is ignored and 0 is passed on instead; only the modifier can fall back to its
        // default.
        ScrollbarLazyColumnKt.ScrollbarLazyColumn(state, (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier,
                settings, content, composer, 0);
    }
}
