/*
 * Supplies a value from a shared AnimatableValue on each call. Kinds 0, 2 and 4 read its state
 * value, and every other kind, including negatives and values above 5, calls current().
 */
package app.ui.components;

import animation.AnimatableValue;
import kotlin.jvm.functions.Function0;

public final class StateValueSupplier implements Function0 {
    public final int kind;
    public final AnimatableValue animatable;

    public StateValueSupplier(AnimatableValue animatable, int kind) {
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke() {
        // Values are read when invoke runs, not captured at construction.
        switch (this.kind) {
            case 0:
                return this.animatable.state.getValue();
            case 1:
                return this.animatable.current();
            case 2:
                return this.animatable.state.getValue();
            case 3:
                return this.animatable.current();
            case 4:
                return this.animatable.state.getValue();
            default:
                return this.animatable.current();
        }
    }
}
