/*
 * No-argument callback that reports the opposite of a captured boolean: invoking it passes !state
 * to the stored Function1 and returns Unit. The state is fixed at construction, so every call
 * sends the same value.
 */
package telralor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegateFlagAction implements Function0 {
    public final int branch;
    public final Function1 callback;
    public final boolean state;

    public NegateFlagAction(Function1 function1, boolean z, int i) {
        this.branch = i;
        this.callback = function1;
        this.state = z;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.callback.invoke(Boolean.valueOf(!this.state));
                break;
            case 1:
                this.callback.invoke(Boolean.valueOf(!this.state));
                break;
            case 2:
                this.callback.invoke(Boolean.valueOf(!this.state));
                break;
            default:
                // Only this branch, taken for branch values outside 0 to 2, skips the call when
                // the callback is null. The other branches require a non-null callback.
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(Boolean.valueOf(!this.state));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
