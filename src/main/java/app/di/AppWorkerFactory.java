/*
 * Builds the WorkManager worker selected by an integer type that is fixed at construction, wiring
 * each worker's dependencies from the AppModule held by the ServiceFactory. On each create call
 * the switch picks one case, builds that worker's repositories and helpers at that moment, and
 * returns the worker; nothing built here is kept between calls. Types 0 to 14 each name one
 * worker, and any other value, negative or above 14, falls to the default and builds the hadith
 * widget worker, so an unknown type never reaches an error branch. Most cases also pass the shared
 * default coroutine dispatcher.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import androidx.datastore.core.DataStore;

import app.adhan.DeviceInfoRepository;
import app.adhan.DownloadRepository;
import app.adhan.QuickAccessRepository;
import app.adhan.WidgetConfigRepository;
import app.adhan.WidgetUpdateListener;

import app.delegate.LocationProvider;

import app.sync.AdhanTimeProvider;
import app.sync.TimeChangeMonitor;

import data.BookContentRepository;

import di.DefaultDispatcherHolder;

import ir.obronix.android.common.AdhanAlarmSchedulerWorker;
import ir.obronix.android.common.TelralorReminderSchedulerWorker;
import ir.obronix.android.core.network.ApiService;
import ir.obronix.android.feature.widget.adhantime.AdhanTimeWidgetWorker;
import ir.obronix.android.feature.widget.daily.DailyWidgetWorker;
import ir.obronix.android.feature.widget.date.DateWidgetWorker;
import ir.obronix.android.feature.widget.hadith.HadithWidgetWorker;
import ir.obronix.android.notification.DateNotificationWorker;
import ir.obronix.android.worker.jobs.workers.AdhansLogWorker;
import ir.obronix.android.worker.jobs.workers.CheckUpdateWorker;
import ir.obronix.android.worker.jobs.workers.DownloadWorker;
import ir.obronix.android.worker.jobs.workers.MigrateOldPreferencesWorker;
import ir.obronix.android.worker.jobs.workers.QuickAccessWorker;
import ir.obronix.android.worker.jobs.workers.ReceiveLocationWorker;
import ir.obronix.android.worker.jobs.workers.SyncContentsWorker;
import ir.obronix.android.worker.jobs.workers.SyncDynamicBannerWorker;
import ir.obronix.android.worker.jobs.workers.SyncEventRegistrationWorker;

import migrations.OldPreferenceMigrations;

import notifications.DateNotificationHelper;

import app.adhan5.ScheduleRepository;

import storage.FileManager;

import androidx.work.ListenableWorker;

import workfactory.WorkerCreator;

public final class AppWorkerFactory implements WorkerCreator {

    /**
     * Chooses the case in create; it is set once in the constructor, so one factory instance
     * always builds the same kind of worker.
     */
    public final int workerType;
    /**
     * Source of the AppModule that every case reads through its module field.
     */
    public final ServiceFactory component;

    public AppWorkerFactory(ServiceFactory serviceFactory, int i) {
        this.workerType = i;
        this.component = serviceFactory;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
        switch (this.workerType) {
            case 0:
                AppModule appModule = this.component.module;
                // Type 0: the schedule repository is built from the application context stored in
                // AppModule, not the context passed to create, plus a new AdhanTimeProvider; this
                // worker takes no dispatcher.
                return new TelralorReminderSchedulerWorker(context, workerParameters, new ScheduleRepository(appModule.appContext, appModule.provideMetaLoader(), new AdhanTimeProvider(), appModule.provideRequestFactory()));
            case 1:
                AppModule appModule2 = this.component.module;
                // Type 1: the migrations operate on the data-store holder, and the worker runs
                // them with the default dispatcher.
                return new MigrateOldPreferencesWorker(context, workerParameters, new OldPreferenceMigrations(appModule2.provideDataStoreHolder()), DefaultDispatcherHolder.dispatcher());
            case 2:
                AppModule appModule3 = this.component.module;
                // Type 2: the API service comes from the apiService provider and is cast to
                // ApiService; a provider yielding another type fails here with ClassCastException.
                return new QuickAccessWorker(context, workerParameters, new QuickAccessRepository((ApiService) appModule3.apiService.get(), appModule3.provideDataStoreHolder()), DefaultDispatcherHolder.dispatcher());
            case 3:
                AppModule appModule4 = this.component.module;
                // The worker's location source: one current fix (it takes no Play-services client).
                LocationProvider locationUpdater = new LocationProvider(context);
                return new ReceiveLocationWorker(context, workerParameters, locationUpdater, appModule4.provideRequestFactory(), DefaultDispatcherHolder.dispatcher());
            case 4:
                AppModule appModule5 = this.component.module;
                // Type 4: the value from the provideDownloadDirectory provider is cast to
                // DeviceInfoRepository and passed between the sync manager and the listing
                // repository, in the order the worker constructor takes them.
                return new SyncContentsWorker(context, workerParameters, appModule5.provideContentRepository(), appModule5.provideSyncManager(), (DeviceInfoRepository) appModule5.provideDownloadDirectory.get(), appModule5.provideListingRepository(), DefaultDispatcherHolder.dispatcher());
            case 5:
                // Types 5 and 6 both take the auth interceptor; only type 6 also receives a
                // request factory.
                return new SyncDynamicBannerWorker(context, workerParameters, this.component.module.provideAuthInterceptor(), DefaultDispatcherHolder.dispatcher());
            case 6:
                AppModule appModule6 = this.component.module;
                return new SyncEventRegistrationWorker(context, workerParameters, appModule6.provideAuthInterceptor(), appModule6.provideRequestFactory(), DefaultDispatcherHolder.dispatcher());
            case 7:
                AppModule appModule7 = this.component.module;
                // Type 7 gets its own new AdhanTimeProvider and the analytics object, and no
                // dispatcher.
                return new AdhanAlarmSchedulerWorker(context, workerParameters, appModule7.provideRequestFactory(), new AdhanTimeProvider(), appModule7.provideAnalytics());
            case 8:
                AppModule appModule8 = this.component.module;
                // Type 8, like type 13, pairs the time-change monitor with a request factory and
                // the widget preferences.
                return new AdhanTimeWidgetWorker(context, workerParameters, appModule8.provideTimeChangeMonitor(), appModule8.provideRequestFactory(), appModule8.provideWidgetPreferences());
            case 9:
                AppModule appModule9 = this.component.module;
                // Type 9 combines analytics, a request factory and the auth interceptor, and runs
                // with the default dispatcher.
                return new AdhansLogWorker(context, workerParameters, appModule9.provideAnalytics(), appModule9.provideRequestFactory(), appModule9.provideAuthInterceptor(), DefaultDispatcherHolder.dispatcher());
            case 10:
                // Type 10 needs only the update checker and the dispatcher.
                return new CheckUpdateWorker(context, workerParameters, this.component.module.provideUpdateChecker(), DefaultDispatcherHolder.dispatcher());
            case 11:
                AppModule appModule10 = this.component.module;
                TimeChangeMonitor timeChangeMonitor = appModule10.provideTimeChangeMonitor();
                DataStore settingsStore = (DataStore) appModule10.binding17Provider.get();
                // The widgets' store (binding 17) reaches the widget worker through its config repository.
                return new DailyWidgetWorker(context, workerParameters, timeChangeMonitor, new WidgetConfigRepository(settingsStore), appModule10.provideRequestFactory(), appModule10.provideWidgetPreferences());
            case 12:
                AppModule appModule11 = this.component.module;
                Context context2 = appModule11.appContext;
                // The notification helper gets the application context and a request factory of its
                // own. The worker receives the result of a second provideRequestFactory call.
                return new DateNotificationWorker(context, workerParameters, new DateNotificationHelper(context2, DefaultDispatcherHolder.dispatcher(), appModule11.provideRequestFactory(), appModule11.provideWidgetPreferences()), appModule11.provideRequestFactory());
            case 13:
                ServiceFactory serviceFactory = this.component;
                AppModule appModule12 = serviceFactory.module;
                TimeChangeMonitor monitor = appModule12.provideTimeChangeMonitor();
                AppModule appModule13 = serviceFactory.module;
                // Type 13 reads the module field twice; both reads go to the same ServiceFactory,
                // captured once in serviceFactory.
                return new DateWidgetWorker(context, workerParameters, monitor, appModule13.provideRequestFactory(), appModule13.provideWidgetPreferences());
            case 14:
                AppModule appModule14 = this.component.module;
                DownloadRepository playbackRepository = appModule14.downloadRepository();
                FileManager chapterRepository = appModule14.fileManager();
                BookContentRepository downloadPreferences = appModule14.bookContentRepository();
                // The track downloader reads the same downloads store as the queue passed in.
                return new DownloadWorker(context, workerParameters, playbackRepository, chapterRepository, downloadPreferences, new WidgetUpdateListener() {}, appModule14.bookReciterRepository(), appModule14.provideContentRepository(), appModule14.trackDownloader(), DefaultDispatcherHolder.dispatcher());
            default:
                AppModule appModule15 = this.component.module;
                // Default: reached for type 15 and for any other unlisted value.
                return new HadithWidgetWorker(context, workerParameters, appModule15.provideRequestFactory(), appModule15.provideWidgetPreferences());
        }
    }
}
