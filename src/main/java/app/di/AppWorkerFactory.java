package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.adhan.DeviceInfoRepository;
import app.adhan.QuickAccessRepository;

import app.data.PlaybackRepository;
import app.data.PreferenceStore;
import app.data.StoreAdapter;

import app.sync.AdhanTimeProvider;
import app.sync.ChapterRepository;
import app.sync.TimeChangeMonitor;

import di.DefaultDispatcherHolder;

import downloads.DownloadStorage;

import geo.GeoLocator;
import geo.GeoPreferences;

import httpclient.DownloadClient;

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

import location.LocationCache;
import location.LocationRepository;

import locationsync.LocationUpdater;

import migrations.OldPreferenceMigrations;

import notifications.NotificationChannelFactory;

import app.adhan5.ScheduleRepository;

import store.KeyValueStore;

import work.BackgroundWorker;

import workfactory.WorkerCreator;

/**
 * Builds one kind of background worker, chosen by workerType, which is fixed when the factory is
 * created. Dependencies are resolved on every create call, so each worker gets freshly built
 * repositories except where they come from a provider.
 */
public final class AppWorkerFactory implements WorkerCreator {

    public final int workerType;
    public final ServiceFactory component;

    public AppWorkerFactory(ServiceFactory serviceFactory, int i) {
        this.workerType = i;
        this.component = serviceFactory;
    }

    @Override
    public final BackgroundWorker create(Context context, WorkerParameters workerParameters) {
        // The number-to-worker mapping lives only in this switch, so renumbering a case changes
        // which worker an existing factory creates. Any unlisted value, including negatives and
        // anything above 14, falls through to the hadith widget worker.
        switch (this.workerType) {
            case 0:
                AppModule appModule = this.component.module;
                // The schedule repository uses the application context, not the context passed in.
                return new TelralorReminderSchedulerWorker(context, workerParameters, new ScheduleRepository(appModule.appContext.app, appModule.provideMetaLoader(), new AdhanTimeProvider(), appModule.provideRequestFactory()));
            case 1:
                AppModule appModule2 = this.component.module;
                return new MigrateOldPreferencesWorker(context, workerParameters, new OldPreferenceMigrations(appModule2.provideDataStoreHolder()), DefaultDispatcherHolder.dispatcher());
            case 2:
                AppModule appModule3 = this.component.module;
                return new QuickAccessWorker(context, workerParameters, new QuickAccessRepository((ApiService) appModule3.apiService.get(), appModule3.provideDataStoreHolder()), DefaultDispatcherHolder.dispatcher());
            case 3:
                AppModule appModule4 = this.component.module;
                // These four location dependencies come from providers and are cast here. A
                // provider bound to a different type fails at this point with ClassCastException.
                LocationCache locationCache = (LocationCache) appModule4.listProvider.get();
                GeoLocator geoLocator = (GeoLocator) appModule4.playerProvider.get();
                GeoPreferences geoPreferences = (GeoPreferences) appModule4.queueProvider.get();
                LocationRepository locationRepository = (LocationRepository) appModule4.streamProvider.get();
                LocationUpdater locationUpdater = new LocationUpdater(locationCache, geoLocator, geoPreferences, locationRepository);
                return new ReceiveLocationWorker(context, workerParameters, locationUpdater, appModule4.provideRequestFactory(), DefaultDispatcherHolder.dispatcher());
            case 4:
                AppModule appModule5 = this.component.module;
                return new SyncContentsWorker(context, workerParameters, appModule5.provideContentRepository(), appModule5.provideSyncManager(), (DeviceInfoRepository) appModule5.provideDownloadDirectory.get(), appModule5.provideListingRepository(), DefaultDispatcherHolder.dispatcher());
            case 5:
                return new SyncDynamicBannerWorker(context, workerParameters, this.component.module.provideAuthInterceptor(), DefaultDispatcherHolder.dispatcher());
            case 6:
                AppModule appModule6 = this.component.module;
                return new SyncEventRegistrationWorker(context, workerParameters, appModule6.provideAuthInterceptor(), appModule6.provideRequestFactory(), DefaultDispatcherHolder.dispatcher());
            case 7:
                AppModule appModule7 = this.component.module;
                return new AdhanAlarmSchedulerWorker(context, workerParameters, appModule7.provideRequestFactory(), new AdhanTimeProvider(), appModule7.provideAnalytics());
            case 8:
                AppModule appModule8 = this.component.module;
                return new AdhanTimeWidgetWorker(context, workerParameters, appModule8.provideTimeChangeMonitor(), appModule8.provideRequestFactory(), appModule8.provideWidgetPreferences());
            case 9:
                AppModule appModule9 = this.component.module;
                return new AdhansLogWorker(context, workerParameters, appModule9.provideAnalytics(), appModule9.provideRequestFactory(), appModule9.provideAuthInterceptor(), DefaultDispatcherHolder.dispatcher());
            case 10:
                return new CheckUpdateWorker(context, workerParameters, this.component.module.provideUpdateChecker(), DefaultDispatcherHolder.dispatcher());
            case 11:
                AppModule appModule10 = this.component.module;
                TimeChangeMonitor timeChangeMonitor = appModule10.provideTimeChangeMonitor();
                KeyValueStore settingsStore = (KeyValueStore) appModule10.settingsStore.get();
                // The settings store is wrapped in two StoreAdapter layers before it reaches the
                // widget worker.
                return new DailyWidgetWorker(context, workerParameters, timeChangeMonitor, new StoreAdapter(new StoreAdapter(settingsStore)), appModule10.provideRequestFactory(), appModule10.provideWidgetPreferences());
            case 12:
                AppModule appModule11 = this.component.module;
                Context context2 = appModule11.appContext.app;
                // The channel factory gets the application context and a request factory of its
                // own. The worker receives the result of a second provideRequestFactory call.
                return new DateNotificationWorker(context, workerParameters, new NotificationChannelFactory(context2, appModule11.provideRequestFactory(), appModule11.provideWidgetPreferences(), DefaultDispatcherHolder.dispatcher(), appModule11.provideNotificationHelper()), appModule11.provideRequestFactory());
            case 13:
                ServiceFactory serviceFactory = this.component;
                AppModule appModule12 = serviceFactory.module;
                // Both module reads below come from the same factory, so they refer to the same
                // AppModule.
                TimeChangeMonitor monitor = appModule12.provideTimeChangeMonitor();
                AppModule appModule13 = serviceFactory.module;
                return new DateWidgetWorker(context, workerParameters, monitor, appModule13.provideRequestFactory(), appModule13.provideWidgetPreferences());
            case 14:
                AppModule appModule14 = this.component.module;
                PlaybackRepository playbackRepository = appModule14.providePlaybackRepository();
                ChapterRepository chapterRepository = appModule14.provideChapterRepository();
                PreferenceStore downloadPreferences = appModule14.provideDownloadPreferences();
                // providePlaybackRepository is called twice. The download storage gets the result
                // of a separate call, not the repository passed to the worker directly.
                return new DownloadWorker(context, workerParameters, playbackRepository, chapterRepository, downloadPreferences, appModule14.provideStoreAdapter(), appModule14.provideSyncManager(), appModule14.provideContentRepository(), new DownloadStorage(appModule14.providePlaybackRepository(), (DownloadClient) appModule14.downloadClient.get()), DefaultDispatcherHolder.dispatcher());
            default:
                AppModule appModule15 = this.component.module;
                return new HadithWidgetWorker(context, workerParameters, appModule15.provideRequestFactory(), appModule15.provideWidgetPreferences());
        }
    }
}
