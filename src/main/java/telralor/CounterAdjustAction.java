package telralor;

import app.di.DialogEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.IntSink;

/**
 * Integer state mutator. Variants 0 and 1 step by one within -120..120, for example 120 + 1 stays
 * 120. Variants 6 and up step with no bound.
 */
public final class CounterAdjustAction implements Function0 {
    public final int variant;
    public final IntSink state;

    public CounterAdjustAction(int variant, IntSink intSink) {
        this.variant = variant;
        this.state = intSink;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                IntSink intSink = this.state;
                intSink.set(DialogEvent.clamp(intSink.get() + 1, -120, 120));
                break;
            case 1:
                IntSink intSink2 = this.state;
                intSink2.set(DialogEvent.clamp(intSink2.get() - 1, -120, 120));
                break;
            // Variants 2 and 3 behave the same.
            case 2:
                this.state.set(-1);
                break;
            case 3:
                this.state.set(-1);
                break;
            case 4:
                this.state.set(0);
                break;
            case 5:
                this.state.set(1);
                break;
            case 6:
                IntSink intSink3 = this.state;
                intSink3.set(intSink3.get() + 1);
                break;
            default:
                IntSink intSink4 = this.state;
                intSink4.set(intSink4.get() - 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
