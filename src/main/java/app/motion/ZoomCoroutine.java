/*
 * Suspend lambda of three arguments whose two kinds do no work of their own. invoke creates a
 * fresh instance of the same kind and resumes it with Unit. invokeSuspend only rethrows a failed
 * result and then returns Unit.
 */
package app.motion;

import androidx.compose.ui.geometry.Size;

import app.coroutine2.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import result.ResultKt;

import function.ComposeLambda3;

public final class ZoomCoroutine extends SuspendLambda implements ComposeLambda3 {
    public final int kind;

    public ZoomCoroutine(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    /**
     * Kind 0 casts the second argument to Size and kind 1 casts it to Number, so any other type
     * throws ClassCastException. The new instance is built with arity 3 and the caller's
     * completion.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) p0;
        switch (kind) {
            case 0:
                long packed = ((Size) p1).value;
                return new ZoomCoroutine(3, 0, (Continuation) p2).resume(Unit.INSTANCE);
            default:
                ((Number) p1).floatValue();
                return new ZoomCoroutine(3, 1, (Continuation) p2).resume(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            }
        }
    }
}
