/*
 * Flow operator that wraps an upstream flow with one of many mapping collectors, chosen by
 * caseIndex. Each collect call builds a new mapper around the caller's collector and subscribes it
 * to upstream, so every upstream value passes through that mapper. Indices 0 to 13 pick a
 * MappingFlow variant, and higher or out-of-range indices pick a SettingsFlowMapper variant.
 * Nothing is kept between collections, so each collect starts a separate upstream collection.
 */
package app.adhan;

import app.book.MappingFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlowCollector implements Flow {
    /**
     * Fixed at construction. It alone decides which wrapper and variant number collect builds.
     */
    public final int caseIndex;

    /**
     * Collected once per call to collect. This class never buffers or replays its values.
     */
    public final Flow upstream;

    public IndexedFlowCollector(final Flow upstream, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, final Continuation collect) {
        switch (caseIndex) {
            // Every branch follows the same three steps. Only the wrapper class and its variant
            // number differ.
            case 0: {
                // The caller's collector is reachable only through this mapper, so whatever it
                // passes on is what the caller sees.
                final MappingFlow mappingFlow = new MappingFlow(flowCollector, 6);
                final Object collect2 = upstream.collect(mappingFlow, collect);
                // If upstream suspended, the marker is passed back so the caller suspends too.
                // Otherwise collection is complete and Unit is returned in place of upstream's
                // value.
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            // Variant numbers do not follow the case index. Index 1 uses 8 and index 3 uses 17,
            // and numbers such as 7 or 10 to 16 are never requested from MappingFlow here.
            case 1: {
                final MappingFlow mappingFlow = new MappingFlow(flowCollector, 8);
                final Object collect2 = upstream.collect(mappingFlow, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            // Apart from the variant number, branches 2 through 13 behave exactly like branch 0.
            case 2: {
                final MappingFlow mappingFlow = new MappingFlow(flowCollector, 9);
                final Object collect2 = upstream.collect(mappingFlow, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 3: {
                final MappingFlow mappingFlow = new MappingFlow(flowCollector, 17);
                final Object collect2 = upstream.collect(mappingFlow, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 4: {
                final MappingFlow mappingFlow = new MappingFlow(flowCollector, 18);
                final Object collect2 = upstream.collect(mappingFlow, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 5: {
                final MappingFlow mappingFlow = new MappingFlow(flowCollector, 19);
                final Object collect2 = upstream.collect(mappingFlow, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 6: {
                final MappingFlow mappingFlow = new MappingFlow(flowCollector, 20);
                final Object collect2 = upstream.collect(mappingFlow, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 7: {
                final MappingFlow mappingFlow = new MappingFlow(flowCollector, 22);
                final Object collect2 = upstream.collect(mappingFlow, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 8: {
                final MappingFlow mappingFlow = new MappingFlow(flowCollector, 23);
                final Object collect2 = upstream.collect(mappingFlow, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            // Index 9 uses 25, the same number the default branch gives SettingsFlowMapper. The
            // two classes are different, so equal numbers need not mean the same mapping.
            case 9: {
                final MappingFlow mappingFlow = new MappingFlow(flowCollector, 25);
                final Object collect2 = upstream.collect(mappingFlow, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 10: {
                final MappingFlow mappingFlow = new MappingFlow(flowCollector, 26);
                final Object collect2 = upstream.collect(mappingFlow, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 11: {
                final MappingFlow mappingFlow = new MappingFlow(flowCollector, 27);
                final Object collect2 = upstream.collect(mappingFlow, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 12: {
                final MappingFlow mappingFlow = new MappingFlow(flowCollector, 28);
                final Object collect2 = upstream.collect(mappingFlow, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            // Last MappingFlow branch. Index 14 is the first to wrap with SettingsFlowMapper.
            case 13: {
                final MappingFlow mappingFlow = new MappingFlow(flowCollector, 29);
                final Object collect2 = upstream.collect(mappingFlow, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            // SettingsFlowMapper variants also skip numbers: index 14 uses 0, index 15 uses 1 and
            // index 16 jumps to 5.
            case 14: {
                final SettingsFlowMapper settingsFlowMapper = new SettingsFlowMapper(flowCollector, 0);
                final Object collect2 = upstream.collect(settingsFlowMapper, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 15: {
                final SettingsFlowMapper settingsFlowMapper = new SettingsFlowMapper(flowCollector, 1);
                final Object collect2 = upstream.collect(settingsFlowMapper, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 16: {
                final SettingsFlowMapper settingsFlowMapper = new SettingsFlowMapper(flowCollector, 5);
                final Object collect2 = upstream.collect(settingsFlowMapper, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 17: {
                final SettingsFlowMapper settingsFlowMapper = new SettingsFlowMapper(flowCollector, 10);
                final Object collect2 = upstream.collect(settingsFlowMapper, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 18: {
                final SettingsFlowMapper settingsFlowMapper = new SettingsFlowMapper(flowCollector, 13);
                final Object collect2 = upstream.collect(settingsFlowMapper, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 19: {
                final SettingsFlowMapper settingsFlowMapper = new SettingsFlowMapper(flowCollector, 14);
                final Object collect2 = upstream.collect(settingsFlowMapper, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            // A new index needs its own case placed before default. Otherwise it silently falls
            // through to variant 25.
            case 20: {
                final SettingsFlowMapper settingsFlowMapper = new SettingsFlowMapper(flowCollector, 16);
                final Object collect2 = upstream.collect(settingsFlowMapper, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 21: {
                final SettingsFlowMapper settingsFlowMapper = new SettingsFlowMapper(flowCollector, 17);
                final Object collect2 = upstream.collect(settingsFlowMapper, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 22: {
                final SettingsFlowMapper settingsFlowMapper = new SettingsFlowMapper(flowCollector, 20);
                final Object collect2 = upstream.collect(settingsFlowMapper, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 23: {
                final SettingsFlowMapper settingsFlowMapper = new SettingsFlowMapper(flowCollector, 21);
                final Object collect2 = upstream.collect(settingsFlowMapper, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 24: {
                final SettingsFlowMapper settingsFlowMapper = new SettingsFlowMapper(flowCollector, 22);
                final Object collect2 = upstream.collect(settingsFlowMapper, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            case 25: {
                final SettingsFlowMapper settingsFlowMapper = new SettingsFlowMapper(flowCollector, 23);
                final Object collect2 = upstream.collect(settingsFlowMapper, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }

            // Catches index 26 and every value outside 0 to 25, for example caseIndex 40 or -1.
            default: {
                final SettingsFlowMapper settingsFlowMapper = new SettingsFlowMapper(flowCollector, 25);
                final Object collect2 = upstream.collect(settingsFlowMapper, collect);
                return (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }
        }
    }
}
