/*
 * Suspend lambda that takes a coroutine scope and makes one ConnectionWriter3 call, chosen by
 * index. Indices 0, 3 and 6 call begin; 1, 2, 4, 5 and every other index call finish. Invoking it
 * creates a fresh instance with the same index and writer, then resumes that instance with Unit,
 * so the call runs at once and nothing here suspends. The index carries over to each copy, so an
 * instance always makes the same call.
 */
package app.motion;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import result.ResultKt;

import function.Function2;

import kotlin.Unit;

import app.coroutine2.CoroutineSingletons;

public final class ProcessingCoroutine extends SuspendLambda implements Function2 {
    /**
     * Fixed for each instance. create passes the same value on, except that any index outside 0 to
     * 6 becomes 7, which still reaches the finish branch.
     */
    public final int index;
    /**
     * The writer that every copy acts on; create passes this same reference to each new instance.
     */
    public final ConnectionWriter3 source;

    public ProcessingCoroutine(ConnectionWriter3 connectionWriter3, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.source = connectionWriter3;
    }

    /**
     * All eight branches do the same thing: they pass the scope and completion to create, then
     * resume the fresh copy with Unit, which runs its invokeSuspend.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        int index = this.index;
        CoroutineScope coroutineScope = (CoroutineScope) p0;
        Continuation continuation = (Continuation) p1;
        switch (index) {
            case 0:
                return ((ProcessingCoroutine) create(coroutineScope, continuation)).resume(Unit.INSTANCE);
            case 1:
                return ((ProcessingCoroutine) create(coroutineScope, continuation)).resume(Unit.INSTANCE);
            case 2:
                return ((ProcessingCoroutine) create(coroutineScope, continuation)).resume(Unit.INSTANCE);
            case 3:
                return ((ProcessingCoroutine) create(coroutineScope, continuation)).resume(Unit.INSTANCE);
            case 4:
                return ((ProcessingCoroutine) create(coroutineScope, continuation)).resume(Unit.INSTANCE);
            case 5:
                return ((ProcessingCoroutine) create(coroutineScope, continuation)).resume(Unit.INSTANCE);
            case 6:
                return ((ProcessingCoroutine) create(coroutineScope, continuation)).resume(Unit.INSTANCE);
            default:
                return ((ProcessingCoroutine) create(coroutineScope, continuation)).resume(Unit.INSTANCE);
        }
    }

    /**
     * Builds a new instance bound to the given completion. The scope argument obj is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.index) {
            case 0:
                return new ProcessingCoroutine(this.source, continuation, 0);
            case 1:
                return new ProcessingCoroutine(this.source, continuation, 1);
            case 2:
                return new ProcessingCoroutine(this.source, continuation, 2);
            case 3:
                return new ProcessingCoroutine(this.source, continuation, 3);
            case 4:
                return new ProcessingCoroutine(this.source, continuation, 4);
            case 5:
                return new ProcessingCoroutine(this.source, continuation, 5);
            case 6:
                return new ProcessingCoroutine(this.source, continuation, 6);
            default:
                return new ProcessingCoroutine(this.source, continuation, 7);
        }
    }

    /**
     * Each branch first rethrows if obj carries a failure, so a failed resumption never reaches
     * the writer. Otherwise it makes exactly one writer call and returns Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int index = this.index;

        ConnectionWriter3 connectionWriter3 = this.source;

        // begin runs for indices 0, 3 and 6. finish runs for 1, 2, 4 and 5, and for the default
        // branch, which the index 7 set by create reaches.
        switch (index) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                connectionWriter3.begin();
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                connectionWriter3.finish();
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                connectionWriter3.finish();
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                connectionWriter3.begin();
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                connectionWriter3.finish();
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                connectionWriter3.finish();
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                connectionWriter3.begin();
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                connectionWriter3.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
