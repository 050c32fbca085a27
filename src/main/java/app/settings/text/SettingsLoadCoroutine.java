/*
 * Suspend lambda that, when run, launches a BackgroundTaskLambda of kind 1 with the captured
 * SettingsStore and flag in the captured scope, then returns at once. The create method copies the
 * captures into a fresh instance for each run, and invoke builds one and runs its body directly.
 */
package app.settings.text;

import app.audio.BackgroundTaskLambda;

import kotlin.Unit;

import il.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import rb.ResultKt;

import kotlin.jvm.functions.Function2;

import app.tasks2.SettingsStore;

/** Launches a {@link BackgroundTaskLambda} in the captured scope. */
public final class SettingsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The launch goes into this captured scope, so the background task lives as long as this scope
     * does, not as long as this lambda.
     */
    public final CoroutineScope scope;
    public final SettingsStore settings;
    public final boolean flag;

    public SettingsLoadCoroutine(final CoroutineScope coroutineScope, final SettingsStore settings, final boolean flag, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.settings = settings;
        this.flag = flag;
    }

    @Override
    public final Continuation create(final Object o, Continuation continuation) {
        final SettingsStore settings = this.settings;
        final SettingsLoadCoroutine settingsLoadCoroutine = new SettingsLoadCoroutine(this.scope, settings, this.flag, continuation);
        return settingsLoadCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object object) {
        // Unit is returned whatever invokeSuspend yields. The body never suspends, so it finishes
        // before this method returns.
        final SettingsLoadCoroutine settingsLoadCoroutine = (SettingsLoadCoroutine) this.create((CoroutineScope) o, (Continuation) object);
        final Unit instance = Unit.INSTANCE;
        settingsLoadCoroutine.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any launch happens.
        ResultKt.throwOnFailure(o);
        final boolean flag = this.flag;
        final SettingsStore settings = this.settings;
        BuildersKt.launch(this.scope, null, null, new BackgroundTaskLambda(1, settings, null, flag), 3);
        return Unit.INSTANCE;
    }
}
