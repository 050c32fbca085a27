/*
 * Returns a copy of the SettingPreferences it is invoked with, in which $text replaces one string
 * field and every other field is carried over. invoke passes the preferences to create, which
 * builds a new instance with the same text and kind and stores them in L$0, and invokeSuspend
 * reads them back. kind 0 writes the top-level slot read by getUuid, and every other kind writes
 * the last slot of the synced data.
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

public final class StringSettingUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 targets the top-level uuid slot; any other value targets the fifth synced data slot.
     */
    public final int kind;
    public final String $text;
    /**
     * Holds the SettingPreferences passed to create, and only invokeSuspend reads it.
     */
    public Object L$0;

    public StringSettingUpdate(String str, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.$text = str;
    }

    /**
     * Both branches make the same call; a fresh instance per call leaves this one unchanged for
     * later invokes.
     */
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

    /**
     * Copies $text and kind into the new instance; obj is cast only when invokeSuspend runs.
     */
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
                // $text is the thirteenth top-level argument, the slot read by getUuid; the nested
                // settings objects are passed on as their getters return them.
                return settingPreferences.copy(settingPreferences.getAppLaunchCounter(), settingPreferences.getAppLaunchCounterSinceContactUs(), settingPreferences.getPreferenceVersion(), settingPreferences.getSyncedData(), settingPreferences.getTextSettings(), settingPreferences.getAdhanSetting(), settingPreferences.getReciteSettings(), settingPreferences.getLocationSetting(), settingPreferences.getInAppAlert(), settingPreferences.getShowNotificationDate(), settingPreferences.getThemeMode(), settingPreferences.getTheme(), this.$text, settingPreferences.getLastReadBookChapter(), settingPreferences.isThemeIntroShown(), settingPreferences.isShowPopupSoundSetting(), settingPreferences.getMessagePopupSoundSetting(), settingPreferences.getLastTimeDisMissInvitation(), settingPreferences.isMessageDialogDismissed(), settingPreferences.getLastSeenMessageTimeMillis(), settingPreferences.getReadMessageTimeMillis(), settingPreferences.getNotificationPopupDismissedAt(), settingPreferences.getNotificationBannerDismissed());
            default:
                SettingPreferences settingPreferences2 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Only the synced data is rebuilt. Its first four slots keep the book reciters and
                // adhan audios update times, the quick access update time and the quick access
                // value. $text takes the fifth slot, the one read by getAppVersionCode in the
                // other synced data updates.
                return settingPreferences2.copy(settingPreferences2.getAppLaunchCounter(), settingPreferences2.getAppLaunchCounterSinceContactUs(), settingPreferences2.getPreferenceVersion(), settingPreferences2.getSyncedData().copy((settingPreferences2.getSyncedData()).getBookRecitersLastUpdateInMillis(), (settingPreferences2.getSyncedData()).getAdhanAudiosLastUpdateInMillis(), (settingPreferences2.getSyncedData()).getQuickAccessLastUpdateInMillis(), (settingPreferences2.getSyncedData()).getQuickAccess(), this.$text), settingPreferences2.getTextSettings(), settingPreferences2.getAdhanSetting(), settingPreferences2.getReciteSettings(), settingPreferences2.getLocationSetting(), settingPreferences2.getInAppAlert(), settingPreferences2.getShowNotificationDate(), settingPreferences2.getThemeMode(), settingPreferences2.getTheme(), settingPreferences2.getUuid(), settingPreferences2.getLastReadBookChapter(), settingPreferences2.isThemeIntroShown(), settingPreferences2.isShowPopupSoundSetting(), settingPreferences2.getMessagePopupSoundSetting(), settingPreferences2.getLastTimeDisMissInvitation(), settingPreferences2.isMessageDialogDismissed(), settingPreferences2.getLastSeenMessageTimeMillis(), settingPreferences2.getReadMessageTimeMillis(), settingPreferences2.getNotificationPopupDismissedAt(), settingPreferences2.getNotificationBannerDismissed());
        }
    }
}
