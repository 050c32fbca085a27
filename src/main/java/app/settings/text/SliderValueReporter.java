/*
 * No-argument callback that reads the current value of a float state and passes it, boxed, to
 * onChange. The kind field selects a branch, but all seven branches (0 to 5 and the default) run
 * the same code, so every kind behaves alike.
 */
package app.settings.text;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SliderValueReporter implements Function0 {
    /**
     * Only picks the branch; it has no effect on the result.
     */
    public final int kind;
    public final Function1 onChange;
    /**
     * Read at each invoke rather than at construction, so the reported value is whatever the state
     * holds when the callback fires.
     */
    public final MutableFloatState sliderState;

    public SliderValueReporter(Function1 function1, MutableFloatState mutableFloatState, int i) {
        this.kind = i;
        this.onChange = function1;
        this.sliderState = mutableFloatState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For example, a state holding 14.5 at call time sends Float 14.5 to onChange,
                // with no clamping or rounding here.
                Float valueOf = Float.valueOf(this.sliderState.getFloatValue());
                this.onChange.invoke(valueOf);
                break;
            case 1:
                Float valueOf2 = Float.valueOf(this.sliderState.getFloatValue());
                this.onChange.invoke(valueOf2);
                break;
            case 2:
                Float valueOf3 = Float.valueOf(this.sliderState.getFloatValue());
                this.onChange.invoke(valueOf3);
                break;
            case 3:
                Float valueOf4 = Float.valueOf(this.sliderState.getFloatValue());
                this.onChange.invoke(valueOf4);
                break;
            case 4:
                Float valueOf5 = Float.valueOf(this.sliderState.getFloatValue());
                this.onChange.invoke(valueOf5);
                break;
            case 5:
                Float valueOf6 = Float.valueOf(this.sliderState.getFloatValue());
                this.onChange.invoke(valueOf6);
                break;
            default:
                Float valueOf7 = Float.valueOf(this.sliderState.getFloatValue());
                this.onChange.invoke(valueOf7);
                break;
        }
        return Unit.INSTANCE;
    }
}
