package ck;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * Adapter: {@code ck.b_2.b} is foundation's LazyColumn(modifier, state, contentPadding, reverseLayout,
 * verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect,
 * content) in the compiled form of a newer foundation than the served one (its values in the shrunk
 * call's order: modifier, state, padding, arrangement, alignment, fling behaviour, reverseLayout, the
 * overscroll effect, content). The served LazyColumn has no overscroll effect, which the app always
 * leaves to its default (bit 8 of the mask); the other default bits are the served one's. {@code c} is
 * LazyRow the same way. The changed
 * bits are laid out for the newer parameter list, so none go on (the library compares every value).
 */
@SuppressWarnings("rawtypes")
public final class b_2 {
    private b_2() {}

    public static void b(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            FlingBehavior flingBehavior, boolean reverseLayout, Object overscrollEffect, Function1 content,
            Composer composer, int changed, int defaults) {
        // User scrolling is always on, as LazyColumn's own default, and the overscroll effect is
        // dropped; masking with 0xff keeps the low eight default bits, those of the served list's
        // parameters before content, so 0x1ff arrives as 0xff.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, true, content, composer, 0, defaults & 0xff);
    }

    /** {@code c}: LazyRow in the same compiled form (horizontal arrangement, vertical alignment). */
    public static void c(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            FlingBehavior flingBehavior, boolean reverseLayout, Object overscrollEffect, Function1 content,
            Composer composer, int changed, int defaults) {
        LazyDslKt.LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
                flingBehavior, true, content, composer, 0, defaults & 0xff);
    }
}
