/*
 * A no-argument callback that passes its stored int, boxed, to one Function1 and returns Unit;
 * both variants do the same.
 */
package telralor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final int value;

    /**
     * Arguments come as value, variant, callback; swapping the two ints silently changes the value
     * sent.
     */
    public IntegerCallbackAction(int value, int variant, Function1 function1) {
        this.variant = variant;
        this.callback = function1;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
        }
        return Unit.INSTANCE;
    }
}
