/*
 * Suspension state for AdhanAudioRepository.getAdhanAudio. Resuming keeps the outcome and calls
 * that method again with itself.
 */
package app.adhan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final AdhanAudioRepository source;
    public Object result;
    public int label;

    public LoadContinuation(final AdhanAudioRepository source, final ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        return this.source.getAdhanAudio(null, this);
    }
}
