/*
 * Merges an adhan setting record, an enabled flag, an action-result holder and a pinned flag into
 * one AdhanRootSettingUiState, as a five-argument suspend lambda whose last argument is the
 * continuation. invoke casts the arguments and stores them in a new instance's fields.
 * invokeSuspend then reads those fields back to build the state, so the fields must be set before
 * invokeSuspend runs.
 */
package adhan.settings;

import app.content.AdhanSetting;

import kotlin.Unit;

public final class LoadAdhanSettings extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    public AdhanSetting settings;
    public boolean enabled;
    public AdhanActionResult holder;
    public boolean pinned;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        AdhanSetting adhanSetting = (AdhanSetting) obj;
        boolean enabledValue = ((Boolean) obj2).booleanValue();
        AdhanActionResult holderValue = (AdhanActionResult) obj3;
        boolean pinnedValue = ((Boolean) obj4).booleanValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj5;
        // A new instance per call, built with arity 5, means separate calls never share captured
        // fields.
        LoadAdhanSettings loadAdhanSettings = new LoadAdhanSettings(5, continuation);
        loadAdhanSettings.settings = adhanSetting;
        loadAdhanSettings.enabled = enabledValue;
        loadAdhanSettings.holder = holderValue;
        loadAdhanSettings.pinned = pinnedValue;
        return loadAdhanSettings.r(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdhanSetting adhanSetting = this.settings;
        boolean enabled = this.enabled;
        AdhanActionResult holder = this.holder;
        boolean pinned = this.pinned;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        rb.a_2.e0(obj);
        // The leading slot is null, and the remaining slots take enabledAdhans, enabled, method,
        // pinned, holder and showAdhanConfigAlert in that order.
        return new AdhanRootSettingUiState(null, adhanSetting.enabledAdhans, enabled, adhanSetting.method, pinned, holder, adhanSetting.showAdhanConfigAlert);
    }

    public LoadAdhanSettings(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
}
