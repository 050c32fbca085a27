/*
 * Holds the state of a suspending AttachedNode.request call across suspension points: fields keep
 * spilled locals and loop progress. Resuming stores the result and re-enters request with this
 * same object.
 */
package app.compose.nodes;

import snapshot.SnapshotState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public Object[] spilledValues;
    public SnapshotState sharedState;
    public int sequenceIndex;
    public int sequenceSize;
    public Object pendingValue;
    public int flags;
    public final AttachedNode invoker;

    public ResumableContinuation(AttachedNode owner, ContinuationImpl completion) {
        super(completion);
        this.invoker = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingValue = result;
        // Setting the top bit of flags lets request tell a resumption carrying a pending result
        // apart from a fresh call.
        this.flags |= Integer.MIN_VALUE;

        return invoker.request(null, this);
    }
}
