/*
 * Sets a Boolean MutableState from a three-argument callback: kind 0 writes true and every other
 * kind writes false. invoke builds a fresh instance bound to the supplied Continuation and runs
 * its invokeSuspend body at once, so the state changes before invoke returns.
 */
package app.ui.components;

import kotlin.ResultKt;
import unit.PackedValues;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.geometry.Offset;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SetStateSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final MutableState state;

    public SetStateSuspendLambda(MutableState mutableState, Continuation continuation, int kind) {
        // Arity 3 matches the Function3 invoke; each per-call copy is built with the continuation
        // passed here.
        super(3, continuation);
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The second argument must be an Offset for kind 0 and a Number for other kinds,
                // or the cast throws ClassCastException.
                long intValue = PackedValues.of((Offset) obj2);
                SetStateSuspendLambda setStateState = new SetStateSuspendLambda(this.state, (Continuation) obj3, 0);
                Unit unit = Unit.INSTANCE;
                setStateState.invokeSuspend(unit);
                return unit;
            default:
                ((Number) obj2).floatValue();
                SetStateSuspendLambda setStateState2 = new SetStateSuspendLambda(this.state, (Continuation) obj3, 1);
                Unit unit2 = Unit.INSTANCE;
                setStateState2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the incoming result is a failure, so a failed resumption leaves
                // the state untouched.
                ResultKt.throwOnFailure(obj);
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
