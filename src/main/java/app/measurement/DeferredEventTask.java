/*
 * Captures a change event and its parameters so they can be applied later. When run, it applies
 * the event to the owning handler, updates the handler with false and the stored timestamp, and
 * dispatches the event with the count, duration and enabled flag. After that, and only when the
 * host config enables followUpFlag, it dispatches the follow-up event.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.f8_2;

public final class DeferredEventTask implements Runnable {
	public final ChangeHandler owner;
	public final ChangeEvent event;
	public final long timestamp;
	public final int count;
	public final long duration;
	public final boolean enabled;
	public final ChangeEvent followUpEvent;


	public DeferredEventTask(ChangeHandler changeHandler, ChangeEvent event, long timestamp, int count, long duration, boolean enabled, ChangeEvent followUp) {
		this.owner = changeHandler;
		this.event = event;
		this.timestamp = timestamp;
		this.count = count;
		this.duration = duration;
		this.enabled = enabled;
		this.followUpEvent = followUp;
	}

	@Override
	public final void run() {
		ChangeHandler changeHandler = this.owner;
		ChangeEvent changeEvent = this.event;
		changeHandler.applyEvent(changeEvent);
		changeHandler.update(false, this.timestamp);
		// The literal true is passed in the fourth position; the enabled flag stored at
		// construction is passed in the fifth.
		ChangeHandler.dispatch(changeHandler, this.event, this.count, this.duration, true, this.enabled);
		f8_2.c();
		if (((MeasurementService) changeHandler.host).config.isEnabled(null, ConfigConstants.followUpFlag)) {
			ChangeEvent followUp = this.followUpEvent;
			// The follow-up goes out only after the main dispatch has finished, and the original
			// event is passed along with it.
			ChangeHandler.dispatchFollowUp(changeHandler, changeEvent, followUp);
		}
	}
}
