/*
 * Returns a copy of the SettingPreferences it is invoked with, in which one update time inside the
 * synced data is set to J$0 and every other field is kept. invoke passes the preferences to
 * create, which builds a new instance with the same long and kind and stores them in L$0, and
 * invokeSuspend reads them back. kind 0 writes the slot read by getAdhanAudiosLastUpdateInMillis,
 * and every other kind writes the one read by getBookRecitersLastUpdateInMillis.
 */
package app.adhan3;

import ir.obronix.android.core.datastore.model.DataStoreSyncedData;
import ir.obronix.android.core.datastore.model.SettingPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SyncedDataUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * 0 targets the adhan audios update time; any other value targets the book reciters update
     * time.
     */
    public final int kind;
    /**
     * Written as given; neither branch compares it with the stored time, so an older value
     * replaces a newer one.
     */
    public final long J$0;

    public SyncedDataUpdate(long j, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.J$0 = j;
    }

    /**
     * Both branches are the same; a fresh instance per call keeps this one reusable.
     */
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

    /**
     * The new instance copies J$0 and kind; obj is cast to SettingPreferences only in
     * invokeSuspend.
     */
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

    /**
     * throwOnFailure in each branch rethrows a failed resume value before the copy is built.
     */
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
                // j goes into the second synced data slot, and the book reciters time, quick
                // access time, quick access and app version code are kept. With an adhan audios
                // time of 1000 and J$0 = 2000, the result holds 2000 there and every other time
                // unchanged.
                return settingPreferences.copy(settingPreferences.getAppLaunchCounter(), settingPreferences.getAppLaunchCounterSinceContactUs(), settingPreferences.getPreferenceVersion(), settingPreferences.getSyncedData().copy((settingPreferences.getSyncedData()).getBookRecitersLastUpdateInMillis(), j, (settingPreferences.getSyncedData()).getQuickAccessLastUpdateInMillis(), (settingPreferences.getSyncedData()).getQuickAccess(), (settingPreferences.getSyncedData()).getAppVersionCode()), settingPreferences.getTextSettings(), settingPreferences.getAdhanSetting(), settingPreferences.getReciteSettings(), settingPreferences.getLocationSetting(), settingPreferences.getInAppAlert(), settingPreferences.getShowNotificationDate(), settingPreferences.getThemeMode(), settingPreferences.getTheme(), settingPreferences.getUuid(), settingPreferences.getLastReadBookChapter(), settingPreferences.isThemeIntroShown(), settingPreferences.isShowPopupSoundSetting(), settingPreferences.getMessagePopupSoundSetting(), settingPreferences.getLastTimeDisMissInvitation(), settingPreferences.isMessageDialogDismissed(), settingPreferences.getLastSeenMessageTimeMillis(), settingPreferences.getReadMessageTimeMillis(), settingPreferences.getNotificationPopupDismissedAt(), settingPreferences.getNotificationBannerDismissed());
            default:
                SettingPreferences settingPreferences2 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Here j goes into the first slot instead, so with the same inputs the book
                // reciters time becomes 2000 and the adhan audios time stays 1000.
                return settingPreferences2.copy(settingPreferences2.getAppLaunchCounter(), settingPreferences2.getAppLaunchCounterSinceContactUs(), settingPreferences2.getPreferenceVersion(), settingPreferences2.getSyncedData().copy(j, (settingPreferences2.getSyncedData()).getAdhanAudiosLastUpdateInMillis(), (settingPreferences2.getSyncedData()).getQuickAccessLastUpdateInMillis(), (settingPreferences2.getSyncedData()).getQuickAccess(), (settingPreferences2.getSyncedData()).getAppVersionCode()), settingPreferences2.getTextSettings(), settingPreferences2.getAdhanSetting(), settingPreferences2.getReciteSettings(), settingPreferences2.getLocationSetting(), settingPreferences2.getInAppAlert(), settingPreferences2.getShowNotificationDate(), settingPreferences2.getThemeMode(), settingPreferences2.getTheme(), settingPreferences2.getUuid(), settingPreferences2.getLastReadBookChapter(), settingPreferences2.isThemeIntroShown(), settingPreferences2.isShowPopupSoundSetting(), settingPreferences2.getMessagePopupSoundSetting(), settingPreferences2.getLastTimeDisMissInvitation(), settingPreferences2.isMessageDialogDismissed(), settingPreferences2.getLastSeenMessageTimeMillis(), settingPreferences2.getReadMessageTimeMillis(), settingPreferences2.getNotificationPopupDismissedAt(), settingPreferences2.getNotificationBannerDismissed());
        }
    }
}
