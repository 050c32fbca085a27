package app.book.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * `() -> Unit` action that passes the current element of a captured
 * kotlin.jvm.internal.Ref$ObjectRef to a callback. The ref is read on every
 * invocation, so the latest value is passed. Every kind behaves the same.
 */
public final class StateCallbackAction implements Function0 {

    /**
     * Selects a branch in invoke, but every branch does the same thing, so any value gives
     * identical behaviour.
     */
    public final int kind;

    public final Function1 action;

    /**
     * Read again on each call rather than captured once, so later writes to element reach the
     * callback.
     */
    public final Ref.ObjectRef state;

    public StateCallbackAction(Function1 callback, Ref.ObjectRef ref, int kind) {
        this.kind = kind;
        this.action = callback;
        this.state = ref;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                action.invoke(state.element);
                return Unit.INSTANCE;
            }
            case 2: {
                action.invoke(state.element);
                return Unit.INSTANCE;
            }
            case 0: {
                action.invoke(state.element);
                return Unit.INSTANCE;
            }
            default: {
                action.invoke(state.element);
                return Unit.INSTANCE;
            }
        }
    }
}
