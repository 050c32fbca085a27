/*
 * Suspend block that takes a list of jobs and writes it into a TranslatorsViewModel's uiStateFlow.
 * invoke builds a fresh instance through create, which stores the list in jobs, then runs
 * invokeSuspend on it. Variant 0 stores the whole list as a Success; any other variant keeps only
 * the pairs whose ReciterStore is active and stores their integer ids.
 */
package app.settings.translators;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.result.Success;

import store.ReciterStore;

public final class ActiveJobsCollector extends SuspendLambda implements Function2<List, Continuation, Object> {
    public final TranslatorsViewModel store;
    /**
     * 0 publishes the full list; any other value publishes the ids of active jobs.
     */
    public final int variant;

    public ActiveJobsCollector(final TranslatorsViewModel store, final Continuation completion, final int variant) {
        super(2, completion);
        this.variant = variant;
        this.store = store;
    }

    @Override
    public Object invoke(final List jobs, final Continuation completion) {
        // Both branches do the same work: each call gets its own instance from create, so this
        // instance's jobs field is never changed here, and the value from invokeSuspend is dropped
        // in favour of Unit.
        return switch (variant) {
            case 0 -> {
                ((ActiveJobsCollector) create(jobs, completion)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            default -> {
                ((ActiveJobsCollector) create(jobs, completion)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
        };
    }

    @Override
    public Continuation create(final Object jobs, final Continuation completion) {
        return switch (variant) {
            case 0 -> {
                final ActiveJobsCollector collector = new ActiveJobsCollector(this.store, completion, 0);
                collector.jobs = jobs;
                yield collector;
            }
            default -> {
                final ActiveJobsCollector collector = new ActiveJobsCollector(this.store, completion, 1);
                collector.jobs = jobs;
                yield collector;
            }
        };
    }

    /**
     * Set by create before invokeSuspend runs; invokeSuspend casts it to List.
     */
    public Object jobs; // Continuation state

    @Override // Continuation entry point
    public Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                final List jobs = (List) this.jobs;
                rb.a_2.e0(result);
                final kotlinx.coroutines.flow.MutableStateFlow state = this.store.uiStateFlow;
                ChooseTranslatorUiState copy$default;
                Object compareAndSet;
                // Each pass rereads the current state and builds the copy from that read; the loop
                // ends only when l returns true for the pair.
                do {
                    compareAndSet = state.getValue();
                    // copy$default mask 15 is binary 01111, so the first four fields keep their
                    // current values and only the fifth becomes Success(jobs).
                    copy$default = ChooseTranslatorUiState.copy$default((ChooseTranslatorUiState) compareAndSet, null, false, null, null, new Success(jobs), 15);
                } while (!state.l(compareAndSet, copy$default));
                return Unit.INSTANCE;
            }

            default: {
                final Iterable jobs = (List) this.jobs;
                rb.a_2.e0(result);
                // Keep only the jobs that are still running, then collect their ids
                final ArrayList active = new ArrayList<>();
                for (Object job : jobs) {
                    // Each element must be a Pair with a ReciterStore second and a Number first,
                    // or the casts throw ClassCastException. Example: [(3, active), (5, inactive)]
                    // gives active [(3, active)] and then ids [3].
                    if (((ReciterStore) ((Pair) job).getSecond()).isActive()) {
                        active.add(job);
                    }
                }
                // Capacity comes from active's size; an empty jobs list yields an empty id list,
                // which is still written to the state.
                final ArrayList activeIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(active, 10));
                for (Pair pair : (ArrayList<Pair>) active) {
                    int id = ((Number) pair.getFirst()).intValue();
                    activeIds.add(new Integer(id));
                }
                final kotlinx.coroutines.flow.MutableStateFlow state = this.store.uiStateFlow;
                ChooseTranslatorUiState copy$default;
                Object compareAndSet;
                do {
                    compareAndSet = state.getValue();
                    // Mask 23 is binary 10111, so only the fourth field, the active ids, is
                    // replaced.
                    copy$default = ChooseTranslatorUiState.copy$default((ChooseTranslatorUiState) compareAndSet, null, false, null, activeIds, null, 23);
                } while (!state.l(compareAndSet, copy$default));
                return Unit.INSTANCE;
            }
        }
    }
}
