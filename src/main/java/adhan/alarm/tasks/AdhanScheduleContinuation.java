package adhan.alarm.tasks;

import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService;

/**
 * Suspend state for {@link AdhanAlarmService#adjustVolume}.
 */
public final class AdhanScheduleContinuation extends mk.c_2 {
	public int spilledInt;
	public Object result;
	public int flags;
	public final AdhanAlarmService service;

	public AdhanScheduleContinuation(AdhanAlarmService service, mk.c_2 completion) {
		super(completion);
		this.service = service;
	}

	@Override
	public final Object r(Object result) {
		this.result = result;
		// Setting the sign bit marks this state as resumed, so adjustVolume continues from its
		// saved point instead of starting a fresh call.
		flags |= Integer.MIN_VALUE;
		return AdhanAlarmService.adjustVolume(service, this);
	}
}
