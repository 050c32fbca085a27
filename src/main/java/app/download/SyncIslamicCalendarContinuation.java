/*
 * Suspension state for SyncIslamicCalendarWorker.doWork; invokeSuspend records the value it is
 * resumed with and calls doWork again with itself.
 */
package app.download;

import ir.obronix.android.worker.jobs.workers.SyncIslamicCalendarWorker;

public final class SyncIslamicCalendarContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final SyncIslamicCalendarWorker worker;

    /**
     * The continuation passed in becomes this frame's completion in ContinuationImpl.
     */
    public SyncIslamicCalendarContinuation(SyncIslamicCalendarWorker syncIslamicCalendarWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = syncIslamicCalendarWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
