/*
 * No-argument callback that hands a captured Telralor to a Function1 and clears a MutableState to
 * null, returning Unit. The branch value picks the order of the two steps.
 */
package telralor;

import androidx.compose.runtime.MutableState;
import app.content.Telralor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetStateAction implements Function0 {
    public final int branch;
    public final Function1 callback;
    public final Telralor telralor;
    public final MutableState state;

    public ResetStateAction(Function1 function1, Telralor telralor2, MutableState mutableState, int i) {
        this.branch = i;
        this.callback = function1;
        this.telralor = telralor2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // Branches 0 and 1 call back first, so anything the callback reads from state
                // still sees the old value.
                this.callback.invoke(this.telralor);
                this.state.setValue((Object) null);
                break;
            case 1:
                this.callback.invoke(this.telralor);
                this.state.setValue((Object) null);
                break;
            case 2:
                // Branch 2 and the default clear first, so the callback observes state already set
                // to null.
                this.state.setValue((Object) null);
                this.callback.invoke(this.telralor);
                break;
            default:
                this.state.setValue((Object) null);
                this.callback.invoke(this.telralor);
                break;
        }
        return Unit.INSTANCE;
    }
}
