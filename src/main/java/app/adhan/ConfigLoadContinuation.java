/*
 * Suspension frame for ReciterRepositoryImpl.selectReciter. On resume it keeps the delivered value
 * and calls selectReciter again with a zero argument and this frame; the outcome of that call is
 * returned unchanged.
 */
package app.adhan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final ReciterRepositoryImpl loader;

    public ConfigLoadContinuation(ReciterRepositoryImpl loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.loader.selectReciter(0, this);
    }
}
