/*
 * Combines a Boolean MutableState and an action into one no-argument callback whose rule is chosen
 * by kind. Depending on kind, it runs the action conditionally, flips or clears the flag, or calls
 * a dismiss helper on the flag before the action. The two-argument constructor always builds kind
 * 4.
 */
package app.ui.components;

import app.book.audio.BookContentScreenKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ToggleActionHandler implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState state;

    public ToggleActionHandler(MutableState state, Function0 action) {
        this.kind = 4;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Runs the action only while the flag is true and never changes the flag.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                MutableState<Boolean> mutableState = this.state;
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.FALSE);
                } else {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                MutableState<Boolean> mutableState2 = this.state;
                // The action runs only when the flag is false, and before the flip. From false, it
                // runs and the flag becomes true; from true, the flag is only set to false.
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                MutableState<Boolean> mutableState3 = this.state;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                // Same outcome as kind 1: a true flag is flipped to false without running the
                // action, and a false flag triggers the action and stays false.
                MutableState<Boolean> mutableState4 = this.state;
                if (((Boolean) mutableState4.getValue()).booleanValue()) {
                    mutableState4.setValue(Boolean.valueOf(!((Boolean) mutableState4.getValue()).booleanValue()));
                } else {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                // The flag is cleared before the action runs, so the action sees false.
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                BookContentScreenKt.dismiss(this.state);
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                BookContentScreenKt.dismiss(this.state);
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                BookContentScreenKt.dismiss(this.state);
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                BookContentScreenKt.dismiss(this.state);
                this.action.invoke();
                return Unit.INSTANCE;
            // Reached for 10 and above and for negatives, with the same steps as kind 5.
            default:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    public ToggleActionHandler(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }
}
