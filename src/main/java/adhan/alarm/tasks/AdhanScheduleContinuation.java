/*
 * Keeps the suspended state of AdhanAlarmService.adjustVolume: on resume, invokeSuspend stores the
 * incoming value in result, sets the sign bit of flags, and calls adjustVolume again with the
 * service and this object.
 */
package adhan.alarm.tasks;

import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService;

/**
 * Suspend state for {@link AdhanAlarmService#adjustVolume}.
 */
public final class AdhanScheduleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public int spilledInt;
	public Object result;
	public int flags;
	public final AdhanAlarmService service;

	public AdhanScheduleContinuation(AdhanAlarmService service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
		super(completion);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		flags |= Integer.MIN_VALUE;
		return AdhanAlarmService.adjustVolume(service, this);
	}
}
