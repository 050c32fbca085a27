package app.download;

import ir.obronix.android.worker.jobs.workers.SyncIslamicCalendarWorker;

/**
 * Holds the suspended state of the calendar sync doWork; resuming reruns it with this continuation
 * object.
 */
public final class SyncIslamicCalendarContinuation extends mk.c_2 {
    public Object result;
    public int stateBits;
    public final SyncIslamicCalendarWorker worker;

    public SyncIslamicCalendarContinuation(SyncIslamicCalendarWorker syncIslamicCalendarWorker, mk.c_2 continuation) {
        super(continuation);
        this.worker = syncIslamicCalendarWorker;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
