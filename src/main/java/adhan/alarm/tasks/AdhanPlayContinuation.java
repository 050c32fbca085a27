/*
 * Keeps the suspended state of AdhanAlarmService.shouldPlayAdhan: invokeSuspend saves the value it
 * is resumed with in result, sets the sign bit of flags, and re-enters shouldPlayAdhan with this
 * object as its continuation.
 */
package adhan.alarm.tasks;

import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService;

/**
 * Suspend state for {@link AdhanAlarmService#shouldPlayAdhan}.
 */
public final class AdhanPlayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int flags;
	public final AdhanAlarmService service;

	public AdhanPlayContinuation(AdhanAlarmService service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
		super(completion);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		flags |= Integer.MIN_VALUE;
		return AdhanAlarmService.shouldPlayAdhan(service, 0, this);
	}
}
