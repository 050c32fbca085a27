package android.support.v4.media.session;

/**
 * Final BaseQueue subtype whose constructor only forwards the kind value.
 */
public final class TaskQueue extends BaseQueue {
	public TaskQueue(int kind) {
		super(kind);
	}
}
