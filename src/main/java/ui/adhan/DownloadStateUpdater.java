/*
 * Suspend lambda with two behaviors chosen by kind. Kind 0 takes a PlayerState and writes it into
 * the view model's UI state; kind 1 takes a DownloadQueueSection and, when its queue is not empty,
 * schedules the download worker. invoke builds a fresh instance through create, which stores the
 * argument in value, then runs invokeSuspend on that instance, so one instance can serve many
 * emissions.
 */
package ui.adhan;

import app.content.DownloadQueueSection;
import playback.PlayerState;

import download.DownloadWorkRequestKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class DownloadStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int kind;

    public final AdhanAlarmViewModel repository;

    /**
     * Argument captured by create: a PlayerState for kind 0 and a DownloadQueueSection otherwise.
     */
    public Object value;

    public DownloadStateUpdater(AdhanAlarmViewModel repository, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                DownloadStateUpdater updater = (DownloadStateUpdater) create((PlayerState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend returns Unit on both paths, so invoke can return Unit directly.
                updater.invokeSuspend(unit);
                return unit;
            }
            default: {
                DownloadStateUpdater updater = (DownloadStateUpdater) create((DownloadQueueSection) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                updater.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: {
                DownloadStateUpdater downloadStateUpdater = new DownloadStateUpdater(repository, continuation, 0);
                downloadStateUpdater.value = obj;
                return downloadStateUpdater;
            }
            default: {
                DownloadStateUpdater downloadStateUpdater = new DownloadStateUpdater(repository, continuation, 1);
                downloadStateUpdater.value = obj;
                return downloadStateUpdater;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        AdhanAlarmViewModel adhanAlarmViewModel = repository;
        switch (i) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure.
                ResultKt.throwOnFailure(obj);
                PlayerState state = (PlayerState) value;
                MutableStateFlow mutableStateFlow = adhanAlarmViewModel._uiState;
                Object before;
                do {
                    // Compare-and-set loop: if another writer changes the state between the read
                    // and the swap, the copy is rebuilt from the newer value, so no concurrent
                    // update is lost.
                    before = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(before, 
                        ChooseMuezzinUiState.copy((ChooseMuezzinUiState) before, 
                                null, 
                                null, 
                                state, 
                                3)));
                
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                DownloadQueueSection section = (DownloadQueueSection) this.value;
                // An empty queue enqueues nothing.
                if (!section.getQueue().isEmpty()) {
                    androidx.work.WorkManager workMan = adhanAlarmViewModel.getFileManager();

                    String id = "DownloadWorkName";
                    int k = androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE.ordinal();

                    // Unique work under one name with APPEND_OR_REPLACE appends to an unfinished
                    // chain of that name, or starts fresh if the previous chain failed or was
                    // cancelled; the ordinal lookup yields the same policy constant.
                    workMan.enqueueUniqueWork(id, androidx.work.ExistingWorkPolicy.values()[k], 
                            DownloadWorkRequestKt.downloadWorkRequest());
                }

                return unit;
        }
    }
}
