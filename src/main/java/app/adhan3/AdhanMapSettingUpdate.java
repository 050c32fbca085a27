/*
 * Produces an updated SettingPreferences in which one map inside the adhan setting is replaced by
 * $map, and every other field is carried over from the current value. An instance works as a
 * two-argument suspend function. invoke receives the current preferences and a Continuation,
 * create builds a fresh instance with the same map and kind and stores the preferences in L$0, and
 * invokeSuspend reads L$0 back and returns the copy. kind 0 puts $map where getPerAdhanConfigs is
 * read from, and any other kind puts it where getPerAlarmConfigs is read from. Neither branch
 * suspends, so the copy itself is returned.
 */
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

public final class AdhanMapSettingUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the adhan-setting slot that $map overwrites: 0 selects the per-adhan position (the
     * twelfth argument of the adhan copy), and every other value selects the per-alarm position
     * (the thirteenth).
     */
    public final int kind;
    /**
     * The replacement map; create hands this same reference to each instance it builds, and
     * invokeSuspend places it into the result as is.
     */
    public final LinkedHashMap $map;
    /**
     * Holds the SettingPreferences passed to create. It is null on an instance built by the
     * constructor and only invokeSuspend reads it, so invokeSuspend has to run on an instance that
     * came from create.
     */
    public Object L$0;

    /**
     * The 2 given to the superclass is the arity, matching the two parameters of invoke.
     */
    public AdhanMapSettingUpdate(LinkedHashMap linkedHashMap, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.$map = linkedHashMap;
    }

    /**
     * Both branches do the same thing. A new instance is made for each call, so the receiver keeps
     * no per-call state and can be invoked again, and Unit is passed as the resume value so
     * throwOnFailure does not throw. A first argument that is not a SettingPreferences fails the
     * cast here with ClassCastException.
     */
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

    /**
     * Copies kind and $map into a new instance and attaches obj as its input; obj is not checked
     * here.
     */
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

    /**
     * Rethrows through throwOnFailure if the resume value is a failed Result, before any copy is
     * built.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // in each copy$default call the last argument flags the fields that keep their current value
        switch (this.kind) {
            case 0:
                SettingPreferences settingPreferences = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The top-level copy passes every current field back except the adhan setting,
                // which is itself copied with $map in the twelfth slot. For example, with
                // per-adhan configs {A}, per-alarm configs {B} and $map {C}, kind 0 gives
                // per-adhan {C} and per-alarm {B}.
                return settingPreferences.copy(settingPreferences.getAppLaunchCounter(), settingPreferences.getAppLaunchCounterSinceContactUs(), settingPreferences.getPreferenceVersion(), settingPreferences.getSyncedData(), settingPreferences.getTextSettings(), settingPreferences.getAdhanSetting().copy((settingPreferences.getAdhanSetting()).getAdhanAudioId(), (settingPreferences.getAdhanSetting()).getAdhanReminderId(), (settingPreferences.getAdhanSetting()).getShowErrorAdhanPermissionDialog(), (settingPreferences.getAdhanSetting()).getShowAdhanConfigAlert(), (settingPreferences.getAdhanSetting()).getHasRequestPermissionAlarm(), (settingPreferences.getAdhanSetting()).getDeprecatedAdhanVolume(), (settingPreferences.getAdhanSetting()).getEnabledAdhans(), (settingPreferences.getAdhanSetting()).getAlarms(), (settingPreferences.getAdhanSetting()).getAdhanVolumePercentage(), (settingPreferences.getAdhanSetting()).getAdhanReminderVolumePercentage(), (settingPreferences.getAdhanSetting()).getCalculationMethod(), this.$map, (settingPreferences.getAdhanSetting()).getPerAlarmConfigs()), settingPreferences.getReciteSettings(), settingPreferences.getLocationSetting(), settingPreferences.getInAppAlert(), settingPreferences.getShowNotificationDate(), settingPreferences.getThemeMode(), settingPreferences.getTheme(), settingPreferences.getUuid(), settingPreferences.getLastReadBookChapter(), settingPreferences.isThemeIntroShown(), settingPreferences.isShowPopupSoundSetting(), settingPreferences.getMessagePopupSoundSetting(), settingPreferences.getLastTimeDisMissInvitation(), settingPreferences.isMessageDialogDismissed(), settingPreferences.getLastSeenMessageTimeMillis(), settingPreferences.getReadMessageTimeMillis(), settingPreferences.getNotificationPopupDismissedAt(), settingPreferences.getNotificationBannerDismissed());
            default:
                SettingPreferences settingPreferences2 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Mirror of the kind 0 branch: the current per-adhan configs stay in the twelfth
                // slot and $map takes the thirteenth, so the same inputs give per-adhan {A} and
                // per-alarm {C}.
                return settingPreferences2.copy(settingPreferences2.getAppLaunchCounter(), settingPreferences2.getAppLaunchCounterSinceContactUs(), settingPreferences2.getPreferenceVersion(), settingPreferences2.getSyncedData(), settingPreferences2.getTextSettings(), settingPreferences2.getAdhanSetting().copy((settingPreferences2.getAdhanSetting()).getAdhanAudioId(), (settingPreferences2.getAdhanSetting()).getAdhanReminderId(), (settingPreferences2.getAdhanSetting()).getShowErrorAdhanPermissionDialog(), (settingPreferences2.getAdhanSetting()).getShowAdhanConfigAlert(), (settingPreferences2.getAdhanSetting()).getHasRequestPermissionAlarm(), (settingPreferences2.getAdhanSetting()).getDeprecatedAdhanVolume(), (settingPreferences2.getAdhanSetting()).getEnabledAdhans(), (settingPreferences2.getAdhanSetting()).getAlarms(), (settingPreferences2.getAdhanSetting()).getAdhanVolumePercentage(), (settingPreferences2.getAdhanSetting()).getAdhanReminderVolumePercentage(), (settingPreferences2.getAdhanSetting()).getCalculationMethod(), (settingPreferences2.getAdhanSetting()).getPerAdhanConfigs(), this.$map), settingPreferences2.getReciteSettings(), settingPreferences2.getLocationSetting(), settingPreferences2.getInAppAlert(), settingPreferences2.getShowNotificationDate(), settingPreferences2.getThemeMode(), settingPreferences2.getTheme(), settingPreferences2.getUuid(), settingPreferences2.getLastReadBookChapter(), settingPreferences2.isThemeIntroShown(), settingPreferences2.isShowPopupSoundSetting(), settingPreferences2.getMessagePopupSoundSetting(), settingPreferences2.getLastTimeDisMissInvitation(), settingPreferences2.isMessageDialogDismissed(), settingPreferences2.getLastSeenMessageTimeMillis(), settingPreferences2.getReadMessageTimeMillis(), settingPreferences2.getNotificationPopupDismissedAt(), settingPreferences2.getNotificationBannerDismissed());
        }
    }
}
