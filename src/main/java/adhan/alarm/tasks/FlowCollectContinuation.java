package adhan.alarm.tasks;

import app.content.AdhanAudio;

/**
 * Suspend state for {@link ReminderCollector}'s emission.
 */
public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int flags;
	public kotlinx.coroutines.flow.FlowCollector collector;
	public AdhanAudio stateHolder;
	public int index;
	public int count;
	public final ReminderCollector owner;

	public FlowCollectContinuation(ReminderCollector owner, kotlin.coroutines.Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		flags |= Integer.MIN_VALUE;
		// Resumes emit with the sign bit set; the null value is not used because the saved
		// state carries it.
		return owner.emit(null, this);
	}
}
