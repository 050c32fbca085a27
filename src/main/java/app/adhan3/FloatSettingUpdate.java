package app.adhan3;

import ir.obronix.android.core.datastore.model.DataStoreAdhanSetting;
import ir.obronix.android.core.datastore.model.DataStoreTextSettings;
import ir.obronix.android.core.datastore.model.SettingPreferences;
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import player.PlayerState;

/**
 * A single class handles several float edits, chosen by kind. Kinds 0 to 4 return a changed
 * SettingPreferences. Kind 5 only applies F$0 as volume to the AdhanAlarmService held in L$0.
 */
public final class FloatSettingUpdate extends SuspendLambda implements Function2 {
    public final int kind;
    public Object L$0;
    public float F$0;

    /**
     * Use this constructor for kinds 0 to 4. Kind 5 must use the AdhanAlarmService constructor,
     * because create reads L$0 as that service.
     */
    public FloatSettingUpdate(float f, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.F$0 = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((FloatSettingUpdate) create((SettingPreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((FloatSettingUpdate) create((SettingPreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((FloatSettingUpdate) create((SettingPreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((FloatSettingUpdate) create((SettingPreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((FloatSettingUpdate) create((SettingPreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            // Kind 5 takes the float as its argument and always returns Unit, even if the body
            // ever suspended.
            default:
                Number number = (Number) obj;
                float floatValue = number.floatValue();
                Continuation continuation = (Continuation) obj2;
                FloatSettingUpdate floatSettingUpdate = (FloatSettingUpdate) create(Float.valueOf(floatValue), continuation);
                Unit unit = Unit.INSTANCE;
                floatSettingUpdate.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                FloatSettingUpdate floatSettingUpdate = new FloatSettingUpdate(this.F$0, continuation, 0);
                floatSettingUpdate.L$0 = obj;
                return floatSettingUpdate;
            case 1:
                FloatSettingUpdate floatSettingUpdate2 = new FloatSettingUpdate(this.F$0, continuation, 1);
                floatSettingUpdate2.L$0 = obj;
                return floatSettingUpdate2;
            case 2:
                FloatSettingUpdate floatSettingUpdate3 = new FloatSettingUpdate(this.F$0, continuation, 2);
                floatSettingUpdate3.L$0 = obj;
                return floatSettingUpdate3;
            case 3:
                FloatSettingUpdate floatSettingUpdate4 = new FloatSettingUpdate(this.F$0, continuation, 3);
                floatSettingUpdate4.L$0 = obj;
                return floatSettingUpdate4;
            case 4:
                FloatSettingUpdate floatSettingUpdate5 = new FloatSettingUpdate(this.F$0, continuation, 4);
                floatSettingUpdate5.L$0 = obj;
                return floatSettingUpdate5;
            default:
                // For kind 5 the service travels in L$0 and the incoming number becomes F$0. For
                // the other kinds it is the reverse: F$0 is fixed and L$0 receives the
                // preferences.
                FloatSettingUpdate floatSettingUpdate6 = new FloatSettingUpdate((AdhanAlarmService) this.L$0, continuation);
                floatSettingUpdate6.F$0 = ((Number) obj).floatValue();
                return floatSettingUpdate6;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // in each copy$default call the last argument flags the fields that keep their current value
        switch (this.kind) {
            case 0:
                SettingPreferences settingPreferences = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // 8388591 is 2^23-1-16. Clearing bit 4 replaces only the fifth field,
                // textSettings, and in it mask 4094 replaces only the first value.
                return SettingPreferences.copy$default(settingPreferences, 0, 0, 0, null, DataStoreTextSettings.copy$default(settingPreferences.textSettings, this.F$0, 0.0f, null, null, 0, false, false, null, false, 0.0f, false, null, 4094), null, null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388591);
            case 1:
                SettingPreferences settingPreferences2 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Mask 3583 is 4095-512, so bit 9 is cleared and only the tenth text value takes
                // F$0.
                return SettingPreferences.copy$default(settingPreferences2, 0, 0, 0, null, DataStoreTextSettings.copy$default(settingPreferences2.textSettings, 0.0f, 0.0f, null, null, 0, false, false, null, false, this.F$0, false, null, 3583), null, null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388591);
            case 2:
                SettingPreferences settingPreferences3 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Mask 4093 clears bit 1, so only the second text value takes F$0.
                return SettingPreferences.copy$default(settingPreferences3, 0, 0, 0, null, DataStoreTextSettings.copy$default(settingPreferences3.textSettings, 0.0f, this.F$0, null, null, 0, false, false, null, false, 0.0f, false, null, 4093), null, null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388591);
            case 3:
                SettingPreferences settingPreferences4 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // 8388575 is 2^23-1-32, which replaces only adhanSetting, the sixth field. Kind 4
                // changes the value just before the one changed here.
                return SettingPreferences.copy$default(settingPreferences4, 0, 0, 0, null, null, DataStoreAdhanSetting.copy$default(settingPreferences4.adhanSetting, 0, 0, false, false, null, null, 0.0f, this.F$0, null, null, null, 7679), null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388575);
            case 4:
                SettingPreferences settingPreferences5 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return SettingPreferences.copy$default(settingPreferences5, 0, 0, 0, null, null, DataStoreAdhanSetting.copy$default(settingPreferences5.adhanSetting, 0, 0, false, false, null, null, this.F$0, 0.0f, null, null, null, 7935), null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388575);
            default:
                float f = this.F$0;
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AdhanAlarmService adhanAlarmService = (AdhanAlarmService) this.L$0;
                // While muted the volume is left alone, so the new value is not applied and is not
                // remembered either.
                if (!adhanAlarmService.muted) {
                    ((PlayerState) adhanAlarmService.getAudioPlayer()).setVolume(f);
                }
                return unit;
        }
    }

    /**
     * Fixes kind 5. F$0 stays 0 until create copies in the incoming value.
     */
    public FloatSettingUpdate(AdhanAlarmService adhanAlarmService, Continuation continuation) {
        super(2, continuation);
        this.kind = 5;
        this.L$0 = adhanAlarmService;
    }
}
