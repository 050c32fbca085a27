/*
 * Runnable that, when run, gets the scheduler from the owner's manager's host service, makes sure
 * it is initialized, and submits a DispatchTask built from the code 1 and this task.
 */
package app.measurement;

import holders.DataStoreHolder;

public final class DeferredCallbackTask implements Runnable {
	public final DataStoreHolder owner;
	public final long startTime;
	public final long timeout;

	public DeferredCallbackTask(DataStoreHolder holder, long startTime, long timeout) {
		this.owner = holder;
		this.startTime = startTime;
		this.timeout = timeout;
	}

	@Override
	public final void run() {
		// The casts require the manager to be a MeasurementManager and its host a
		// MeasurementService; otherwise run throws ClassCastException.
		ThreadChecker scheduler = ((MeasurementService) ((MeasurementManager)this.owner.manager).host).scheduler;
		MeasurementService.ensureInitialized(scheduler);
		scheduler.submit(new DispatchTask(1, this));
	}
}
