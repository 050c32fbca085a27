/*
 * Returns a copy of the SettingPreferences it is invoked with, in which one repetition slot of the
 * recite settings takes $settings and every other field is kept. invoke passes the preferences to
 * create, which builds a fresh instance with the same value and kind and stores them in L$0, and
 * invokeSuspend reads them back. kind 0 writes the slot read by getLineRepetition, and every other
 * kind writes the slot read by getSurahRepetition.
 */
package app.adhan3;

import app.content.RepetitionMode;

import ir.obronix.android.core.datastore.model.DataStoreReciteSettings;
import ir.obronix.android.core.datastore.model.SettingPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReciteSettingsUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 targets the line repetition slot; any other value targets the surah repetition slot.
     */
    public final int kind;
    /**
     * The RepetitionMode written into the chosen slot; the same reference goes to every instance
     * create builds.
     */
    public final RepetitionMode $settings;
    /**
     * Holds the SettingPreferences passed to create; it is null on an instance from the
     * constructor.
     */
    public Object L$0;

    public ReciteSettingsUpdate(RepetitionMode reciteSettings2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.$settings = reciteSettings2;
    }

    /**
     * Both branches make a new instance per call, so the receiver can be reused. An argument that
     * is not a SettingPreferences fails the cast before create runs.
     */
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

    /**
     * The new instance copies both $settings and kind, so invokeSuspend picks the same branch the
     * receiver would.
     */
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
                // $settings takes the second recite slot; play speed, surah repetition, reciter,
                // display mode, audio type and feature counter are copied from the input. With
                // line and surah repetition both at mode A and $settings B, the result has line B
                // and surah A.
                return settingPreferences.copy(settingPreferences.getAppLaunchCounter(), settingPreferences.getAppLaunchCounterSinceContactUs(), settingPreferences.getPreferenceVersion(), settingPreferences.getSyncedData(), settingPreferences.getTextSettings(), settingPreferences.getAdhanSetting(), settingPreferences.getReciteSettings().copy((settingPreferences.getReciteSettings()).getPlaySpeed(), this.$settings, (settingPreferences.getReciteSettings()).getSurahRepetition(), (settingPreferences.getReciteSettings()).getSelectedReciterId(), (settingPreferences.getReciteSettings()).getPlayerDisplayMode(), (settingPreferences.getReciteSettings()).getTypeQuranAudio(), (settingPreferences.getReciteSettings()).getCountLabelNewFeatureTypeQuranAudio()), settingPreferences.getLocationSetting(), settingPreferences.getInAppAlert(), settingPreferences.getShowNotificationDate(), settingPreferences.getThemeMode(), settingPreferences.getTheme(), settingPreferences.getUuid(), settingPreferences.getLastReadBookChapter(), settingPreferences.isThemeIntroShown(), settingPreferences.isShowPopupSoundSetting(), settingPreferences.getMessagePopupSoundSetting(), settingPreferences.getLastTimeDisMissInvitation(), settingPreferences.isMessageDialogDismissed(), settingPreferences.getLastSeenMessageTimeMillis(), settingPreferences.getReadMessageTimeMillis(), settingPreferences.getNotificationPopupDismissedAt(), settingPreferences.getNotificationBannerDismissed());
            default:
                SettingPreferences settingPreferences2 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // $settings takes the third slot while the current line repetition stays in the
                // second, so the same inputs give line A and surah B.
                return settingPreferences2.copy(settingPreferences2.getAppLaunchCounter(), settingPreferences2.getAppLaunchCounterSinceContactUs(), settingPreferences2.getPreferenceVersion(), settingPreferences2.getSyncedData(), settingPreferences2.getTextSettings(), settingPreferences2.getAdhanSetting(), settingPreferences2.getReciteSettings().copy((settingPreferences2.getReciteSettings()).getPlaySpeed(), (settingPreferences2.getReciteSettings()).getLineRepetition(), this.$settings, (settingPreferences2.getReciteSettings()).getSelectedReciterId(), (settingPreferences2.getReciteSettings()).getPlayerDisplayMode(), (settingPreferences2.getReciteSettings()).getTypeQuranAudio(), (settingPreferences2.getReciteSettings()).getCountLabelNewFeatureTypeQuranAudio()), settingPreferences2.getLocationSetting(), settingPreferences2.getInAppAlert(), settingPreferences2.getShowNotificationDate(), settingPreferences2.getThemeMode(), settingPreferences2.getTheme(), settingPreferences2.getUuid(), settingPreferences2.getLastReadBookChapter(), settingPreferences2.isThemeIntroShown(), settingPreferences2.isShowPopupSoundSetting(), settingPreferences2.getMessagePopupSoundSetting(), settingPreferences2.getLastTimeDisMissInvitation(), settingPreferences2.isMessageDialogDismissed(), settingPreferences2.getLastSeenMessageTimeMillis(), settingPreferences2.getReadMessageTimeMillis(), settingPreferences2.getNotificationPopupDismissedAt(), settingPreferences2.getNotificationBannerDismissed());
        }
    }
}
