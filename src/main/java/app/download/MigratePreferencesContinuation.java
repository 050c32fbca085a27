/*
 * Suspension state for MigrateOldPreferencesWorker.doWork; invokeSuspend keeps the resumed value
 * and calls doWork on the stored worker with this object.
 */
package app.download;

import ir.obronix.android.worker.jobs.workers.MigrateOldPreferencesWorker;

public final class MigratePreferencesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final MigrateOldPreferencesWorker worker;

    public MigratePreferencesContinuation(MigrateOldPreferencesWorker migrateOldPreferencesWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = migrateOldPreferencesWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // The return value of doWork is handed straight back to the caller of invokeSuspend.
        return this.worker.doWork(this);
    }
}
