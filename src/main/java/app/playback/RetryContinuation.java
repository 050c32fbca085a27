/*
 * Holds resumption state for PlayerState.connectToController. It stores the resumed result, sets
 * the sign bit of label to mark a resumption, and calls connectToController on the owner with
 * itself.
 */
package app.playback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final PlayerState owner;
    public int label;
    public Object result;
    public PlayerState caller;

    public RetryContinuation(PlayerState service, ContinuationImpl continuation) {
        super(continuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.connectToController(this);
    }
}
