/*
 * Suspension state for JobProxy.execute. Resuming stores the incoming outcome and calls execute
 * again with itself, so the paused work continues.
 */
package app.adhan;

import com.google.android.gms.internal.measurement.JobProxy;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobProxyContinuation extends ContinuationImpl {
    public final JobProxy source;
    public Object result;
    /**
     * Records which suspension point to return to. Bit 31 marks that this is a resume.
     */
    public int label;

    public JobProxyContinuation(final JobProxy source, final ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        return this.source.execute(this);
    }
}
