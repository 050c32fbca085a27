/*
 * A Flow whose collect wraps the downstream collector in one of two mappers, chosen by variant,
 * and collects the source flow into that mapper. Variants 0 and 1 build a ProgramPicker over a
 * ReciterRepositoryImpl and pass the same number as its last argument; any other value builds a
 * MostUsedMapper over a BookTranslationRepository.
 */
package app.adhan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StepCollector
implements Flow {
    public final int variant;
    public final Flow flow;
    /**
     * Declared as Object because its real class depends on variant; pairing a variant with the
     * other repository type makes collect throw ClassCastException.
     */
    public final Object repository;
    public final int position;

    public StepCollector(Flow sourceFlow, Object repository, int position, int variant) {
        this.variant = variant;
        this.flow = sourceFlow;
        this.repository = repository;
        this.position = position;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.variant) {
            // Example: variant 2 lands here, and position is handed to MostUsedMapper.
            default: {
                MostUsedMapper mapper = new MostUsedMapper(flowCollector, (BookTranslationRepository)this.repository, this.position);
                Object object = this.flow.collect(mapper, continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return object;
            }
            case 1: {
                ProgramPicker collector = new ProgramPicker(flowCollector, (ReciterRepositoryImpl)this.repository, this.position, 1);
                Object object = this.flow.collect(collector, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            // Case 0 has no body, so it leaves the switch and runs the ProgramPicker setup below
            // with 0 as its last argument.
            case 0: 
        }
        ProgramPicker collector = new ProgramPicker(flowCollector, (ReciterRepositoryImpl)this.repository, this.position, 0);
        Object object = this.flow.collect(collector, continuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
        return Unit.INSTANCE;
    }
}
