/*
 * No-argument callback that delivers a fixed int: kind 0 passes it boxed to a Function1, and kind
 * 1 writes it into a MutableIntState.
 */
package app.settings.text;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntInvokeAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Argument order tells the constructors apart: an int first builds the state-writing kind 1,
     * and a function first builds the callback kind 0.
     */
    public IntInvokeAction(int i, MutableIntState mutableIntState) {
        this.kind = 1;
        this.value = i;
        this.target = mutableIntState;
    }

    public IntInvokeAction(Function1 function1, int i) {
        this.kind = 0;
        this.target = function1;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                ((MutableIntState) this.target).setIntValue(this.value);
                return Unit.INSTANCE;
        }
    }
}
