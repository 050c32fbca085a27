/*
 * Sets a single boolean field somewhere in a stored settings object to the captured enabled value
 * and returns the new copy, without ever suspending. Variant 0 works on DataStoreImamHosseinEvent,
 * variant 1 on DataStoreRemoteConfig, and every other variant on SettingPreferences. Each branch
 * passes every other field through from the same object, so the result differs from the input in
 * one slot at most. invoke makes a bound instance through create and runs invokeSuspend on it with
 * Unit, so the value is computed synchronously. Variants 9 and above all share the last branch.
 */
package app.adhan3;

import ir.obronix.android.core.datastore.model.DataStoreAdhanSetting;
import ir.obronix.android.core.datastore.model.DataStoreEventRemoteConfig;
import ir.obronix.android.core.datastore.model.DataStoreImamHosseinEvent;
import ir.obronix.android.core.datastore.model.DataStoreImamHosseinEventConfig;
import ir.obronix.android.core.datastore.model.DataStoreLocationSetting;
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig;
import ir.obronix.android.core.datastore.model.DataStoreTextSettings;
import ir.obronix.android.core.datastore.model.SettingPreferences;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SettingsFlagUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
	// Picks the branch. create copies it, and any value not in 0 to 8 is stored as 9.
	public final int variant;
	// The value written into the chosen slot. It is written as given and is not toggled, so
	// running a variant twice with true leaves the field true.
	public final boolean enabled;
	// The receiver, which only create sets. Its runtime type has to match the variant: the event
	// wrapper for 0, remote config for 1, and SettingPreferences for everything else.
	public Object settings;

	public SettingsFlagUpdate(boolean b, Continuation completion, final int n) {
		super(2, completion);
		variant = n;
		enabled = b;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		switch (variant) {
			case 0:
				final DataStoreImamHosseinEvent dataStoreImamHosseinEvent = (DataStoreImamHosseinEvent)settings;
				final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// enabled replaces the slot between getCampaignId() and
				// isReminderImamHosseinEnabled(). The URL, campaign id, second reminder flag and
				// registration flag are copied over.
				final DataStoreImamHosseinEventConfig config = dataStoreImamHosseinEvent.getEvent().copy((dataStoreImamHosseinEvent.getEvent()).getUrl(), (dataStoreImamHosseinEvent.getEvent()).getCampaignId(), enabled, (dataStoreImamHosseinEvent.getEvent()).isReminderImamHosseinEnabled(), (dataStoreImamHosseinEvent.getEvent()).isUserRegistered());
				// The wrapper is rebuilt with new rather than copy, so the event config is the
				// only thing it holds.
				return new DataStoreImamHosseinEvent(config);

			case 1:
				final DataStoreRemoteConfig dataStoreRemoteConfig = (DataStoreRemoteConfig)settings;
				final CoroutineSingletons coroutine_SUSPENDED3 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// enabled goes into the slot after getCampaignId(), which RamadanConfigUpdate
				// fills from isReminderEnabled(). isActive, URL, the second reminder flag, the
				// registration fields, the count and the hint are copied, and so are all eight
				// top-level fields.
				return dataStoreRemoteConfig.copy(dataStoreRemoteConfig.getEvent().copy((dataStoreRemoteConfig.getEvent()).isActive(), (dataStoreRemoteConfig.getEvent()).getUrl(), (dataStoreRemoteConfig.getEvent()).getCampaignId(), enabled, (dataStoreRemoteConfig.getEvent()).isReminderImamHosseinEnabled(), (dataStoreRemoteConfig.getEvent()).isUserRegistered(), (dataStoreRemoteConfig.getEvent()).isRegisterStatusSynced(), (dataStoreRemoteConfig.getEvent()).getParticipantUserCount(), (dataStoreRemoteConfig.getEvent()).getShouldShowHint()), dataStoreRemoteConfig.getThemeAwareness(), dataStoreRemoteConfig.getAdhanLogsEnabled(), dataStoreRemoteConfig.getNotificationLogsEnabled(), dataStoreRemoteConfig.getDynamicBanners(), dataStoreRemoteConfig.getInvitationUrl(), dataStoreRemoteConfig.getRamadanConfig(), dataStoreRemoteConfig.getMessages());

			case 2:
				final SettingPreferences settingPreferences = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED4 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				final boolean enabled2 = this.enabled;
				// enabled replaces the first location slot, the one ahead of latitude. Latitude,
				// longitude and district id are kept, as is every top-level preference.
				return settingPreferences.copy(settingPreferences.getAppLaunchCounter(), settingPreferences.getAppLaunchCounterSinceContactUs(), settingPreferences.getPreferenceVersion(), settingPreferences.getSyncedData(), settingPreferences.getTextSettings(), settingPreferences.getAdhanSetting(), settingPreferences.getReciteSettings(), settingPreferences.getLocationSetting().copy(enabled2, (settingPreferences.getLocationSetting()).getLatitude(), (settingPreferences.getLocationSetting()).getLongitude(), (settingPreferences.getLocationSetting()).getDistrictId()), settingPreferences.getInAppAlert(), settingPreferences.getShowNotificationDate(), settingPreferences.getThemeMode(), settingPreferences.getTheme(), settingPreferences.getUuid(), settingPreferences.getLastReadBookChapter(), settingPreferences.isThemeIntroShown(), settingPreferences.isShowPopupSoundSetting(), settingPreferences.getMessagePopupSoundSetting(), settingPreferences.getLastTimeDisMissInvitation(), settingPreferences.isMessageDialogDismissed(), settingPreferences.getLastSeenMessageTimeMillis(), settingPreferences.getReadMessageTimeMillis(), settingPreferences.getNotificationPopupDismissedAt(), settingPreferences.getNotificationBannerDismissed());

			case 3:
				final SettingPreferences settingPreferences2 = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED5 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				final boolean enabled3 = this.enabled;
				// enabled takes the fifth adhan slot, between getShowAdhanConfigAlert() and
				// getDeprecatedAdhanVolume(). Audio ids, enabled adhans, alarms, volumes,
				// calculation method and the per-adhan and per-alarm configs are copied unchanged.
				return settingPreferences2.copy(settingPreferences2.getAppLaunchCounter(), settingPreferences2.getAppLaunchCounterSinceContactUs(), settingPreferences2.getPreferenceVersion(), settingPreferences2.getSyncedData(), settingPreferences2.getTextSettings(), settingPreferences2.getAdhanSetting().copy((settingPreferences2.getAdhanSetting()).getAdhanAudioId(), (settingPreferences2.getAdhanSetting()).getAdhanReminderId(), (settingPreferences2.getAdhanSetting()).getShowErrorAdhanPermissionDialog(), (settingPreferences2.getAdhanSetting()).getShowAdhanConfigAlert(), enabled3, (settingPreferences2.getAdhanSetting()).getDeprecatedAdhanVolume(), (settingPreferences2.getAdhanSetting()).getEnabledAdhans(), (settingPreferences2.getAdhanSetting()).getAlarms(), (settingPreferences2.getAdhanSetting()).getAdhanVolumePercentage(), (settingPreferences2.getAdhanSetting()).getAdhanReminderVolumePercentage(), (settingPreferences2.getAdhanSetting()).getCalculationMethod(), (settingPreferences2.getAdhanSetting()).getPerAdhanConfigs(), (settingPreferences2.getAdhanSetting()).getPerAlarmConfigs()), settingPreferences2.getReciteSettings(), settingPreferences2.getLocationSetting(), settingPreferences2.getInAppAlert(), settingPreferences2.getShowNotificationDate(), settingPreferences2.getThemeMode(), settingPreferences2.getTheme(), settingPreferences2.getUuid(), settingPreferences2.getLastReadBookChapter(), settingPreferences2.isThemeIntroShown(), settingPreferences2.isShowPopupSoundSetting(), settingPreferences2.getMessagePopupSoundSetting(), settingPreferences2.getLastTimeDisMissInvitation(), settingPreferences2.isMessageDialogDismissed(), settingPreferences2.getLastSeenMessageTimeMillis(), settingPreferences2.getReadMessageTimeMillis(), settingPreferences2.getNotificationPopupDismissedAt(), settingPreferences2.getNotificationBannerDismissed());

			case 4:
				final SettingPreferences settingPreferences3 = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED6 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// enabled takes the ninth text-settings slot, the one the variants 6, 7 and 9
				// branches fill from getUseLegacyStyleBackgrounds(). Text sizes, fonts, colour,
				// translators, the other flags and the diacritics theme are kept.
				return settingPreferences3.copy(settingPreferences3.getAppLaunchCounter(), settingPreferences3.getAppLaunchCounterSinceContactUs(), settingPreferences3.getPreferenceVersion(), settingPreferences3.getSyncedData(), settingPreferences3.getTextSettings().copy((settingPreferences3.getTextSettings()).getTextSize(), (settingPreferences3.getTextSettings()).getScrollSpeed(), (settingPreferences3.getTextSettings()).getArabicFont(), (settingPreferences3.getTextSettings()).getPersianFont(), (settingPreferences3.getTextSettings()).getBackgroundColor(), (settingPreferences3.getTextSettings()).getShowTranslation(), (settingPreferences3.getTextSettings()).getShowColoredTajweed(), (settingPreferences3.getTextSettings()).getSelectedTranslators(), enabled, (settingPreferences3.getTextSettings()).getPersianTextSize(), (settingPreferences3.getTextSettings()).getSeparateKasraShadda(), (settingPreferences3.getTextSettings()).getDiacriticsThemeId()), settingPreferences3.getAdhanSetting(), settingPreferences3.getReciteSettings(), settingPreferences3.getLocationSetting(), settingPreferences3.getInAppAlert(), settingPreferences3.getShowNotificationDate(), settingPreferences3.getThemeMode(), settingPreferences3.getTheme(), settingPreferences3.getUuid(), settingPreferences3.getLastReadBookChapter(), settingPreferences3.isThemeIntroShown(), settingPreferences3.isShowPopupSoundSetting(), settingPreferences3.getMessagePopupSoundSetting(), settingPreferences3.getLastTimeDisMissInvitation(), settingPreferences3.isMessageDialogDismissed(), settingPreferences3.getLastSeenMessageTimeMillis(), settingPreferences3.getReadMessageTimeMillis(), settingPreferences3.getNotificationPopupDismissedAt(), settingPreferences3.getNotificationBannerDismissed());

			case 5:
				final SettingPreferences settingPreferences4 = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED7 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// Only the top-level object is copied: enabled replaces the last slot,
				// getNotificationBannerDismissed(). For example, with enabled true and a stored
				// banner flag of false, the result matches the input except that the flag is now
				// true.
				return settingPreferences4.copy(settingPreferences4.getAppLaunchCounter(), settingPreferences4.getAppLaunchCounterSinceContactUs(), settingPreferences4.getPreferenceVersion(), settingPreferences4.getSyncedData(), settingPreferences4.getTextSettings(), settingPreferences4.getAdhanSetting(), settingPreferences4.getReciteSettings(), settingPreferences4.getLocationSetting(), settingPreferences4.getInAppAlert(), settingPreferences4.getShowNotificationDate(), settingPreferences4.getThemeMode(), settingPreferences4.getTheme(), settingPreferences4.getUuid(), settingPreferences4.getLastReadBookChapter(), settingPreferences4.isThemeIntroShown(), settingPreferences4.isShowPopupSoundSetting(), settingPreferences4.getMessagePopupSoundSetting(), settingPreferences4.getLastTimeDisMissInvitation(), settingPreferences4.isMessageDialogDismissed(), settingPreferences4.getLastSeenMessageTimeMillis(), settingPreferences4.getReadMessageTimeMillis(), settingPreferences4.getNotificationPopupDismissedAt(), enabled);

			case 6:
				final SettingPreferences settingPreferences5 = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED8 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				final boolean enabled4 = this.enabled;
				// enabled takes the eleventh text slot, which the variant 4 branch fills from
				// getSeparateKasraShadda(). The legacy-backgrounds flag and the Persian text size
				// before it, and the diacritics theme after it, are copied.
				return settingPreferences5.copy(settingPreferences5.getAppLaunchCounter(), settingPreferences5.getAppLaunchCounterSinceContactUs(), settingPreferences5.getPreferenceVersion(), settingPreferences5.getSyncedData(), settingPreferences5.getTextSettings().copy((settingPreferences5.getTextSettings()).getTextSize(), (settingPreferences5.getTextSettings()).getScrollSpeed(), (settingPreferences5.getTextSettings()).getArabicFont(), (settingPreferences5.getTextSettings()).getPersianFont(), (settingPreferences5.getTextSettings()).getBackgroundColor(), (settingPreferences5.getTextSettings()).getShowTranslation(), (settingPreferences5.getTextSettings()).getShowColoredTajweed(), (settingPreferences5.getTextSettings()).getSelectedTranslators(), (settingPreferences5.getTextSettings()).getUseLegacyStyleBackgrounds(), (settingPreferences5.getTextSettings()).getPersianTextSize(), enabled4, (settingPreferences5.getTextSettings()).getDiacriticsThemeId()), settingPreferences5.getAdhanSetting(), settingPreferences5.getReciteSettings(), settingPreferences5.getLocationSetting(), settingPreferences5.getInAppAlert(), settingPreferences5.getShowNotificationDate(), settingPreferences5.getThemeMode(), settingPreferences5.getTheme(), settingPreferences5.getUuid(), settingPreferences5.getLastReadBookChapter(), settingPreferences5.isThemeIntroShown(), settingPreferences5.isShowPopupSoundSetting(), settingPreferences5.getMessagePopupSoundSetting(), settingPreferences5.getLastTimeDisMissInvitation(), settingPreferences5.isMessageDialogDismissed(), settingPreferences5.getLastSeenMessageTimeMillis(), settingPreferences5.getReadMessageTimeMillis(), settingPreferences5.getNotificationPopupDismissedAt(), settingPreferences5.getNotificationBannerDismissed());

			case 7:
				final SettingPreferences settingPreferences6 = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED9 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// enabled takes the seventh text slot, which the other text branches fill from
				// getShowColoredTajweed(). The translation flag before it and the selected
				// translators after it are kept.
				return settingPreferences6.copy(settingPreferences6.getAppLaunchCounter(), settingPreferences6.getAppLaunchCounterSinceContactUs(), settingPreferences6.getPreferenceVersion(), settingPreferences6.getSyncedData(), settingPreferences6.getTextSettings().copy((settingPreferences6.getTextSettings()).getTextSize(), (settingPreferences6.getTextSettings()).getScrollSpeed(), (settingPreferences6.getTextSettings()).getArabicFont(), (settingPreferences6.getTextSettings()).getPersianFont(), (settingPreferences6.getTextSettings()).getBackgroundColor(), (settingPreferences6.getTextSettings()).getShowTranslation(), enabled, (settingPreferences6.getTextSettings()).getSelectedTranslators(), (settingPreferences6.getTextSettings()).getUseLegacyStyleBackgrounds(), (settingPreferences6.getTextSettings()).getPersianTextSize(), (settingPreferences6.getTextSettings()).getSeparateKasraShadda(), (settingPreferences6.getTextSettings()).getDiacriticsThemeId()), settingPreferences6.getAdhanSetting(), settingPreferences6.getReciteSettings(), settingPreferences6.getLocationSetting(), settingPreferences6.getInAppAlert(), settingPreferences6.getShowNotificationDate(), settingPreferences6.getThemeMode(), settingPreferences6.getTheme(), settingPreferences6.getUuid(), settingPreferences6.getLastReadBookChapter(), settingPreferences6.isThemeIntroShown(), settingPreferences6.isShowPopupSoundSetting(), settingPreferences6.getMessagePopupSoundSetting(), settingPreferences6.getLastTimeDisMissInvitation(), settingPreferences6.isMessageDialogDismissed(), settingPreferences6.getLastSeenMessageTimeMillis(), settingPreferences6.getReadMessageTimeMillis(), settingPreferences6.getNotificationPopupDismissedAt(), settingPreferences6.getNotificationBannerDismissed());

			case 8:
				final SettingPreferences settingPreferences7 = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED10 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// enabled replaces the tenth top-level slot, which the other branches fill from
				// getShowNotificationDate(). Every nested settings object is passed through by
				// reference and is not copied.
				return settingPreferences7.copy(settingPreferences7.getAppLaunchCounter(), settingPreferences7.getAppLaunchCounterSinceContactUs(), settingPreferences7.getPreferenceVersion(), settingPreferences7.getSyncedData(), settingPreferences7.getTextSettings(), settingPreferences7.getAdhanSetting(), settingPreferences7.getReciteSettings(), settingPreferences7.getLocationSetting(), settingPreferences7.getInAppAlert(), enabled, settingPreferences7.getThemeMode(), settingPreferences7.getTheme(), settingPreferences7.getUuid(), settingPreferences7.getLastReadBookChapter(), settingPreferences7.isThemeIntroShown(), settingPreferences7.isShowPopupSoundSetting(), settingPreferences7.getMessagePopupSoundSetting(), settingPreferences7.getLastTimeDisMissInvitation(), settingPreferences7.isMessageDialogDismissed(), settingPreferences7.getLastSeenMessageTimeMillis(), settingPreferences7.getReadMessageTimeMillis(), settingPreferences7.getNotificationPopupDismissedAt(), settingPreferences7.getNotificationBannerDismissed());

			default:
				final SettingPreferences settingPreferences8 = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED11 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// Covers variant 9 and any larger value. enabled takes the sixth text slot, which
				// the other branches fill from getShowTranslation(), and the background colour and
				// tajweed flag on either side of it are kept.
				return settingPreferences8.copy(settingPreferences8.getAppLaunchCounter(), settingPreferences8.getAppLaunchCounterSinceContactUs(), settingPreferences8.getPreferenceVersion(), settingPreferences8.getSyncedData(), settingPreferences8.getTextSettings().copy((settingPreferences8.getTextSettings()).getTextSize(), (settingPreferences8.getTextSettings()).getScrollSpeed(), (settingPreferences8.getTextSettings()).getArabicFont(), (settingPreferences8.getTextSettings()).getPersianFont(), (settingPreferences8.getTextSettings()).getBackgroundColor(), enabled, (settingPreferences8.getTextSettings()).getShowColoredTajweed(), (settingPreferences8.getTextSettings()).getSelectedTranslators(), (settingPreferences8.getTextSettings()).getUseLegacyStyleBackgrounds(), (settingPreferences8.getTextSettings()).getPersianTextSize(), (settingPreferences8.getTextSettings()).getSeparateKasraShadda(), (settingPreferences8.getTextSettings()).getDiacriticsThemeId()), settingPreferences8.getAdhanSetting(), settingPreferences8.getReciteSettings(), settingPreferences8.getLocationSetting(), settingPreferences8.getInAppAlert(), settingPreferences8.getShowNotificationDate(), settingPreferences8.getThemeMode(), settingPreferences8.getTheme(), settingPreferences8.getUuid(), settingPreferences8.getLastReadBookChapter(), settingPreferences8.isThemeIntroShown(), settingPreferences8.isShowPopupSoundSetting(), settingPreferences8.getMessagePopupSoundSetting(), settingPreferences8.getLastTimeDisMissInvitation(), settingPreferences8.isMessageDialogDismissed(), settingPreferences8.getLastSeenMessageTimeMillis(), settingPreferences8.getReadMessageTimeMillis(), settingPreferences8.getNotificationPopupDismissedAt(), settingPreferences8.getNotificationBannerDismissed());
		}
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		switch (variant) {
			case 0:
				// Only variants 0 and 1 cast to a type other than SettingPreferences. A mismatched
				// receiver throws ClassCastException before create runs.
				return ((SettingsFlagUpdate)create((DataStoreImamHosseinEvent)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			case 1:
				return ((SettingsFlagUpdate)create((DataStoreRemoteConfig)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			case 2:
				// Variants 2 to 9 differ only in the branch invokeSuspend takes later, because the
				// cast and the call are the same for all of them.
				return ((SettingsFlagUpdate)create((SettingPreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			case 3:
				return ((SettingsFlagUpdate)create((SettingPreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			case 4:
				return ((SettingsFlagUpdate)create((SettingPreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			case 5:
				return ((SettingsFlagUpdate)create((SettingPreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			case 6:
				return ((SettingsFlagUpdate)create((SettingPreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			case 7:
				return ((SettingsFlagUpdate)create((SettingPreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			case 8:
				return ((SettingsFlagUpdate)create((SettingPreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			default:
				return ((SettingsFlagUpdate)create((SettingPreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Continuation create(Object o, Continuation completion) {
		switch (variant) {
			case 0:
				// Each branch passes the same enabled value and its own variant number, so the
				// bound instance repeats this object's update on the new receiver.
				final SettingsFlagUpdate settingsFlagUpdate2 = new SettingsFlagUpdate(enabled, completion, 0);
				settingsFlagUpdate2.settings = o;
				return settingsFlagUpdate2;
			case 1:
				final SettingsFlagUpdate settingsFlagUpdate3 = new SettingsFlagUpdate(enabled, completion, 1);
				settingsFlagUpdate3.settings = o;
				return settingsFlagUpdate3;
			case 2:
				final SettingsFlagUpdate settingsFlagUpdate4 = new SettingsFlagUpdate(enabled, completion, 2);
				settingsFlagUpdate4.settings = o;
				return settingsFlagUpdate4;
			case 3:
				final SettingsFlagUpdate settingsFlagUpdate5 = new SettingsFlagUpdate(enabled, completion, 3);
				settingsFlagUpdate5.settings = o;
				return settingsFlagUpdate5;
			case 4:
				final SettingsFlagUpdate settingsFlagUpdate6 = new SettingsFlagUpdate(enabled, completion, 4);
				settingsFlagUpdate6.settings = o;
				return settingsFlagUpdate6;
			case 5:
				final SettingsFlagUpdate settingsFlagUpdate7 = new SettingsFlagUpdate(enabled, completion, 5);
				settingsFlagUpdate7.settings = o;
				return settingsFlagUpdate7;
			case 6:
				final SettingsFlagUpdate settingsFlagUpdate8 = new SettingsFlagUpdate(enabled, completion, 6);
				settingsFlagUpdate8.settings = o;
				return settingsFlagUpdate8;
			case 7:
				final SettingsFlagUpdate settingsFlagUpdate9 = new SettingsFlagUpdate(enabled, completion, 7);
				settingsFlagUpdate9.settings = o;
				return settingsFlagUpdate9;
			case 8:
				final SettingsFlagUpdate settingsFlagUpdate10 = new SettingsFlagUpdate(enabled, completion, 8);
				settingsFlagUpdate10.settings = o;
				return settingsFlagUpdate10;
			default:
				// Any variant outside 0 to 8 is stored as 9, so variant 12 becomes 9 and still
				// reaches the default branch.
				final SettingsFlagUpdate settingsFlagUpdate11 = new SettingsFlagUpdate(enabled, completion, 9);
				settingsFlagUpdate11.settings = o;
				return settingsFlagUpdate11;
		}
	}
}
