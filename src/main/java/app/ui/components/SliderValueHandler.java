/*
 * Holds two slider callbacks that share one float field. Branch 0 reacts to a new IntSize: it
 * records the size in sizeState and, unless dragState holds true, sets position by mapping offset
 * from the range -120 to 120 onto 0 to the width. Branch 1 clamps an incoming value into a range
 * and reports whether it differs from offset, calling the callbacks only on a change.
 */
package app.ui.components;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

public final class SliderValueHandler implements Function1 {
    public final int branch;
    /**
     * In branch 0 this is the value mapped onto the width; in branch 1 it is the value the clamped
     * input is compared against.
     */
    public final float offset;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public SliderValueHandler(float f, MutableState mutableState, MutableState dragState, MutableFloatState mutableFloatState) {
        this.branch = 0;
        this.offset = f;
        this.primary = mutableState;
        this.secondary = dragState;
        this.tertiary = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0: {
                MutableState sizeState = (MutableState) this.primary;
                State dragState = (MutableState) this.secondary;
                MutableFloatState position = (MutableFloatState) this.tertiary;
                androidx.compose.ui.unit.IntSize frameSize = (androidx.compose.ui.unit.IntSize) obj;
                long packed = unit.PackedValues.of(frameSize);
                sizeState.setValue(unit.PackedValues.intSize(packed));
                // While dragState holds true, the size is still recorded but position is left as
                // it was.
                if (!(Boolean) dragState.getValue()) {
                    // width is stored in the upper 32 bits
                    float width = (int) (packed >> 32);
                    float target = 0.0F;
                    if (!(width <= 0.0F)) {
                        float clamped = RangesKt.coerceIn(this.offset, -120.0F, 120.0F);
                        float half = width / 2.0F;
                        // Example: width 200 and offset 60 give half 100 and target 60 / 120 * 100
                        // + 100 = 150. Offset -500 clamps to -120 and yields 0. A width of 0 or
                        // less keeps target at 0.
                        target = RangesKt.coerceIn(clamped / 120.0F * half + half, 0.0F, width);
                    }
                    position.setFloatValue(target);
                }
                return Unit.INSTANCE;
            }
            default: {
                ClosedRange range = (ClosedFloatingPointRange) this.primary;
                Function1 onValueChange = (Function1) this.secondary;
                Function0 onFinished = (Function0) this.tertiary;
                float value = RangesKt.coerceIn(((Float) obj).floatValue(), ((Number) range.getStart()).floatValue(), ((Number) range.getEndInclusive()).floatValue());
                boolean changed;
                // Example: range 0 to 10 with offset 5. An input of 12 clamps to 10, which differs
                // from 5, so onValueChange gets 10, onFinished runs if present and true is
                // returned. An input of 5 returns false with no calls.
                if (value == this.offset) {
                    changed = false;
                } else {
                    onValueChange.invoke(value);
                    changed = true;
                    if (onFinished != null) {
                        onFinished.invoke();
                    }
                }
                return changed;
            }
        }
    }

    public SliderValueHandler(ClosedFloatingPointRange range, float f, Function1 function1, Function0 function0) {
        this.branch = 1;
        this.primary = range;
        this.offset = f;
        this.secondary = function1;
        this.tertiary = function0;
    }
}
