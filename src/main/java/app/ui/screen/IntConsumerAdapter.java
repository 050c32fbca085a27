/*
 * Adapts a NavigationCallback into a one-argument Kotlin function: invoke casts its argument to
 * Integer, hands it to the callback and returns Unit.
 */
package app.ui.screen;

import app.navigation3.NavigationCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntConsumerAdapter implements Function1 {
    public final int kind;

    public final NavigationCallback action;

    public IntConsumerAdapter(NavigationCallback action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object it) {
        Integer i = (Integer) it;
        // Both branches make the same call, so every kind value behaves alike.
        switch (kind) {
            case 0:
                action.invoke(i);
                break;

            default:
                action.invoke(i);
                break;
        }
        return Unit.INSTANCE;
    }
}
