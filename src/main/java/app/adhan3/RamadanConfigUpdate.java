/*
 * Builds a new DataStoreRemoteConfig from the stored one in a single step, and never suspends.
 * invoke makes a bound instance through create and runs it with Unit. The captured values
 * overwrite the event's two leading slots and most top-level slots, while theme awareness, dynamic
 * banners and the remaining event fields are carried over.
 */
package app.adhan3;

import ir.obronix.android.core.datastore.model.DataStoreEventRemoteConfig;
import ir.obronix.android.core.datastore.model.DataStoreRamadanConfig;
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RamadanConfigUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
	// The receiver, which is set only by create. invokeSuspend casts it to DataStoreRemoteConfig.
	public Object config;
	public final boolean enabled;
	public final String name;
	public final boolean notify;
	public final boolean force;
	public final String message;
	public final DataStoreRamadanConfig ramadan;
	public final ArrayList events;

	public RamadanConfigUpdate(boolean enabled, String name, boolean notify, boolean force, String message, DataStoreRamadanConfig ramadan, ArrayList events, Continuation completion) {
		super(2, completion);
		this.enabled = enabled;
		this.name = name;
		this.notify = notify;
		this.force = force;
		this.message = message;
		this.ramadan = ramadan;
		this.events = events;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		final DataStoreRemoteConfig dataStoreRemoteConfig = (DataStoreRemoteConfig)config;
		final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
		rb.a_2.e0(o);
		// enabled and name fill the two leading event slots, which SettingsFlagUpdate fills from
		// isActive() and getUrl(). Campaign id, both reminder flags, the registration fields, the
		// participant count and the hint flag are copied from the old event.
		final DataStoreEventRemoteConfig eventConfig = dataStoreRemoteConfig.getEvent().copy(enabled, name, (dataStoreRemoteConfig.getEvent()).getCampaignId(), (dataStoreRemoteConfig.getEvent()).isReminderEnabled(), (dataStoreRemoteConfig.getEvent()).isReminderImamHosseinEnabled(), (dataStoreRemoteConfig.getEvent()).isUserRegistered(), (dataStoreRemoteConfig.getEvent()).isRegisterStatusSynced(), (dataStoreRemoteConfig.getEvent()).getParticipantUserCount(), (dataStoreRemoteConfig.getEvent()).getShouldShowHint());
		final ArrayList events = this.events;
		// By position, notify and force take the slots that RemoteWidgetsUpdate fills from
		// getAdhanLogsEnabled() and getNotificationLogsEnabled(). message takes the
		// getInvitationUrl() slot, and ramadan and events replace the Ramadan config and the
		// messages list outright.
		return dataStoreRemoteConfig.copy(eventConfig, dataStoreRemoteConfig.getThemeAwareness(), notify, force, dataStoreRemoteConfig.getDynamicBanners(), message, ramadan, events);
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		return ((RamadanConfigUpdate)create((DataStoreRemoteConfig)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object o, Continuation completion) {
		// All seven captured values are passed on unchanged, so the bound instance writes the same
		// values as the one that created it.
		final RamadanConfigUpdate ramadanConfigUpdate = new RamadanConfigUpdate(enabled, name, notify, force, message, ramadan, events, completion);
		ramadanConfigUpdate.config = o;
		return ramadanConfigUpdate;
	}
}
