package adhan.alarm.tasks;

import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService;

/**
 * Suspend state for {@link AdhanAlarmService#scheduleReminder}.
 */
public final class AdhanSnoozeContinuation extends mk.c_2 {
	public int spilledInt;
	public Object result;
	public int flags;
	public final AdhanAlarmService service;

	public AdhanSnoozeContinuation(AdhanAlarmService service, mk.c_2 completion) {
		super(completion);
		this.service = service;
	}

	@Override
	public final Object r(Object result) {
		this.result = result;
		// Setting the sign bit makes scheduleReminder resume from its saved point instead of
		// starting over.
		flags |= Integer.MIN_VALUE;
		return AdhanAlarmService.scheduleReminder(service, this);
	}
}
