/*
 * Two startup jobs run as coroutine bodies, each reading a Context and a Compose state. Variant 0
 * calls v8.a_2.c(context).d(AlarmsInitializer.class) only while the state holds false. Variant 1
 * calls NtfyKt.startService when the AppUiState has notifications enabled. It then makes four more
 * context calls in every case, starting with WidgetSupport.scheduleDailyWidget. Neither body
 * suspends, so each finishes and returns Unit on its first run.
 */
package app.quran.queries;

import android.content.Context;

import app.di.AppUiState;

import app.prayer.util.WidgetSupport;

import app.service.injection.NtfyKt;

import com.google.android.gms.internal.measurement.k3_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import h8.b0_2;

import ir.obronix.android.initializers.AlarmsInitializer;
import ir.obronix.android.ntfy.NtfySubscriberService;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartupWorkerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Context $context;
    /**
     * Holds a Boolean for variant 0 and an AppUiState for variant 1. The value is read when the
     * body runs, not when the lambda is built.
     */
    public final MutableState $stateFlow;

    public StartupWorkerLambda(Context context, MutableState mutableState, Continuation continuation, int i8) {
        super(2, continuation);
        this.variant = i8;
        this.$context = context;
        this.$stateFlow = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((StartupWorkerLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StartupWorkerLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // The copy keeps this instance's variant, context and state.
                return new StartupWorkerLambda(this.$context, this.$stateFlow, continuation, 0);
            default:
                return new StartupWorkerLambda(this.$context, this.$stateFlow, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i8 = this.variant;
        Unit unit = Unit.INSTANCE;
        State mutableState = this.$stateFlow;
        Context context = this.$context;
        switch (i8) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                rb.a_2.e0(obj);
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    v8.a_2.c(context).d(AlarmsInitializer.class);
                }
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                rb.a_2.e0(obj);
                // For this variant the state must hold an AppUiState, or the cast fails.
                if (((AppUiState) mutableState.getValue()).notificationsEnabled) {
                    List retryDelays = NtfySubscriberService.RETRY_DELAYS_SECONDS;
                    NtfyKt.startService(context);
                }
                WidgetSupport.scheduleDailyWidget(context, null, null, 12);
                io.sentry.hints.i_2.p(context, 12);
                k3_2.A(context, true);
                b0_2.q(context, true);
                return unit;
            }
        }
    }
}
