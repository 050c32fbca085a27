/*
 * Re-enters SuspendMapper.i when resumed. invokeSuspend stores the incoming result and marks
 * label, then calls owner.i with null as its first argument and this object as the continuation.
 */
package app.books;

public final class ChapterSuspendImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector lock;
    public final SuspendMapper owner;
    public Object result;
    public int chapterIndex;
    public int label;
    public ChapterSuspendImpl(final SuspendMapper owner, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit is set and the lower bits stay as they were; for example, label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.i(null, this);
    }
}
