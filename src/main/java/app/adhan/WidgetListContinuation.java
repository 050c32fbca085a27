/*
 * Suspension frame for PlaybackRepository.loadWidgets. It keeps a widgets list across a pause; on
 * resume it records the delivered value, flags itself as resuming and calls loadWidgets again with
 * this frame.
 */
package app.adhan;

import app.widget.PlaybackRepository;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetListContinuation extends ContinuationImpl {
    public List widgets;
    public Object result;
    public int resultFlags;
    public final PlaybackRepository repository;

    public WidgetListContinuation(PlaybackRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.repository.loadWidgets(this);
    }
}
