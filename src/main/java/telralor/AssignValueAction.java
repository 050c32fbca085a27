/*
 * No-argument callback that writes its captured Telralor into one MutableState and returns Unit.
 * Repeated calls write the same object again.
 */
package telralor;

import androidx.compose.runtime.MutableState;
import app.content.Telralor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stores the telralor into the state; both branches are equal.
 */
public final class AssignValueAction implements Function0 {
    public final int branch;
    public final Telralor telralor;
    public final MutableState state;

    /**
     * The int argument only sets branch, and any value is accepted.
     */
    public AssignValueAction(Telralor telralor2, MutableState mutableState, int i) {
        this.branch = i;
        this.telralor = telralor2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.state.setValue(this.telralor);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.telralor);
                return Unit.INSTANCE;
        }
    }
}
