/*
 * Adapts an upstream Flow so that every collection goes through a ReminderCollector wrapping the
 * downstream collector and the service. collect builds a fresh ReminderCollector on each call and
 * hands it to the upstream flow's collect together with the caller's continuation.
 */
package adhan.alarm.tasks;

import kotlin.Unit;

import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService;

/**
 * Flow that passes each value of {@code flow} through a {@link ReminderCollector}.
 */
public final class FlowWrapper implements kotlinx.coroutines.flow.Flow {
	public final int kind;
	public final kotlinx.coroutines.flow.Flow flow;
	public final AdhanAlarmService service;

	public FlowWrapper(kotlinx.coroutines.flow.Flow flow, AdhanAlarmService service, int kind) {
		this.kind = kind;
		this.flow = flow;
		this.service = service;
	}

	@Override
	public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation completion) {
		// kind 0 gives the collector kind 0; every other value, for example 2 or -1, gives it kind
		// 1.
		switch (kind) {
			case 0: {
				ReminderCollector reminderCollector = new ReminderCollector(collector, service, 0);
				Object wrapResult = flow.collect(reminderCollector, completion);
				// COROUTINE_SUSPENDED is passed through so the caller suspends too; any other
				// return value is replaced with Unit.
				return wrapResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? wrapResult : kotlin.Unit.INSTANCE;
			}
			default: {
				ReminderCollector reminderCollector = new ReminderCollector(collector, service, 1);
				Object wrapResult = flow.collect(reminderCollector, completion);
				return wrapResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? wrapResult : kotlin.Unit.INSTANCE;
			}
		}
	}
}
