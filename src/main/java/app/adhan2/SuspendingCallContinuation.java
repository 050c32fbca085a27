/*
 * Continuation that keeps the resume value and label for body's i method and hands itself back to
 * body.i each time it resumes.
 */
package app.adhan2;

public final class SuspendingCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final bg.l_2 body;
    public Object result;
    public int label;

    public SuspendingCallContinuation(bg.l_2 c, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.body = c;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        return this.body.i(null, this);
    }
}
