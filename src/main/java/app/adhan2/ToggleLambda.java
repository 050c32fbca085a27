/*
 * A no-argument callback that reads the Boolean held in a MutableState and passes it to two
 * listeners in turn, the first listener and then the second.
 */
package app.adhan2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleLambda implements Function0 {
    public final int title;
    public final Function1 firstListener;
    public final Function1 secondListener;
    public final MutableState state;

    public ToggleLambda(final Function1 firstListener, final Function1 secondListener, final MutableState state, final int title1) {
        this.title = title1;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches run identical code, so the title value never changes behaviour; 0 and
        // every other int read the state and notify both listeners.
        switch (this.title) {
            default: {
                final State state = this.state;
                // The cast assumes the state holds a Boolean; any other value type throws
                // ClassCastException here.
                final Boolean value = (Boolean)state.getValue();
                this.firstListener.invoke(value);
                // The state is read again rather than reusing the earlier value, so if
                // firstListener changes it, secondListener sees the new value.
                final Boolean value1 = (Boolean)state.getValue();
                this.secondListener.invoke(value1);
                break;
            }
            case 0: {
                final State state = this.state;
                final Boolean value = (Boolean)state.getValue();
                this.firstListener.invoke(value);
                final Boolean value1 = (Boolean)state.getValue();
                this.secondListener.invoke(value1);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
