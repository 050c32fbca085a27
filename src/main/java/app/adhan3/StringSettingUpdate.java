package app.adhan3;

import ir.obronix.android.core.datastore.model.DataStoreSyncedData;
import ir.obronix.android.core.datastore.model.SettingPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes $text into one of two string fields, chosen by kind: 0 for a top-level setting, any other
 * value for a field inside syncedData.
 */
public final class StringSettingUpdate extends SuspendLambda implements Function2 {
    public final int kind;
    public final String $text;
    public Object L$0;

    public StringSettingUpdate(String str, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SettingPreferences settingPreferences = (SettingPreferences) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((StringSettingUpdate) create(settingPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StringSettingUpdate) create(settingPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                StringSettingUpdate stringSettingUpdate = new StringSettingUpdate(this.$text, continuation, 0);
                stringSettingUpdate.L$0 = obj;
                return stringSettingUpdate;
            default:
                StringSettingUpdate stringSettingUpdate2 = new StringSettingUpdate(this.$text, continuation, 1);
                stringSettingUpdate2.L$0 = obj;
                return stringSettingUpdate2;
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
                // 8384511 is 2^23-1-4096. Clearing bit 12 makes only the thirteenth argument,
                // $text, take effect.
                return SettingPreferences.copy$default(settingPreferences, 0, 0, 0, null, null, null, null, null, null, false, null, 0, this.$text, null, null, 0L, null, 0L, false, 8384511);
            default:
                SettingPreferences settingPreferences2 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // 8388599 is 2^23-1-8, which replaces only syncedData, the fourth field. Inside
                // it, mask 15 clears bit 4, so only the fifth value takes $text.
                return SettingPreferences.copy$default(settingPreferences2, 0, 0, 0, DataStoreSyncedData.copy$default(settingPreferences2.syncedData, 0L, 0L, 0L, null, this.$text, 15), null, null, null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388599);
        }
    }
}
