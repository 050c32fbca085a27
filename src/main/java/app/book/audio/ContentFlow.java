/*
 * Cold flow that, on each collect, wraps the downstream collector in a new ItemFlowCollector
 * carrying the book id, source URL, recite settings and reciter. It then collects the
 * StepCollector use case into that wrapper, so every emission from the use case reaches the caller
 * only through ItemFlowCollector.
 */
package app.book.audio;

import app.adhan.StepCollector;
import app.content.ReciteSettings;
import app.content.Reciter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects the upstream flow through an {@link ItemFlowCollector}.
 */
public final class ContentFlow implements Flow {
    public final StepCollector useCase;

    /**
     * May be null, and is handed to ItemFlowCollector as is.
     */
    public final Integer bookId;

    public final String sourceUrl;

    public final ReciteSettings request;

    public final Reciter options;

    public ContentFlow(StepCollector useCase, Integer bookId, String sourceUrl, ReciteSettings request, Reciter options) {
        this.useCase = useCase;
        this.bookId = bookId;
        this.sourceUrl = sourceUrl;
        this.request = request;
        this.options = options;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        ReciteSettings request = this.request;
        Reciter options = this.options;

        ItemFlowCollector itemFlowCollector = new ItemFlowCollector(flowCollector, this.bookId, this.sourceUrl, request, options);

        // If the use case suspends, its COROUTINE_SUSPENDED marker is returned unchanged so the
        // caller's continuation resumes later. Any other result is replaced by Unit.
        Object object = this.useCase.collect(itemFlowCollector, continuation);

        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (object == coroutineSuspended) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
