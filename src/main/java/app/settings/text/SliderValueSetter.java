/*
 * Single-argument callback that stores the Float it receives into a MutableFloatState, the reverse
 * of SliderValueReporter, which reads such a state. Every kind, from 0 to 5 or any other value,
 * runs the same store.
 */
package app.settings.text;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SliderValueSetter implements Function1 {
    public final int kind;
    public final MutableFloatState sliderState;

    public SliderValueSetter(MutableFloatState mutableFloatState, int i) {
        this.kind = i;
        this.sliderState = mutableFloatState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument must be a Float: another type fails the cast and null fails on unboxing,
        // both before the state is touched.
        float floatValue = ((Float) obj).floatValue();
        switch (i) {
            case 0:
                // For example, invoking with 1.25 leaves the state at 1.25, and later readers see
                // that value.
                this.sliderState.setFloatValue(floatValue);
                return Unit.INSTANCE;
            case 1:
                this.sliderState.setFloatValue(floatValue);
                return Unit.INSTANCE;
            case 2:
                this.sliderState.setFloatValue(floatValue);
                return Unit.INSTANCE;
            case 3:
                this.sliderState.setFloatValue(floatValue);
                return Unit.INSTANCE;
            case 4:
                this.sliderState.setFloatValue(floatValue);
                return Unit.INSTANCE;
            case 5:
                this.sliderState.setFloatValue(floatValue);
                return Unit.INSTANCE;
            default:
                this.sliderState.setFloatValue(floatValue);
                return Unit.INSTANCE;
        }
    }
}
