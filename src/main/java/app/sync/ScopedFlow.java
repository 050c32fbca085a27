/*
 * Wraps an upstream flow so that collecting it routes every value through a MultiStepCollector
 * built from the downstream collector and two stored objects. The mode picks which pair of objects
 * is expected and which collector variant is used, and collect returns either the suspension
 * marker or Unit.
 */
package app.sync;

import app.tasks.MultiStepCollector;

import app.adhan.SearchInput;

import kotlin.Unit;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import ll.SharedFlowHolder;

import o9.PlaybackRepository;

import app.search.ui2.BookSearchViewModel2;

import app.book2.BookReaderViewModel;

public final class ScopedFlow implements Flow {
    /**
     * Modes 0 and 1 select fixed pairs; any other value falls to the shared-flow case.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Flow upstream;

    public ScopedFlow(Flow flow, Object first, Object second, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // Here first must be a LinkedHashMap and second a ContentItem, or the casts throw.
                Object collect = this.upstream.collect(new MultiStepCollector(flowCollector, (LinkedHashMap) this.first, (ContentItem) this.second, 3), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new MultiStepCollector(flowCollector, (SearchInput) this.first, (BookSearchViewModel2) this.second, 7), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            default:
                // Here upstream must be a SharedFlowHolder, and its inner flow is collected
                // instead of the holder itself.
                SharedFlowHolder holder = (SharedFlowHolder) this.upstream;
                Object collect3 = holder.flow.collect(new MultiStepCollector(flowCollector, (PlaybackRepository) this.first, (BookReaderViewModel) this.second, 8), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
        }
    }
}
