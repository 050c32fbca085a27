package adhan.alarm.tasks;

import app.content.AdhanAudio;

/**
 * Suspend state for {@link ReminderCollector}'s emission.
 */
public final class FlowCollectRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int flags;
	public kotlinx.coroutines.flow.FlowCollector collector;
	public AdhanAudio stateHolder;
	public int index;
	public int count;
	public final ReminderCollector owner;

	public FlowCollectRetryContinuation(ReminderCollector owner, kotlin.coroutines.Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks a resume, so emit restores collector, index and count from this
		// state rather than using the null value.
		flags |= Integer.MIN_VALUE;
		return owner.emit(null, this);
	}
}
