/*
 * Suspend body that decides once whether the lazy list has moved away from a saved start position
 * and, if so, reports it. Each invoke makes a fresh copy through create and runs invokeSuspend
 * once without suspending. The start position is a Pair of first visible item index and scroll
 * offset read from startPosition. scrolledState is the shared once-only latch, and enabledState
 * supplies the Boolean sent to onScrolled. The two variant values run the same tests in a
 * different order and reach the same result for any list position.
 */
package app.book.audio;

import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Sets the scrolled flag once and passes the value of {@code enabledState} to the callback
 * when the first visible item differs from the start position, when its offset moved more
 * than the threshold, or when both offsets are zero.
 */
public final class PlaybackProgressCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses which branch of invoke, create and invokeSuspend runs. create copies it, so a new
     * instance keeps the same branch.
     */
    public final int variant;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final Function1 onScrolled;
    /**
     * Compared against the absolute offset difference in pixels. A difference equal to the
     * threshold does not count as moved.
     */
    public final float threshold;
    /**
     * Once-only latch: every branch that calls onScrolled sets it to true first. While it is true,
     * invokeSuspend returns Unit without reading the list.
     */
    public final androidx.compose.runtime.MutableState scrolledState;
    public final androidx.compose.runtime.MutableState startPosition;
    public final androidx.compose.runtime.State enabledState;

    public PlaybackProgressCollector(androidx.compose.foundation.lazy.LazyListState listState, Function1 onScrolled, float threshold, androidx.compose.runtime.MutableState scrolledState, androidx.compose.runtime.MutableState startPosition, androidx.compose.runtime.State enabledState, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.listState = listState;
        this.onScrolled = onScrolled;
        this.threshold = threshold;
        this.scrolledState = scrolledState;
        this.startPosition = startPosition;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                return ((PlaybackProgressCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PlaybackProgressCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new PlaybackProgressCollector(this.listState, this.onScrolled, this.threshold, this.scrolledState, this.startPosition, this.enabledState, continuation, 0);
            default:
                return new PlaybackProgressCollector(this.listState, this.onScrolled, this.threshold, this.scrolledState, this.startPosition, this.enabledState, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        float threshold = this.threshold;
        androidx.compose.runtime.MutableState scrolledState = this.scrolledState;
        androidx.compose.foundation.lazy.LazyListState listState = this.listState;
        androidx.compose.runtime.State startPosition = this.startPosition;
        Function1 onScrolled = this.onScrolled;
        androidx.compose.runtime.State enabledState = this.enabledState;
        switch (variant) {
            case 0:
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                rb.a_2.e0(obj);
                // Example with start (3, 40) and threshold 10: index 5 fires at once. Index 3 with
                // offset 55 gives |40 - 55| = 15 > 10 and fires. Index 3 with offset 48 gives 8
                // and does nothing. Start (3, 0) with offset 0 fires through the last test.
                if (!((Boolean) scrolledState.getValue()).booleanValue()) {
                    androidx.compose.foundation.lazy.LazyListState position = listState;
                    // The start Pair's first value is cast through Number, so it must hold a
                    // numeric index. A non-Pair value throws here.
                    if (position.getFirstVisibleItemIndex() != ((Number) ((Pair) startPosition.getValue()).getFirst()).intValue()) {
                        scrolledState.setValue(Boolean.TRUE);
                        Boolean enabled = (Boolean) enabledState.getValue();
                        // getClass throws on a null state value, so onScrolled only receives a
                        // non-null Boolean, and the latch is already true by then.
                        enabled.getClass();
                        onScrolled.invoke(enabled);
                        return unit;
                    }
                    if (Math.abs(((Number) ((Pair) startPosition.getValue()).getSecond()).intValue() - position.getFirstVisibleItemScrollOffset()) > threshold) {
                        scrolledState.setValue(Boolean.TRUE);
                        Boolean enabled2 = (Boolean) enabledState.getValue();
                        enabled2.getClass();
                        onScrolled.invoke(enabled2);
                        return unit;
                    }
                    // Without this test, for any threshold of 0 or more, a list that starts at
                    // offset 0 and has not moved would never report, because the difference is 0
                    // and never above the threshold.
                    if (((Number) ((Pair) startPosition.getValue()).getSecond()).intValue() == 0 && position.getFirstVisibleItemScrollOffset() == 0) {
                        scrolledState.setValue(Boolean.TRUE);
                        Boolean enabled3 = (Boolean) enabledState.getValue();
                        enabled3.getClass();
                        onScrolled.invoke(enabled3);
                        return unit;
                    }
                }
                return unit;
            default:
                CoroutineSingletons coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                rb.a_2.e0(obj);
                if (!((Boolean) scrolledState.getValue()).booleanValue()) {
                    // Same checks as variant 0, nested: a different index fires in the else
                    // branch, and only an equal index goes on to the offset and zero-offset tests.
                    if (listState.getFirstVisibleItemIndex() == ((Number) ((Pair) startPosition.getValue()).getFirst()).intValue()) {
                        androidx.compose.foundation.lazy.LazyListState position2 = listState;
                        if (Math.abs(((Number) ((Pair) startPosition.getValue()).getSecond()).intValue() - position2.getFirstVisibleItemScrollOffset()) > threshold) {
                            scrolledState.setValue(Boolean.TRUE);
                            Boolean enabled4 = (Boolean) enabledState.getValue();
                            enabled4.getClass();
                            onScrolled.invoke(enabled4);
                            return unit;
                        }
                        if (((Number) ((Pair) startPosition.getValue()).getSecond()).intValue() == 0 && position2.getFirstVisibleItemScrollOffset() == 0) {
                            scrolledState.setValue(Boolean.TRUE);
                            Boolean enabled5 = (Boolean) enabledState.getValue();
                            enabled5.getClass();
                            onScrolled.invoke(enabled5);
                            return unit;
                        }
                    } else {
                        scrolledState.setValue(Boolean.TRUE);
                        Boolean enabled6 = (Boolean) enabledState.getValue();
                        enabled6.getClass();
                        onScrolled.invoke(enabled6);
                        return unit;
                    }
                }
                return unit;
        }
    }
}
