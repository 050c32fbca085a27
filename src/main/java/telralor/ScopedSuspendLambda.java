/*
 * Coroutine body that reads the current value of an int state and passes it, boxed as an Integer,
 * to a callback. invoke builds a fresh instance bound to the given continuation through create,
 * runs its invokeSuspend with Unit, and returns Unit. The body has no suspension point, so it
 * finishes within that single call. Every branch value gives the same behaviour.
 */
package telralor;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int branch;
    public final Function1 callback;
    public final ParcelableSnapshotMutableIntState state;

    public ScopedSuspendLambda(Function1 function1, ParcelableSnapshotMutableIntState intState, Continuation continuation, int i) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.branch = i;
        this.callback = function1;
        this.state = intState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.branch) {
            case 0: {
                ScopedSuspendLambda lambda = (ScopedSuspendLambda) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ScopedSuspendLambda lambda = (ScopedSuspendLambda) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.branch) {
            case 0:
                return new ScopedSuspendLambda(this.callback, this.state, continuation, 0);
            default:
                return new ScopedSuspendLambda(this.callback, this.state, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ParcelableSnapshotMutableIntState intState = this.state;
        Function1 function1 = this.callback;
        switch (this.branch) {
            case 0:
                // throwOnFailure rethrows when $result holds a failed Result. invoke passes Unit,
                // so on that path execution continues to the callback.
                ResultKt.throwOnFailure($result);
                // The value is read when this runs, not at construction, so the callback sees the
                // state as of this call.
                function1.invoke(new Integer(intState.getIntValue()));
                break;
            default:
                ResultKt.throwOnFailure($result);
                function1.invoke(new Integer(intState.getIntValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
