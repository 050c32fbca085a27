/*
 * Holds a final reference to the AdhanAlarmService it was built with, so code holding this binder
 * can call that service directly.
 */
package adhan.alarm.tasks;

import android.os.Binder;

import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService;

/**
 * Binder that exposes the running {@link AdhanAlarmService}.
 */
public final class AdhanAlarmBinder extends Binder {
	public final AdhanAlarmService service;

	public AdhanAlarmBinder(AdhanAlarmService service) {
		super();
		this.service = service;
	}
}
