/*
 * Turns slider input into position updates and value callbacks, with the kind picked by the
 * constructor's argument order. Kind 0 handles a tap Offset against a stored IntSize. Kind 1 takes
 * a Float, stores it, and reports it only while a Boolean state is false.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.unit.IntSize;
import unit.PackedValues;

public final class SliderDragHandler implements Function1 {
    public final int kind;
    public final Function1 onValueChange;
    /**
     * Holds an IntSize for kind 0 and a Boolean for kind 1.
     */
    public final MutableState state;
    public final MutableFloatState position;

    public SliderDragHandler(Function1 onValueChange, MutableState state, MutableFloatState position) {
        this.kind = 0;
        this.onValueChange = onValueChange;
        this.state = state;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Offset offset = (Offset) obj;
                // The upper 32 bits of the packed size are read as an int width. A width of 0 or
                // less skips everything, so no callback fires before the slider has a size.
                float width = (int) (PackedValues.of((IntSize) this.state.getValue()) >> 32);
                float value = 0.0f;
                if (width > 0.0f) {
                    float x = RangesKt.coerceIn(Float.intBitsToFloat((int) (PackedValues.of(offset) >> 32)), 0.0f, width);
                    this.position.setFloatValue(x);
                    if (!(width <= 0.0f)) {
                        float half = width / 2.0f;
                        // Maps the clamped x to -120..120 around the centre: width 200 and x 50
                        // give half 100 and (50-100)/100*120 = -60, while x 200 gives 120.
                        value = RangesKt.coerceIn(((x - half) / half) * 120.0f, -120.0f, 120.0f);
                    }
                    this.onValueChange.invoke(Float.valueOf(value));
                }
                return Unit.INSTANCE;
            default:
                this.position.setFloatValue((Float) obj);
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    this.onValueChange.invoke(obj);
                }
                return Unit.INSTANCE;
        }
    }

    public SliderDragHandler(Function1 onValueChange, MutableFloatState position, MutableState state) {
        this.kind = 1;
        this.onValueChange = onValueChange;
        this.position = position;
        this.state = state;
    }
}
