/*
 * Suspend body that applies one auto-scroll value to shared state. Each invoke makes a fresh copy
 * through create and runs invokeSuspend once. It writes the captured flag into autoScrollState
 * and, only when that flag is true, calls closePlayerSheet with the scope, pendingState and the
 * same autoScrollState.
 */
package app.book.audio;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores the auto-scroll flag and, when it is set, calls
 * {@link BookContentScreenKt#closePlayerSheet}.
 */
public final class SetAutoScrollState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;

    public final androidx.compose.runtime.MutableState autoScrollState;

    public final CoroutineScope scope;

    public final androidx.compose.runtime.MutableState pendingState;

    public SetAutoScrollState(boolean enabled, androidx.compose.runtime.MutableState autoScrollState, CoroutineScope scope, androidx.compose.runtime.MutableState pendingState, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.autoScrollState = autoScrollState;
        this.scope = scope;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetAutoScrollState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetAutoScrollState(this.enabled, this.autoScrollState, this.scope, this.pendingState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        rb.a_2.e0(obj);
        boolean enabled = this.enabled;
        // The state is written before closePlayerSheet runs, so that call already sees the new
        // true value.
        this.autoScrollState.setValue(Boolean.valueOf(enabled));
        // With enabled false the state turns false and nothing else happens, so the player sheet
        // is left as it is.
        if (enabled) {
            BookContentScreenKt.closePlayerSheet(this.scope, this.pendingState, this.autoScrollState);
        }
        return Unit.INSTANCE;
    }
}
