/*
 * Merges five setting values into one SettingRepoUiState as a suspend lambda of arity six, whose
 * sixth argument is the continuation. invoke builds a fresh instance for each call, stores the
 * five inputs in its fields, and runs invokeSuspend. invokeSuspend reads those fields and returns
 * the new state directly without ever suspending. The fields are meant to be filled only by
 * invoke, so they keep their default values on an instance made with the constructor alone.
 */
package settings;

import app.content.AdhanSetting;
import app.content.CityInfo;
import app.content.InAppAlert;
import app.content.LocationSetting;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function6;

public final class SettingsStateFunction extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * Together with the four fields below, this holds the inputs in argument order; the field
     * names do not match the types they hold.
     */
    public AdhanSetting settings;
    public LocationSetting prayerMethod;
    public boolean enabled;
    public InAppAlert mode;
    public CityInfo notifications;

    public SettingsStateFunction(Continuation continuation) {
        // The arity passed to SuspendLambda is 6, matching Function6.
        super(6, continuation);
    }

    @Override // kotlin.jvm.functions.Function6
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        AdhanSetting adhanSetting = (AdhanSetting) obj;
        LocationSetting locationSetting = (LocationSetting) obj2;
        // Unboxing throws if the third argument is null or not a Boolean.
        boolean enabledValue = ((Boolean) obj3).booleanValue();
        InAppAlert inAppAlert = (InAppAlert) obj4;
        CityInfo cityInfo = (CityInfo) obj5;
        // A new instance is made on each call, so overlapping calls never share these fields.
        SettingsStateFunction settingsStateFunction = new SettingsStateFunction((Continuation) obj6);
        settingsStateFunction.settings = adhanSetting;
        settingsStateFunction.prayerMethod = locationSetting;
        settingsStateFunction.enabled = enabledValue;
        settingsStateFunction.mode = inAppAlert;
        settingsStateFunction.notifications = cityInfo;
        return settingsStateFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdhanSetting adhanSetting = this.settings;
        LocationSetting locationSetting = this.prayerMethod;
        boolean z = this.enabled;
        InAppAlert inAppAlert = this.mode;
        CityInfo cityInfo = this.notifications;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows when obj is a failed Result; invoke always passes Unit, so it passes
        // through.
        ResultKt.throwOnFailure(obj);
        // The arguments go in the order the five values reached invoke.
        return new SettingRepoUiState(adhanSetting, locationSetting, z, inAppAlert, cityInfo);
    }
}
