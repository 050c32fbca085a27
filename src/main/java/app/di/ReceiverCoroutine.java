/*
 * Runs one of two small suspend blocks, picked by state at construction. In state 1, built with a
 * Context and an IntentHandler, invoking it unregisters that receiver from the context. In state 0
 * it takes an InAppAlert and an InvitationStatus and yields true only when the alert's
 * newThemeAlert flag is set and the status is RED_DOTS. The context and receiver fields hold
 * different types in the two modes, and each invoke copies them into a fresh instance before
 * running it.
 */
package app.di;

import android.content.Context;

import app.content.InvitationStatus;
import app.content.InAppAlert;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import m9.IntentHandler;

import kotlin.ResultKt;

import kotlin.Unit;

public final class ReceiverCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final int state;
    public Object context;
    public Object receiver;

    public ReceiverCoroutine(Context context, IntentHandler flowBroadcastReceiver, Continuation continuation) {
        super(3, continuation);
        this.state = 1;
        this.context = context;
        this.receiver = flowBroadcastReceiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.state) {
            case 0:
                // The third argument is the continuation; the first two become the new instance's
                // inputs.
                ReceiverCoroutine receiverCoroutine = new ReceiverCoroutine(3, (Continuation) obj3);
                receiverCoroutine.context = (InAppAlert) obj;
                receiverCoroutine.receiver = (InvitationStatus) obj2;
                return receiverCoroutine.invokeSuspend(Unit.INSTANCE);
            default:
                // The new instance reuses this one's context and receiver; its result is ignored
                // and Unit is returned.
                ReceiverCoroutine receiverCoroutine2 = new ReceiverCoroutine((Context) this.context, (IntentHandler) this.receiver, (Continuation) obj3);
                Unit unit = Unit.INSTANCE;
                receiverCoroutine2.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.state) {
            case 0:
                InAppAlert inAppAlert = (InAppAlert) this.context;
                InvitationStatus badgeStyle = (InvitationStatus) this.receiver;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the coroutine was resumed with a failure instead of a
                // value.
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(inAppAlert.newThemeAlert && badgeStyle == InvitationStatus.RED_DOTS);
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Context.unregisterReceiver throws IllegalArgumentException for a receiver that
                // is not registered; catching it means unregistering twice does not throw.
                try {
                    ((Context) this.context).unregisterReceiver((IntentHandler) this.receiver);
                } catch (IllegalArgumentException unused) {
                }
                return Unit.INSTANCE;
        }
    }

    public ReceiverCoroutine(int i, Continuation continuation) {
        super(i, continuation);
        this.state = 0;
    }
}
