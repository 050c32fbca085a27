/*
 * Flow error handler that logs the caught throwable through Timber at error level with a fixed
 * message, then completes with Unit.
 */
package app.result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import timber.log.Timber;

import kotlin.jvm.functions.Function3;

public final class ErrorLoggingCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public ErrorLoggingCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    /**
     * A fresh instance captures the throwable, and its invokeSuspend is called directly rather
     * than through resume, so logging finishes before invoke returns Unit.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        FlowCollector flowCollector = (FlowCollector) p0;
        Throwable thrown = (Throwable) p1;
        Continuation continuation = (Continuation) p2;

        ErrorLoggingCoroutine job = new ErrorLoggingCoroutine(3, continuation);
        job.error = thrown;
        Unit unit = Unit.INSTANCE;

        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable error = this.error;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);

        Timber.Forest.e(error, "Unexpected error happened");
        return Unit.INSTANCE;
    }
}
