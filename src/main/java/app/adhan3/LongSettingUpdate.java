/*
 * Suspend function objects that apply one long, fixed at construction in J$0, to a target chosen
 * by kind. Kinds 0 to 3 return an updated SettingPreferences and kind 4 an updated
 * VersionPreferences. Kind 5 passes the long to the sync scheduler and returns Unit. Each invoke
 * goes through create, which builds a new instance with the same long and kind and stores the
 * invoked argument in L$0. invokeSuspend then reads L$0 back as the type its kind expects.
 */
package app.adhan3;

import ir.obronix.android.core.datastore.model.SettingPreferences;
import ir.obronix.android.core.datastore.model.VersionPreferences;

import kotlin.ResultKt;
import kotlin.collections.SetsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import sync.SyncHolder;
import sync.SyncScheduler;


public final class LongSettingUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the SettingPreferences, VersionPreferences or SyncHolder passed to create, depending
     * on kind.
     */
    public Object L$0;
    /**
     * 0 adds to the read message times, 1 sets the last seen message time, 2 the last invitation
     * dismissal time, and 3 the notification popup dismissal time. 4 sets the second
     * VersionPreferences field, and 5 schedules sync work.
     */
    public final int kind;
    /**
     * Final: create copies it into each new instance, so one template object can be invoked many
     * times with the same long.
     */
    public final long J$0;

    public LongSettingUpdate(long j, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.J$0 = j;
    }

    /**
     * The casts here check that the argument type fits the kind: a SettingPreferences for 0 to 3,
     * a VersionPreferences for 4 and a SyncHolder for 5. Any other type throws ClassCastException
     * before create runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((LongSettingUpdate) create((SettingPreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((LongSettingUpdate) create((SettingPreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((LongSettingUpdate) create((SettingPreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((LongSettingUpdate) create((SettingPreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((LongSettingUpdate) create((VersionPreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                // Kind 5 ignores what invokeSuspend returns and answers Unit; the scheduling call
                // has already run by then.
                LongSettingUpdate longSettingUpdate = (LongSettingUpdate) create((SyncHolder) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                longSettingUpdate.invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * The six branches differ only in the kind they pass on; kinds above 5 and negative kinds are
     * built as kind 5.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                LongSettingUpdate longSettingUpdate = new LongSettingUpdate(this.J$0, continuation, 0);
                longSettingUpdate.L$0 = obj;
                return longSettingUpdate;
            case 1:
                LongSettingUpdate longSettingUpdate2 = new LongSettingUpdate(this.J$0, continuation, 1);
                longSettingUpdate2.L$0 = obj;
                return longSettingUpdate2;
            case 2:
                LongSettingUpdate longSettingUpdate3 = new LongSettingUpdate(this.J$0, continuation, 2);
                longSettingUpdate3.L$0 = obj;
                return longSettingUpdate3;
            case 3:
                LongSettingUpdate longSettingUpdate4 = new LongSettingUpdate(this.J$0, continuation, 3);
                longSettingUpdate4.L$0 = obj;
                return longSettingUpdate4;
            case 4:
                LongSettingUpdate longSettingUpdate5 = new LongSettingUpdate(this.J$0, continuation, 4);
                longSettingUpdate5.L$0 = obj;
                return longSettingUpdate5;
            default:
                LongSettingUpdate longSettingUpdate6 = new LongSettingUpdate(this.J$0, continuation, 5);
                longSettingUpdate6.L$0 = obj;
                return longSettingUpdate6;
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
                // SetsKt.plus returns a new set holding the current entries plus j, leaving the
                // stored set as it was. A duplicate adds nothing, so {100, 200} plus 200 stays
                // {100, 200}.
                return settingPreferences.copy(settingPreferences.getAppLaunchCounter(), settingPreferences.getAppLaunchCounterSinceContactUs(), settingPreferences.getPreferenceVersion(), settingPreferences.getSyncedData(), settingPreferences.getTextSettings(), settingPreferences.getAdhanSetting(), settingPreferences.getReciteSettings(), settingPreferences.getLocationSetting(), settingPreferences.getInAppAlert(), settingPreferences.getShowNotificationDate(), settingPreferences.getThemeMode(), settingPreferences.getTheme(), settingPreferences.getUuid(), settingPreferences.getLastReadBookChapter(), settingPreferences.isThemeIntroShown(), settingPreferences.isShowPopupSoundSetting(), settingPreferences.getMessagePopupSoundSetting(), settingPreferences.getLastTimeDisMissInvitation(), settingPreferences.isMessageDialogDismissed(), settingPreferences.getLastSeenMessageTimeMillis(), SetsKt.plus(settingPreferences.getReadMessageTimeMillis(), new Long(j)), settingPreferences.getNotificationPopupDismissedAt(), settingPreferences.getNotificationBannerDismissed());
            case 1:
                SettingPreferences settingPreferences2 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // j takes the twentieth slot, the one read by getLastSeenMessageTimeMillis, so an
                // earlier value there is overwritten without any comparison.
                return settingPreferences2.copy(settingPreferences2.getAppLaunchCounter(), settingPreferences2.getAppLaunchCounterSinceContactUs(), settingPreferences2.getPreferenceVersion(), settingPreferences2.getSyncedData(), settingPreferences2.getTextSettings(), settingPreferences2.getAdhanSetting(), settingPreferences2.getReciteSettings(), settingPreferences2.getLocationSetting(), settingPreferences2.getInAppAlert(), settingPreferences2.getShowNotificationDate(), settingPreferences2.getThemeMode(), settingPreferences2.getTheme(), settingPreferences2.getUuid(), settingPreferences2.getLastReadBookChapter(), settingPreferences2.isThemeIntroShown(), settingPreferences2.isShowPopupSoundSetting(), settingPreferences2.getMessagePopupSoundSetting(), settingPreferences2.getLastTimeDisMissInvitation(), settingPreferences2.isMessageDialogDismissed(), j, settingPreferences2.getReadMessageTimeMillis(), settingPreferences2.getNotificationPopupDismissedAt(), settingPreferences2.getNotificationBannerDismissed());
            case 2:
                SettingPreferences settingPreferences3 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // j is boxed because the slot read by getLastTimeDisMissInvitation takes a Long
                // object rather than a primitive.
                return settingPreferences3.copy(settingPreferences3.getAppLaunchCounter(), settingPreferences3.getAppLaunchCounterSinceContactUs(), settingPreferences3.getPreferenceVersion(), settingPreferences3.getSyncedData(), settingPreferences3.getTextSettings(), settingPreferences3.getAdhanSetting(), settingPreferences3.getReciteSettings(), settingPreferences3.getLocationSetting(), settingPreferences3.getInAppAlert(), settingPreferences3.getShowNotificationDate(), settingPreferences3.getThemeMode(), settingPreferences3.getTheme(), settingPreferences3.getUuid(), settingPreferences3.getLastReadBookChapter(), settingPreferences3.isThemeIntroShown(), settingPreferences3.isShowPopupSoundSetting(), settingPreferences3.getMessagePopupSoundSetting(), new Long(j), settingPreferences3.isMessageDialogDismissed(), settingPreferences3.getLastSeenMessageTimeMillis(), settingPreferences3.getReadMessageTimeMillis(), settingPreferences3.getNotificationPopupDismissedAt(), settingPreferences3.getNotificationBannerDismissed());
            case 3:
                SettingPreferences settingPreferences4 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // j takes the slot read by getNotificationPopupDismissedAt; the banner flag after
                // it is kept.
                return settingPreferences4.copy(settingPreferences4.getAppLaunchCounter(), settingPreferences4.getAppLaunchCounterSinceContactUs(), settingPreferences4.getPreferenceVersion(), settingPreferences4.getSyncedData(), settingPreferences4.getTextSettings(), settingPreferences4.getAdhanSetting(), settingPreferences4.getReciteSettings(), settingPreferences4.getLocationSetting(), settingPreferences4.getInAppAlert(), settingPreferences4.getShowNotificationDate(), settingPreferences4.getThemeMode(), settingPreferences4.getTheme(), settingPreferences4.getUuid(), settingPreferences4.getLastReadBookChapter(), settingPreferences4.isThemeIntroShown(), settingPreferences4.isShowPopupSoundSetting(), settingPreferences4.getMessagePopupSoundSetting(), settingPreferences4.getLastTimeDisMissInvitation(), settingPreferences4.isMessageDialogDismissed(), settingPreferences4.getLastSeenMessageTimeMillis(), settingPreferences4.getReadMessageTimeMillis(), j, settingPreferences4.getNotificationBannerDismissed());
            case 4:
                VersionPreferences versionPreferences = (VersionPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // j replaces the second of the four VersionPreferences fields; awaiting updates,
                // the changelog flag and the force update flag are carried over.
                return versionPreferences.copy(versionPreferences.getAwaitingUpdates(), j, versionPreferences.isChangelogShown(), versionPreferences.getHasForceUpdate());
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The scheduler's own workName is passed back to it together with j and the
                // constant 1; nothing is written to preferences in this branch.
                SyncScheduler syncScheduler = ((SyncHolder) this.L$0).scheduler;
                syncScheduler.schedule(syncScheduler.workName, j, 1);
                return Unit.INSTANCE;
        }
    }
}
