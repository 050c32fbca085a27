/*
 * Writes a captured widget list into one of two stored shapes, chosen by variant, and never
 * suspends. invoke casts the receiver according to the variant, makes a bound instance through
 * create and runs it with Unit. Variant 0 puts the list into a copy of DataStoreRemoteConfig, and
 * any other variant builds a new DataStoreWidgetsConfig around it.
 */
package app.adhan3;

import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig;
import ir.obronix.android.core.datastore.model.widget.DataStoreWidgetsConfig;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RemoteWidgetsUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
	public final int variant;
	public final ArrayList widgets;
	public Object config;

	public RemoteWidgetsUpdate(ArrayList list, Continuation completion, final int n) {
		super(2, completion);
		variant = n;
		widgets = list;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		switch (variant) {
			case 0:
				final DataStoreRemoteConfig dataStoreRemoteConfig = (DataStoreRemoteConfig)config;
				final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// widgets fill the fifth slot, the one other updates fill from
				// getDynamicBanners(). All other remote config fields are copied over.
				return dataStoreRemoteConfig.copy(dataStoreRemoteConfig.getEvent(), dataStoreRemoteConfig.getThemeAwareness(), dataStoreRemoteConfig.getAdhanLogsEnabled(), dataStoreRemoteConfig.getNotificationLogsEnabled(), widgets, dataStoreRemoteConfig.getInvitationUrl(), dataStoreRemoteConfig.getRamadanConfig(), dataStoreRemoteConfig.getMessages());

			default:
				final DataStoreWidgetsConfig dataStoreWidgetsConfig = (DataStoreWidgetsConfig)config;
				final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// getClass() fails on a null receiver, so a missing config throws here before a
				// replacement is built.
				dataStoreWidgetsConfig.getClass();
				// Nothing from the old config is copied: the result holds only the captured
				// widgets.
				return new DataStoreWidgetsConfig(widgets);
		}
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		switch (variant) {
			case 0:
				return ((RemoteWidgetsUpdate)create((DataStoreRemoteConfig)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			default:
				// A receiver of the wrong type for the variant throws ClassCastException here,
				// before create runs.
				return ((RemoteWidgetsUpdate)create((DataStoreWidgetsConfig)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Continuation create(Object o, Continuation completion) {
		switch (variant) {
			case 0:
				final RemoteWidgetsUpdate remoteWidgetsUpdate2 = new RemoteWidgetsUpdate(widgets, completion, 0);
				remoteWidgetsUpdate2.config = o;
				return remoteWidgetsUpdate2;
			default:
				// Every non-zero variant is saved as 1, which still goes through the
				// DataStoreWidgetsConfig branch.
				final RemoteWidgetsUpdate remoteWidgetsUpdate = new RemoteWidgetsUpdate(widgets, completion, 1);
				remoteWidgetsUpdate.config = o;
				return remoteWidgetsUpdate;
		}
	}
}
