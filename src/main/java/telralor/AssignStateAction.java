/*
 * No-argument callback that moves selection to a captured Telralor and returns Unit. The null
 * write always precedes the Telralor write. If clearedState and selectedState are the same object,
 * it therefore ends up holding the Telralor.
 */
package telralor;

import androidx.compose.runtime.MutableState;
import app.content.Telralor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears one state and then selects the telralor in another; both branches are equal.
 */
public final class AssignStateAction implements Function0 {
    /**
     * Taken from the last constructor argument; any int is accepted.
     */
    public final int branch;
    public final Telralor telralor;
    public final MutableState clearedState;
    public final MutableState selectedState;

    public AssignStateAction(Telralor telralor2, MutableState mutableState, MutableState mutableState2, int i) {
        this.branch = i;
        this.telralor = telralor2;
        this.clearedState = mutableState;
        this.selectedState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.clearedState.setValue((Object) null);
                this.selectedState.setValue(this.telralor);
                break;
            default:
                this.clearedState.setValue((Object) null);
                this.selectedState.setValue(this.telralor);
                break;
        }
        return Unit.INSTANCE;
    }
}
