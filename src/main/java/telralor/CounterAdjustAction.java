/*
 * A no-argument callback that changes one shared MutableIntState in a way chosen by variant: 0 and
 * 1 step up or down inside -120..120, 2 and 3 set -1, 4 sets 0, 5 sets 1, 6 steps up and any other
 * variant steps down, both without bounds. It always returns Unit.
 */
package telralor;

import app.di.DialogEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;

public final class CounterAdjustAction implements Function0 {
    public final int variant;
    public final MutableIntState state;

    public CounterAdjustAction(int variant, MutableIntState intSink) {
        this.variant = variant;
        this.state = intSink;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableIntState intSink = this.state;
                // Clamped after adding, so at 120 a step up gives 121 and is stored as 120.
                intSink.setIntValue(kotlin.ranges.RangesKt.coerceIn(intSink.getIntValue() + 1, -120, 120));
                break;
            case 1:
                MutableIntState intSink2 = this.state;
                intSink2.setIntValue(kotlin.ranges.RangesKt.coerceIn(intSink2.getIntValue() - 1, -120, 120));
                break;
            case 2:
                this.state.setIntValue(-1);
                break;
            case 3:
                this.state.setIntValue(-1);
                break;
            case 4:
                this.state.setIntValue(0);
                break;
            case 5:
                this.state.setIntValue(1);
                break;
            case 6:
                MutableIntState intSink3 = this.state;
                // No clamp here, so repeated steps can pass 120 or -120.
                intSink3.setIntValue(intSink3.getIntValue() + 1);
                break;
            default:
                MutableIntState intSink4 = this.state;
                intSink4.setIntValue(intSink4.getIntValue() - 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
