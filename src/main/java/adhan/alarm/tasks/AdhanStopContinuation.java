/*
 * Keeps the suspended state of AdhanAlarmService.logAdhanTime: invokeSuspend records the resume
 * value in result, sets the sign bit of flags, and re-enters logAdhanTime with the service and
 * this object.
 */
package adhan.alarm.tasks;

import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService;

/**
 * Suspend state for {@link AdhanAlarmService#logAdhanTime}.
 */
public final class AdhanStopContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int flags;
	public final AdhanAlarmService service;

	public AdhanStopContinuation(AdhanAlarmService service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
		super(completion);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		flags |= Integer.MIN_VALUE;
		return AdhanAlarmService.logAdhanTime(service, this);
	}
}
