/*
 * Suspend function objects that apply a single float either to the stored SettingPreferences or to
 * a running AdhanAlarmService. For kinds 0 to 4 the float is fixed at construction in F$0. invoke
 * passes the current preferences to create, which builds a new instance with the same float and
 * kind and the preferences in L$0, and invokeSuspend returns a copy with one field replaced. Kind
 * 5 swaps the roles: the service is fixed in L$0, each invoke supplies the float, and create
 * carries it into F$0. Kind 5 changes the player volume and returns Unit.
 */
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


public final class FloatSettingUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the target: 0 is text size, 1 Persian text size and 2 scroll speed, all in the text
     * settings. 3 is the adhan reminder volume percentage and 4 the adhan volume percentage, both
     * in the adhan setting, and 5 is the alarm service player volume. Each target is named after
     * the getter whose slot the float takes.
     */
    public final int kind;
    /**
     * Holds the SettingPreferences passed to create for kinds 0 to 4, and the AdhanAlarmService
     * given to the second constructor for kind 5.
     */
    public Object L$0;
    /**
     * Not final, because for kind 5 create writes the invoked value here after construction.
     */
    public float F$0;

    /**
     * Used for kinds 0 to 4; L$0 stays null until create attaches the preferences.
     */
    public FloatSettingUpdate(float f, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.F$0 = f;
    }

    /**
     * Kinds 0 to 4 return whatever invokeSuspend returns, which is the new SettingPreferences.
     * Every call builds a fresh instance through create, so invoking never changes this object.
     */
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
            default:
                // For kind 5 the first argument is a Number, not preferences; it is unboxed and
                // reboxed as a Float so create can read it back with floatValue. The result of
                // invokeSuspend is dropped and Unit is returned, which matches because that branch
                // has no suspension point. Invoking with the Integer 1, for example, sets the
                // volume to 1.0f.
                Number number = (Number) obj;
                float floatValue = number.floatValue();
                Continuation continuation = (Continuation) obj2;
                FloatSettingUpdate floatSettingUpdate = (FloatSettingUpdate) create(Float.valueOf(floatValue), continuation);
                Unit unit = Unit.INSTANCE;
                floatSettingUpdate.invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Kinds 0 to 4 keep F$0 and attach obj as the input; obj is cast only later, in invokeSuspend.
     */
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
                // Keeps the service from the current instance and stores the new float. obj must
                // be a Number or the cast throws ClassCastException; invoking with 0.25f yields an
                // instance whose F$0 is 0.25.
                FloatSettingUpdate floatSettingUpdate6 = new FloatSettingUpdate((AdhanAlarmService) this.L$0, continuation);
                floatSettingUpdate6.F$0 = ((Number) obj).floatValue();
                return floatSettingUpdate6;
        }
    }

    /**
     * Kinds 0 to 4 rethrow a failed resume value through throwOnFailure before building the copy.
     * Each returns a SettingPreferences in which only one nested field differs from the input.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // in each copy$default call the last argument flags the fields that keep their current value
        switch (this.kind) {
            case 0:
                SettingPreferences settingPreferences = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // F$0 takes the first slot of the text settings copy, where getTextSize is read in
                // the other branches. With text size 18 and F$0 = 22, the result has text size 22
                // and all other text settings unchanged.
                return settingPreferences.copy(settingPreferences.getAppLaunchCounter(), settingPreferences.getAppLaunchCounterSinceContactUs(), settingPreferences.getPreferenceVersion(), settingPreferences.getSyncedData(), settingPreferences.getTextSettings().copy(this.F$0, (settingPreferences.getTextSettings()).getScrollSpeed(), (settingPreferences.getTextSettings()).getArabicFont(), (settingPreferences.getTextSettings()).getPersianFont(), (settingPreferences.getTextSettings()).getBackgroundColor(), (settingPreferences.getTextSettings()).getShowTranslation(), (settingPreferences.getTextSettings()).getShowColoredTajweed(), (settingPreferences.getTextSettings()).getSelectedTranslators(), (settingPreferences.getTextSettings()).getUseLegacyStyleBackgrounds(), (settingPreferences.getTextSettings()).getPersianTextSize(), (settingPreferences.getTextSettings()).getSeparateKasraShadda(), (settingPreferences.getTextSettings()).getDiacriticsThemeId()), settingPreferences.getAdhanSetting(), settingPreferences.getReciteSettings(), settingPreferences.getLocationSetting(), settingPreferences.getInAppAlert(), settingPreferences.getShowNotificationDate(), settingPreferences.getThemeMode(), settingPreferences.getTheme(), settingPreferences.getUuid(), settingPreferences.getLastReadBookChapter(), settingPreferences.isThemeIntroShown(), settingPreferences.isShowPopupSoundSetting(), settingPreferences.getMessagePopupSoundSetting(), settingPreferences.getLastTimeDisMissInvitation(), settingPreferences.isMessageDialogDismissed(), settingPreferences.getLastSeenMessageTimeMillis(), settingPreferences.getReadMessageTimeMillis(), settingPreferences.getNotificationPopupDismissedAt(), settingPreferences.getNotificationBannerDismissed());
            case 1:
                SettingPreferences settingPreferences2 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // F$0 takes the tenth slot, the one read by getPersianTextSize elsewhere, while
                // text size and scroll speed are copied from the input.
                return settingPreferences2.copy(settingPreferences2.getAppLaunchCounter(), settingPreferences2.getAppLaunchCounterSinceContactUs(), settingPreferences2.getPreferenceVersion(), settingPreferences2.getSyncedData(), settingPreferences2.getTextSettings().copy((settingPreferences2.getTextSettings()).getTextSize(), (settingPreferences2.getTextSettings()).getScrollSpeed(), (settingPreferences2.getTextSettings()).getArabicFont(), (settingPreferences2.getTextSettings()).getPersianFont(), (settingPreferences2.getTextSettings()).getBackgroundColor(), (settingPreferences2.getTextSettings()).getShowTranslation(), (settingPreferences2.getTextSettings()).getShowColoredTajweed(), (settingPreferences2.getTextSettings()).getSelectedTranslators(), (settingPreferences2.getTextSettings()).getUseLegacyStyleBackgrounds(), this.F$0, (settingPreferences2.getTextSettings()).getSeparateKasraShadda(), (settingPreferences2.getTextSettings()).getDiacriticsThemeId()), settingPreferences2.getAdhanSetting(), settingPreferences2.getReciteSettings(), settingPreferences2.getLocationSetting(), settingPreferences2.getInAppAlert(), settingPreferences2.getShowNotificationDate(), settingPreferences2.getThemeMode(), settingPreferences2.getTheme(), settingPreferences2.getUuid(), settingPreferences2.getLastReadBookChapter(), settingPreferences2.isThemeIntroShown(), settingPreferences2.isShowPopupSoundSetting(), settingPreferences2.getMessagePopupSoundSetting(), settingPreferences2.getLastTimeDisMissInvitation(), settingPreferences2.isMessageDialogDismissed(), settingPreferences2.getLastSeenMessageTimeMillis(), settingPreferences2.getReadMessageTimeMillis(), settingPreferences2.getNotificationPopupDismissedAt(), settingPreferences2.getNotificationBannerDismissed());
            case 2:
                SettingPreferences settingPreferences3 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // F$0 takes the second slot, the one read by getScrollSpeed; text size, fonts and
                // the other text settings are kept.
                return settingPreferences3.copy(settingPreferences3.getAppLaunchCounter(), settingPreferences3.getAppLaunchCounterSinceContactUs(), settingPreferences3.getPreferenceVersion(), settingPreferences3.getSyncedData(), settingPreferences3.getTextSettings().copy((settingPreferences3.getTextSettings()).getTextSize(), this.F$0, (settingPreferences3.getTextSettings()).getArabicFont(), (settingPreferences3.getTextSettings()).getPersianFont(), (settingPreferences3.getTextSettings()).getBackgroundColor(), (settingPreferences3.getTextSettings()).getShowTranslation(), (settingPreferences3.getTextSettings()).getShowColoredTajweed(), (settingPreferences3.getTextSettings()).getSelectedTranslators(), (settingPreferences3.getTextSettings()).getUseLegacyStyleBackgrounds(), (settingPreferences3.getTextSettings()).getPersianTextSize(), (settingPreferences3.getTextSettings()).getSeparateKasraShadda(), (settingPreferences3.getTextSettings()).getDiacriticsThemeId()), settingPreferences3.getAdhanSetting(), settingPreferences3.getReciteSettings(), settingPreferences3.getLocationSetting(), settingPreferences3.getInAppAlert(), settingPreferences3.getShowNotificationDate(), settingPreferences3.getThemeMode(), settingPreferences3.getTheme(), settingPreferences3.getUuid(), settingPreferences3.getLastReadBookChapter(), settingPreferences3.isThemeIntroShown(), settingPreferences3.isShowPopupSoundSetting(), settingPreferences3.getMessagePopupSoundSetting(), settingPreferences3.getLastTimeDisMissInvitation(), settingPreferences3.isMessageDialogDismissed(), settingPreferences3.getLastSeenMessageTimeMillis(), settingPreferences3.getReadMessageTimeMillis(), settingPreferences3.getNotificationPopupDismissedAt(), settingPreferences3.getNotificationBannerDismissed());
            case 3:
                SettingPreferences settingPreferences4 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Here the text settings are passed through and the adhan setting is copied
                // instead. F$0 goes in the tenth slot, where getAdhanReminderVolumePercentage is
                // read, and the adhan volume in the ninth slot is kept.
                return settingPreferences4.copy(settingPreferences4.getAppLaunchCounter(), settingPreferences4.getAppLaunchCounterSinceContactUs(), settingPreferences4.getPreferenceVersion(), settingPreferences4.getSyncedData(), settingPreferences4.getTextSettings(), settingPreferences4.getAdhanSetting().copy((settingPreferences4.getAdhanSetting()).getAdhanAudioId(), (settingPreferences4.getAdhanSetting()).getAdhanReminderId(), (settingPreferences4.getAdhanSetting()).getShowErrorAdhanPermissionDialog(), (settingPreferences4.getAdhanSetting()).getShowAdhanConfigAlert(), (settingPreferences4.getAdhanSetting()).getHasRequestPermissionAlarm(), (settingPreferences4.getAdhanSetting()).getDeprecatedAdhanVolume(), (settingPreferences4.getAdhanSetting()).getEnabledAdhans(), (settingPreferences4.getAdhanSetting()).getAlarms(), (settingPreferences4.getAdhanSetting()).getAdhanVolumePercentage(), this.F$0, (settingPreferences4.getAdhanSetting()).getCalculationMethod(), (settingPreferences4.getAdhanSetting()).getPerAdhanConfigs(), (settingPreferences4.getAdhanSetting()).getPerAlarmConfigs()), settingPreferences4.getReciteSettings(), settingPreferences4.getLocationSetting(), settingPreferences4.getInAppAlert(), settingPreferences4.getShowNotificationDate(), settingPreferences4.getThemeMode(), settingPreferences4.getTheme(), settingPreferences4.getUuid(), settingPreferences4.getLastReadBookChapter(), settingPreferences4.isThemeIntroShown(), settingPreferences4.isShowPopupSoundSetting(), settingPreferences4.getMessagePopupSoundSetting(), settingPreferences4.getLastTimeDisMissInvitation(), settingPreferences4.isMessageDialogDismissed(), settingPreferences4.getLastSeenMessageTimeMillis(), settingPreferences4.getReadMessageTimeMillis(), settingPreferences4.getNotificationPopupDismissedAt(), settingPreferences4.getNotificationBannerDismissed());
            case 4:
                SettingPreferences settingPreferences5 = (SettingPreferences) this.L$0;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Same shape as kind 3, but F$0 goes into the ninth slot, the one read by
                // getAdhanVolumePercentage, and the reminder volume is kept.
                return settingPreferences5.copy(settingPreferences5.getAppLaunchCounter(), settingPreferences5.getAppLaunchCounterSinceContactUs(), settingPreferences5.getPreferenceVersion(), settingPreferences5.getSyncedData(), settingPreferences5.getTextSettings(), settingPreferences5.getAdhanSetting().copy((settingPreferences5.getAdhanSetting()).getAdhanAudioId(), (settingPreferences5.getAdhanSetting()).getAdhanReminderId(), (settingPreferences5.getAdhanSetting()).getShowErrorAdhanPermissionDialog(), (settingPreferences5.getAdhanSetting()).getShowAdhanConfigAlert(), (settingPreferences5.getAdhanSetting()).getHasRequestPermissionAlarm(), (settingPreferences5.getAdhanSetting()).getDeprecatedAdhanVolume(), (settingPreferences5.getAdhanSetting()).getEnabledAdhans(), (settingPreferences5.getAdhanSetting()).getAlarms(), this.F$0, (settingPreferences5.getAdhanSetting()).getAdhanReminderVolumePercentage(), (settingPreferences5.getAdhanSetting()).getCalculationMethod(), (settingPreferences5.getAdhanSetting()).getPerAdhanConfigs(), (settingPreferences5.getAdhanSetting()).getPerAlarmConfigs()), settingPreferences5.getReciteSettings(), settingPreferences5.getLocationSetting(), settingPreferences5.getInAppAlert(), settingPreferences5.getShowNotificationDate(), settingPreferences5.getThemeMode(), settingPreferences5.getTheme(), settingPreferences5.getUuid(), settingPreferences5.getLastReadBookChapter(), settingPreferences5.isThemeIntroShown(), settingPreferences5.isShowPopupSoundSetting(), settingPreferences5.getMessagePopupSoundSetting(), settingPreferences5.getLastTimeDisMissInvitation(), settingPreferences5.isMessageDialogDismissed(), settingPreferences5.getLastSeenMessageTimeMillis(), settingPreferences5.getReadMessageTimeMillis(), settingPreferences5.getNotificationPopupDismissedAt(), settingPreferences5.getNotificationBannerDismissed());
            default:
                // Kind 5: F$0 is the float supplied by the latest invoke, not one fixed at
                // construction.
                float f = this.F$0;
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AdhanAlarmService adhanAlarmService = (AdhanAlarmService) this.L$0;
                // While the service reports muted, the player is left untouched and the float is
                // dropped rather than kept for a later call. Either way, Unit is returned.
                if (!adhanAlarmService.getMuted()) {
                    adhanAlarmService.getAudioPlayer().setVolume(f);
                }
                return unit;
        }
    }

    /**
     * Builds the kind 5 template. The service is fixed here, and F$0 keeps its default of 0 until
     * create stores an invoked value.
     */
    public FloatSettingUpdate(AdhanAlarmService adhanAlarmService, Continuation continuation) {
        super(2, continuation);
        this.kind = 5;
        this.L$0 = adhanAlarmService;
    }
}
