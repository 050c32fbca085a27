/*
 * Looks up one of four notification channel strings from the service's resources, using the
 * service itself as the Context, and returns the string from invoke as an Object.
 */
package adhan.alarm.tasks;

import android.content.Context;

import ir.obronix.android.R;
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService;

/**
 * Resolves the adhan and reminder notification channel ids and names; {@code kind} picks which one.
 */
public final class AdhanChannelLabels implements kotlin.jvm.functions.Function0<Object> {
	public final int kind;
	public final AdhanAlarmService service;

	public AdhanChannelLabels(AdhanAlarmService service, int kind) {
		this.kind = kind;
		this.service = service;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Context context = service;
		// 0 gives the adhan channel id, 1 the reminder channel id, 2 the adhan channel name, and
		// any other value, such as 3 or -1, the reminder channel name; each call reads the
		// resource again.
		switch (kind) {
			case 0: {
				int wrapKind = AdhanAlarmService.UNSET_VALUE;
				return context.getString(R.string.adhan_notification_channel_id);
			}
			case 1: {
				int wrapKind = AdhanAlarmService.UNSET_VALUE;
				return context.getString(R.string.adhan_reminder_channel_id);
			}
			case 2: {
				int wrapKind = AdhanAlarmService.UNSET_VALUE;
				return context.getString(R.string.adhan_notification_channel_name);
			}
			default: {
				int wrapKind = AdhanAlarmService.UNSET_VALUE;
				return context.getString(R.string.adhan_reminder_channel_name);
			}
		}
	}
}
