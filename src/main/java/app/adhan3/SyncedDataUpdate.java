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
 * Writes J$0 into one of the first two long values of syncedData, chosen by kind. Everything else
 * is kept.
 */
public final class SyncedDataUpdate extends SuspendLambda implements Function2 {
    public Object L$0;
    public final int kind;
    public final long J$0;

    public SyncedDataUpdate(long j, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.J$0 = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SettingPreferences settingPreferences = (SettingPreferences) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((SyncedDataUpdate) create(settingPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SyncedDataUpdate) create(settingPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                SyncedDataUpdate syncedDataUpdate = new SyncedDataUpdate(this.J$0, continuation, 0);
                syncedDataUpdate.L$0 = obj;
                return syncedDataUpdate;
            default:
                SyncedDataUpdate syncedDataUpdate2 = new SyncedDataUpdate(this.J$0, continuation, 1);
                syncedDataUpdate2.L$0 = obj;
                return syncedDataUpdate2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        long j = this.J$0;
        // in each copy$default call the last argument flags the fields that keep their current value
        switch (i) {
            case 0:
                SettingPreferences settingPreferences = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // 8388599 is 2^23-1-8, which replaces only syncedData. Inner mask 29 is 0b11101,
                // so only the second value takes j.
                return SettingPreferences.copy$default(settingPreferences, 0, 0, 0, DataStoreSyncedData.copy$default(settingPreferences.syncedData, 0L, j, 0L, null, null, 29), null, null, null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388599);
            default:
                SettingPreferences settingPreferences2 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Inner mask 30 is 0b11110, so only the first value takes j.
                return SettingPreferences.copy$default(settingPreferences2, 0, 0, 0, DataStoreSyncedData.copy$default(settingPreferences2.syncedData, j, 0L, 0L, null, null, 30), null, null, null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388599);
        }
    }
}
