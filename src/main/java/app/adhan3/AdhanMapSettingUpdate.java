package app.adhan3;

import ir.obronix.android.core.datastore.model.DataStoreAdhanSetting;
import ir.obronix.android.core.datastore.model.SettingPreferences;

import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Puts $map into one of two map slots of adhanSetting, chosen by kind. The map is passed through
 * as is, so later changes by the caller could show up in the stored setting.
 */
public final class AdhanMapSettingUpdate extends SuspendLambda implements Function2 {
    public final int kind;
    public final LinkedHashMap $map;
    public Object L$0;

    public AdhanMapSettingUpdate(LinkedHashMap linkedHashMap, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.$map = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SettingPreferences settingPreferences = (SettingPreferences) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((AdhanMapSettingUpdate) create(settingPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AdhanMapSettingUpdate) create(settingPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                AdhanMapSettingUpdate adhanMapSettingUpdate = new AdhanMapSettingUpdate(this.$map, continuation, 0);
                adhanMapSettingUpdate.L$0 = obj;
                return adhanMapSettingUpdate;
            default:
                AdhanMapSettingUpdate adhanMapSettingUpdate2 = new AdhanMapSettingUpdate(this.$map, continuation, 1);
                adhanMapSettingUpdate2.L$0 = obj;
                return adhanMapSettingUpdate2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // in each copy$default call the last argument flags the fields that keep their current value
        switch (this.kind) {
            case 0:
                SettingPreferences settingPreferences = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // 8388575 replaces only adhanSetting. Inner mask 6143 is 8191-2048, which leaves a
                // single map slot to take $map.
                return SettingPreferences.copy$default(settingPreferences, 0, 0, 0, null, null, DataStoreAdhanSetting.copy$default(settingPreferences.adhanSetting, 0, 0, false, false, null, null, 0.0f, 0.0f, null, this.$map, null, 6143), null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388575);
            default:
                SettingPreferences settingPreferences2 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Inner mask 4095 is 8191-4096, which clears a different single bit from kind 0.
                return SettingPreferences.copy$default(settingPreferences2, 0, 0, 0, null, null, DataStoreAdhanSetting.copy$default(settingPreferences2.adhanSetting, 0, 0, false, false, null, null, 0.0f, 0.0f, null, null, this.$map, 4095), null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388575);
        }
    }
}
