package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.adhan.IslamicCalendarRepository;

import app.data.dao.ApiDao;
import app.data.dao.ConfigDao;

import di.DefaultDispatcherHolder;

import ir.obronix.android.core.network.ApiService;
import ir.obronix.android.worker.jobs.workers.SyncIslamicCalendarWorker;
import ir.obronix.android.worker.jobs.workers.SyncRemoteConfigWorker;
import ir.obronix.android.worker.jobs.workers.*;
import app.adhan.*;
import app.delegate.LocationProvider;
import androidx.datastore.core.DataStore;
import ir.obronix.android.core.datastore.model.VersionPreferences;
import ir.obronix.android.core.database.ObronixUserDatabase;
import ir.obronix.android.core.database.ObronixDatabase;
import ir.obronix.android.common.AdhanAlarmSchedulerWorker;
import ir.obronix.android.common.TelralorReminderSchedulerWorker;
import app.adhan5.ScheduleRepository;

/**
 * Builds either the calendar sync worker or the remote-config sync worker, chosen by workerType.
 */
public final class SyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {

    public final int workerType;
    public final ServiceFactory component;

    public SyncWorkerFactory(ServiceFactory serviceFactory, int i) {
        this.workerType = i;
        this.component = serviceFactory;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // Type 0 yields the calendar worker, 2 to 7 the location, banner, event, quick-access, update
        // and adhan-log workers, 8 the reading plans' reminders, 9 the adhan alarms, 10 the adhan-time widget, 11 the contents sync, 12 the old-preference migration, 13 the date notification, 14 the date widget, 15 the download queue, 16 the hadith widget. Every other value yields the remote-config worker, so an unknown type never fails here.
        switch (this.workerType) {
            case 0:
                AppModule appModule = this.component.module;
                return new SyncIslamicCalendarWorker(context, workerParameters, new IslamicCalendarRepository((ApiService) appModule.apiService.get(), (ApiDao) appModule.cacheStore.get(), (ConfigDao) appModule.userProvider.get()), DefaultDispatcherHolder.dispatcher());
            case 2:
                return new ReceiveLocationWorker(context, workerParameters, new LocationProvider(context), this.component.module.provideRequestFactory(), DefaultDispatcherHolder.dispatcher());
            case 3:
                return new SyncDynamicBannerWorker(context, workerParameters, this.component.module.provideAuthInterceptor(), DefaultDispatcherHolder.dispatcher());
            case 4:
                return new SyncEventRegistrationWorker(context, workerParameters, this.component.module.provideAuthInterceptor(), this.component.module.provideRequestFactory(), DefaultDispatcherHolder.dispatcher());
            case 5:
                return new QuickAccessWorker(context, workerParameters, new QuickAccessRepository((ApiService) this.component.module.apiService.get(), this.component.module.provideDataStoreRepository()), DefaultDispatcherHolder.dispatcher());
            case 6:
                return new CheckUpdateWorker(context, workerParameters, new VersionRepository((ApiService) this.component.module.apiService.get(), (DataStore<VersionPreferences>) this.component.module.tokenStoreProvider.get()), DefaultDispatcherHolder.dispatcher());
            case 7:
                AppModule module = this.component.module;
                return new AdhansLogWorker(context, workerParameters, new AdhanLogRepositoryImpl(((ObronixUserDatabase) module.userDatabase.get()).getAlarmDao(), (ApiService) module.apiService.get()), module.provideRequestFactory(), module.provideAuthInterceptor(), DefaultDispatcherHolder.dispatcher());
            case 8:
                AppModule graph = this.component.module;
                return new TelralorReminderSchedulerWorker(context, workerParameters, new ScheduleRepository(graph.appContext, graph.provideMetaLoader(), new app.sync.AdhanTimeProvider(), graph.provideRequestFactory()));
            case 9:
                AppModule alarms = this.component.module;
                return new AdhanAlarmSchedulerWorker(context, workerParameters, alarms.provideRequestFactory(), new app.sync.AdhanTimeProvider(), new AdhanLogRepositoryImpl(((ObronixUserDatabase) alarms.userDatabase.get()).getAlarmDao(), (ApiService) alarms.apiService.get()));
            case 10:
                AppModule widgets = this.component.module;
                return new ir.obronix.android.feature.widget.adhantime.AdhanTimeWidgetWorker(context, workerParameters, widgets.provideTimeChangeMonitor(), widgets.provideRequestFactory(), widgets.provideWidgetPreferences());
            case 11:
                AppModule contents = this.component.module;
                ObronixDatabase content = (ObronixDatabase) contents.database.get();
                ApiService api = (ApiService) contents.apiService.get();
                return new SyncContentsWorker(context, workerParameters,
                    contents.provideContentRepository(),
                    contents.reciterRepository(), new DeviceSettingsReporter(api, contents.appContext, contents.provideRequestFactory()),
                    new MarkedBookChapterRepository(api, content), DefaultDispatcherHolder.dispatcher());
            case 12:
                return new MigrateOldPreferencesWorker(context, workerParameters, new migrations.OldPreferenceMigrations(this.component.module.provideDataStoreRepository()), DefaultDispatcherHolder.dispatcher());
            case 13:
                AppModule dates = this.component.module;
                return new ir.obronix.android.notification.DateNotificationWorker(context, workerParameters, new notifications.DateNotificationHelper(dates.appContext, DefaultDispatcherHolder.dispatcher(), dates.provideRequestFactory(), dates.provideWidgetPreferences()), dates.provideRequestFactory());
            case 14:
                AppModule dateWidgets = this.component.module;
                return new ir.obronix.android.feature.widget.date.DateWidgetWorker(context, workerParameters, dateWidgets.provideTimeChangeMonitor(), dateWidgets.provideRequestFactory(), dateWidgets.provideWidgetPreferences());
            case 15:
                AppModule downloads = this.component.module;
                return new DownloadWorker(context, workerParameters, downloads.downloadRepository(), downloads.fileManager(),
                    downloads.bookContentRepository(), new WidgetUpdateListener() {}, downloads.bookReciterRepository(),
                    downloads.provideContentRepository(),
                    downloads.trackDownloader(), DefaultDispatcherHolder.dispatcher());
            case 16:
                AppModule hadithWidgets = this.component.module;
                return new ir.obronix.android.feature.widget.hadith.HadithWidgetWorker(context, workerParameters, hadithWidgets.provideRequestFactory(), hadithWidgets.provideWidgetPreferences());
            case 23:
                AppModule dailyWidgets = this.component.module;
                return new ir.obronix.android.feature.widget.daily.DailyWidgetWorker(context, workerParameters, dailyWidgets.provideTimeChangeMonitor(),
                    new app.adhan.WidgetConfigRepository((androidx.datastore.core.DataStore) app.adhan3.DataStoreKtKt.getWidgetsDataStore(dailyWidgets.appContext)), dailyWidgets.provideRequestFactory(), dailyWidgets.provideWidgetPreferences());
            default:
                return new SyncRemoteConfigWorker(context, workerParameters, this.component.module.provideAuthInterceptor(), DefaultDispatcherHolder.dispatcher());
        }
    }
}
