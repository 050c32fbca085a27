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

/**
 * Ten boolean setting writers in one class. Variant picks the target: 0 the event config, 1 the
 * remote event config, 2 location, 3 adhan, 5 and 8 top-level preference flags, and 4, 6, 7 and
 * others the text settings.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SettingsFlagUpdate extends SuspendLambda implements Function2 {
	public final int variant;
	public final boolean enabled;
	public Object settings;

	public SettingsFlagUpdate(boolean b, Continuation completion, final int n) {
		super(2, completion);
		variant = n;
		enabled = b;
	}

	// Every branch copies the input and writes only the enabled flag; each mask tells copy$default
	// which zero or null arguments to replace with the existing values.
	@Override
	public final Object invokeSuspend(final Object o) {
		switch (variant) {
			case 0:
				final DataStoreImamHosseinEvent dataStoreImamHosseinEvent = (DataStoreImamHosseinEvent)settings;
				final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// Mask 27 keeps every event config field but the flag, and a new wrapper is built
				// around the result.
				final DataStoreImamHosseinEventConfig config = DataStoreImamHosseinEventConfig.copy$default(dataStoreImamHosseinEvent.config, null, enabled, 27);
				return new DataStoreImamHosseinEvent(config);

			case 1:
				final DataStoreRemoteConfig dataStoreRemoteConfig = (DataStoreRemoteConfig)settings;
				final CoroutineSingletons coroutine_SUSPENDED3 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// Mask 503 keeps all but the third event field; outer mask 254 keeps everything
				// but the event config.
				return DataStoreRemoteConfig.copy$default(dataStoreRemoteConfig, DataStoreEventRemoteConfig.copy$default(dataStoreRemoteConfig.config, false, null, enabled, 0, 0, 503), false, false, null, null, null, null, 254);

			case 2:
				final SettingPreferences settingPreferences = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED4 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				final boolean enabled2 = this.enabled;
				// Outer mask 8388479 keeps every preference except location; inner mask 14 writes
				// only the first location field.
				return SettingPreferences.copy$default(settingPreferences, 0, 0, 0, null, null, null, null, DataStoreLocationSetting.copy$default(settingPreferences.locationSetting, enabled2, 0.0, 0.0, null, 14), null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388479);

			case 3:
				final SettingPreferences settingPreferences2 = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED5 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				final boolean enabled3 = this.enabled;
				// Inner mask 8175 writes only the fourth adhan field; outer mask 8388575 writes
				// only the adhan setting.
				return SettingPreferences.copy$default(settingPreferences2, 0, 0, 0, null, null, DataStoreAdhanSetting.copy$default(settingPreferences2.adhanSetting, 0, 0, false, enabled3, null, null, 0.0f, 0.0f, null, null, null, 8175), null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388575);

			case 4:
				final SettingPreferences settingPreferences3 = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED6 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// Text settings branches all use outer mask 8388591; inner masks 3839, 3071, 4031
				// and 4063 each leave exactly one field to write.
				return SettingPreferences.copy$default(settingPreferences3, 0, 0, 0, null, DataStoreTextSettings.copy$default(settingPreferences3.textSettings, 0.0f, 0.0f, null, null, 0, false, false, null, enabled, 0.0f, false, null, 3839), null, null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388591);

			case 5:
				final SettingPreferences settingPreferences4 = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED7 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// Mask 4194303 keeps every field except the last, which receives the flag.
				return SettingPreferences.copy$default(settingPreferences4, 0, 0, 0, null, null, null, null, null, null, false, null, 0, null, null, null, 0L, null, 0L, enabled, 4194303);

			case 6:
				final SettingPreferences settingPreferences5 = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED8 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				final boolean enabled4 = this.enabled;
				return SettingPreferences.copy$default(settingPreferences5, 0, 0, 0, null, DataStoreTextSettings.copy$default(settingPreferences5.textSettings, 0.0f, 0.0f, null, null, 0, false, false, null, false, 0.0f, enabled4, null, 3071), null, null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388591);

			case 7:
				final SettingPreferences settingPreferences6 = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED9 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				return SettingPreferences.copy$default(settingPreferences6, 0, 0, 0, null, DataStoreTextSettings.copy$default(settingPreferences6.textSettings, 0.0f, 0.0f, null, null, 0, false, enabled, null, false, 0.0f, false, null, 4031), null, null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388591);

			case 8:
				final SettingPreferences settingPreferences7 = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED10 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// Mask 8388095 leaves only the tenth preference argument to write.
				return SettingPreferences.copy$default(settingPreferences7, 0, 0, 0, null, null, null, null, null, null, enabled, null, 0, null, null, null, 0L, null, 0L, false, 8388095);

			default:
				final SettingPreferences settingPreferences8 = (SettingPreferences)settings;
				final CoroutineSingletons coroutine_SUSPENDED11 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				return SettingPreferences.copy$default(settingPreferences8, 0, 0, 0, null, DataStoreTextSettings.copy$default(settingPreferences8.textSettings, 0.0f, 0.0f, null, null, 0, enabled, false, null, false, 0.0f, false, null, 4063), null, null, null, null, false, null, 0, null, null, null, 0L, null, 0L, false, 8388591);
		}
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		switch (variant) {
			case 0:
				return ((SettingsFlagUpdate)create((DataStoreImamHosseinEvent)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			case 1:
				return ((SettingsFlagUpdate)create((DataStoreRemoteConfig)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			case 2:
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

	// A fresh instance per call keeps the variant; values above 8 collapse to 9, which still takes
	// the default branch.
	@Override
	public final Continuation create(Object o, Continuation completion) {
		switch (variant) {
			case 0:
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
				final SettingsFlagUpdate settingsFlagUpdate11 = new SettingsFlagUpdate(enabled, completion, 9);
				settingsFlagUpdate11.settings = o;
				return settingsFlagUpdate11;
		}
	}
}
