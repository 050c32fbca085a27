package app.download;

import ir.obronix.android.worker.jobs.workers.MigrateOldPreferencesWorker;

/**
 * Holds the suspended state of the preferences migration doWork; resuming reruns it with this
 * object.
 */
public final class MigratePreferencesContinuation extends mk.c_2 {
    public Object result;
    public int stateBits;
    public final MigrateOldPreferencesWorker worker;

    public MigratePreferencesContinuation(MigrateOldPreferencesWorker migrateOldPreferencesWorker, mk.c_2 continuation) {
        super(continuation);
        this.worker = migrateOldPreferencesWorker;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
