/*
 * Handles a press on the fast-scroll track. invoke copies the state into a fresh instance that
 * holds the packed press offset, and runs its body at once without suspending. The body turns the
 * press into a fraction of the track and compares it with the thumb's span. Depending on the
 * selection mode, it then grabs the thumb in place or jumps it to the press.
 */
package scrollbar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ui.fastscroll.FastScrollState;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.geometry.Offset;
import unit.PackedValues;
import androidx.compose.foundation.gestures.Orientation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SwipeSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public long J$0;
    public final FastScrollState state;
    public final float trackSize;

    public SwipeSuspendLambda(FastScrollState fastScrollState, float f, Continuation completion) {
        super(3, completion);
        this.state = fastScrollState;
        this.trackSize = f;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        long j = PackedValues.of((Offset) obj2);
        Continuation completion = (Continuation) obj3;
        Orientation orientation = Orientation.Vertical;
        // Each press builds its own instance, so the packed offset in J$0 belongs to that call
        // alone.
        SwipeSuspendLambda swipeSuspendLambda = new SwipeSuspendLambda(this.state, this.trackSize, completion);
        swipeSuspendLambda.J$0 = j;
        Unit unit = Unit.INSTANCE;
        swipeSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // suspend.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        long j = this.J$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure.
        ResultKt.throwOnFailure(obj);
        Orientation orientation = Orientation.Vertical;
        // Reads the low 32 bits of the packed offset as a float.
        float intBitsToFloat = Float.intBitsToFloat((int) (j & 4294967295L));
        FastScrollState fastScrollState = this.state;
        MutableState mutableState = fastScrollState.isDragging;
        State offsetState = fastScrollState.thumbOffset;
        State reverseState = fastScrollState.reverseLayout;
        State sizeState = fastScrollState.thumbSize;
        float f = this.trackSize;
        // A track size of zero or less would make the division meaningless, so the press is
        // ignored.
        boolean emptyTrack = f <= 0.0f;
        if (!emptyTrack) {
            // Reversed layouts measure from the far end: with track 1000, a press at 300 becomes
            // position 700.
            float position = ((Boolean) reverseState.getValue()).booleanValue() ? f - intBitsToFloat : intBitsToFloat;
            float floatValue;
            if (((Boolean) reverseState.getValue()).booleanValue()) {
                // The thumb start is mirrored too: offset 0.2 and size 0.15 give 0.65, so the
                // thumb spans 0.65 to 0.8.
                floatValue = (1.0f - ((Number) offsetState.getValue()).floatValue()) - ((Number) sizeState.getValue()).floatValue();
            } else {
                floatValue = ((Number) offsetState.getValue()).floatValue();
            }
            int i = ((SelectionMode) fastScrollState.selectionMode.getValue()).ordinal();
            if (i != 0) {
                if (i != 1) {
                    // Ordinal 2 does nothing, and any other ordinal throws.
                    if (i != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    // For ordinal 1, only presses inside the thumb start a drag.
                    float f2 = position / f;
                    if (floatValue <= f2 && f2 <= ((Number) sizeState.getValue()).floatValue() + floatValue) {
                        fastScrollState.updateDragOffset(floatValue);
                        mutableState.setValue(Boolean.TRUE);
                    }
                }
            } else {
                // For ordinal 0, a press inside the thumb keeps its place, and a press elsewhere
                // jumps there; dragging starts either way. With track 1000, a press at 600 and the
                // thumb at 0.2 to 0.35 give dragBy(0.6).
                float f3 = position / f;
                if (floatValue <= f3 && f3 <= ((Number) sizeState.getValue()).floatValue() + floatValue) {
                    fastScrollState.updateDragOffset(floatValue);
                } else {
                    fastScrollState.dragBy(f3);
                }
                mutableState.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
