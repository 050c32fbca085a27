package app.adhan3;

import app.content.ReciteSettings2;

import ir.obronix.android.core.datastore.model.DataStoreReciteSettings;
import ir.obronix.android.core.datastore.model.SettingPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores $settings in one of two slots of reciteSettings, chosen by kind. All other preference
 * fields are kept.
 */
public final class ReciteSettingsUpdate extends SuspendLambda implements Function2 {
    public final int kind;
    public final ReciteSettings2 $settings;
    public Object L$0;

    public ReciteSettingsUpdate(ReciteSettings2 reciteSettings2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.$settings = reciteSettings2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SettingPreferences settingPreferences = (SettingPreferences) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((ReciteSettingsUpdate) create(settingPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ReciteSettingsUpdate) create(settingPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ReciteSettingsUpdate reciteSettingsUpdate = new ReciteSettingsUpdate(this.$settings, continuation, 0);
                reciteSettingsUpdate.L$0 = obj;
                return reciteSettingsUpdate;
            default:
                ReciteSettingsUpdate reciteSettingsUpdate2 = new ReciteSettingsUpdate(this.$settings, continuation, 1);
                reciteSettingsUpdate2.L$0 = obj;
                return reciteSettingsUpdate2;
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
                // 8388543 is 2^23-1-64, which replaces only reciteSettings, the seventh field.
                // Inner mask 125 is 127-2, so only the second slot takes $settings.
                return SettingPreferences.copy$default(settingPreferences, 0, 0, 0, null, null, null, DataStoreReciteSettings.copy$default(settingPreferences.reciteSettings, null, this.$settings, null, 0, null, null, 0, 125), null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388543);
            default:
                SettingPreferences settingPreferences2 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Inner mask 123 is 127-4, so only the third slot takes $settings.
                return SettingPreferences.copy$default(settingPreferences2, 0, 0, 0, null, null, null, DataStoreReciteSettings.copy$default(settingPreferences2.reciteSettings, null, null, this.$settings, 0, null, null, 0, 123), null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388543);
        }
    }
}
