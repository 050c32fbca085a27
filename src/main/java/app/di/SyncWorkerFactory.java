/*
 * Builds one of two sync workers for WorkManager, chosen by the workerType passed at construction,
 * with dependencies read from the AppModule held by the ServiceFactory; each create call makes new
 * repositories and a new worker.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.adhan.IslamicCalendarRepository;

import app.data.dao.ApiDao;
import app.data.dao.ConfigDao;

import di.DefaultDispatcherHolder;

import ir.obronix.android.core.network.ApiService;
import ir.obronix.android.worker.jobs.workers.SyncIslamicCalendarWorker;
import ir.obronix.android.worker.jobs.workers.SyncRemoteConfigWorker;

import workfactory.WorkerCreator;

public final class SyncWorkerFactory implements WorkerCreator {

    public final int workerType;
    public final ServiceFactory component;

    public SyncWorkerFactory(ServiceFactory serviceFactory, int i) {
        this.workerType = i;
        this.component = serviceFactory;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // Type 0 yields the calendar worker. Every other value, not just 1, yields the
        // remote-config worker, so an unknown type never fails here.
        // (AppWorkerFactory builds the other workers.)
        switch (this.workerType) {
            case 0:
                AppModule appModule = this.component.module;
                // The calendar repository takes three values from provider fields, cast to
                // ApiService, ApiDao and ConfigDao; a provider yielding any other type fails here
                // with ClassCastException.
                return new SyncIslamicCalendarWorker(context, workerParameters, new IslamicCalendarRepository((ApiService) appModule.apiService.get(), (ApiDao) appModule.cacheStore.get(), (ConfigDao) appModule.userProvider.get()), DefaultDispatcherHolder.dispatcher());
            default:
                // The remote-config worker needs only the auth interceptor and the default
                // dispatcher.
                return new SyncRemoteConfigWorker(context, workerParameters, this.component.module.provideAuthInterceptor(), DefaultDispatcherHolder.dispatcher());
        }
    }
}
