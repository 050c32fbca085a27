/*
 * Suspension state for AdhanAudioRepository.importAudio. On resume it keeps the outcome and
 * re-enters importAudio with itself.
 */
package app.adhan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPageContinuation extends ContinuationImpl {
    public final AdhanAudioRepository source;
    /**
     * body, url and method are not assigned in this class. They travel with the continuation
     * across the pause.
     */
    public String body;
    public String url;
    public int method;
    public Object result;
    public int label;

    public FetchPageContinuation(final AdhanAudioRepository source, final ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        // Only placeholder arguments are passed. The position to continue from comes from this
        // object.
        return this.source.importAudio(null, 0, null, this);
    }
}
