/*
 * Suspension frame for BookTranslationRepository.loadList. It keeps index and items across a
 * pause; on resume it stores the value, sets the sign bit of resultFlags2 and calls loadList again
 * with itself.
 */
package app.adhan;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListSuspendContinuation extends ContinuationImpl {
    public int index;
    public List items;
    public Object result;
    public int resultFlags2;
    public final BookTranslationRepository repository;

    public ListSuspendContinuation(BookTranslationRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags2 |= Integer.MIN_VALUE;
        return this.repository.loadList(0, this);
    }
}
