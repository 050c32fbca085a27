/*
 * A two-argument suspend lambda that refreshes a ProgressStore: invoke builds a fresh copy through
 * create and runs its invokeSuspend at once with Unit, which rethrows a failed result and
 * otherwise calls ProgressStore.refresh on the store. All four variants run the same steps;
 * variant is only carried from copy to copy. The body never returns the suspension marker, so each
 * run completes in one step.
 */
package telralor;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import progress.ProgressStore;
import results.ResultKt;

public final class PageStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * The one piece of state every copy carries over.
     */
    public final ProgressStore store;

    public PageStateCoroutine(ProgressStore progressStore, Continuation continuation, int variant) {
        // Arity 2 matches the Function2 this lambda implements.
        super(2, continuation);
        this.variant = variant;
        this.store = progressStore;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new PageStateCoroutine(this.store, continuation, 0);
            case 1:
                return new PageStateCoroutine(this.store, continuation, 1);
            case 2:
                return new PageStateCoroutine(this.store, continuation, 2);
            default:
                return new PageStateCoroutine(this.store, continuation, 3);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        switch (this.variant) {
            case 0:
                // A new instance per call keeps one launch apart from another; Unit is passed as
                // the initial result.
                PageStateCoroutine pageStateCoroutine = (PageStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is dropped and Unit returned, which holds because
                // the body never suspends.
                pageStateCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                PageStateCoroutine pageStateCoroutine2 = (PageStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                pageStateCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                PageStateCoroutine pageStateCoroutine3 = (PageStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit3 = Unit.INSTANCE;
                pageStateCoroutine3.invokeSuspend(unit3);
                return unit3;
            default:
                PageStateCoroutine pageStateCoroutine4 = (PageStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit4 = Unit.INSTANCE;
                pageStateCoroutine4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        ProgressStore progressStore = this.store;
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result is rethrown here, so refresh runs only when resumption
                // succeeded.
                ResultKt.throwOnFailure(result);
                // Called through the static form with the captured store, then Unit is returned
                // directly.
                ProgressStore.refresh(progressStore);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ProgressStore.refresh(progressStore);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ProgressStore.refresh(progressStore);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ProgressStore.refresh(progressStore);
                return unit;
        }
    }
}
