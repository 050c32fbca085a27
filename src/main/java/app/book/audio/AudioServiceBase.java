/*
 * Base of the audio playback service that fills the service's dependencies from the application's
 * singleton component the first time onCreate runs. generatedComponent lazily builds one
 * ServiceComponentManager per service. onCreate casts that component to AudioServiceComponent and
 * the object graph to ComponentGraph to reach the app singleton, then copies each dependency into
 * the service. Because onCreate casts this to AudioService, an instance that is not an
 * AudioService fails with a ClassCastException.
 */
package app.book.audio;

import androidx.lifecycle.LifecycleService;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import app.adhan.BookReciterRepository;
import app.adhan.BookTranslationRepository;
import app.adhan.SettingRepository;
import app.di.ComponentGraph;
import app.module.AppModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import data.BookChapterRepository;
import data.BookContentRepository;
import data.JuzRepository;
import download.DownloadWorkerMonitor;
import ir.obronix.android.feature.book.content.AudioService;
import playback.AudioPlaybackController;
import registry.Analytics;
import repository.BookRepository;
import storage.FileManager;

public abstract class AudioServiceBase extends LifecycleService implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked lock in generatedComponent sees a fully built manager from
     * any thread.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids taking componentLock after the first
        // call, and the second check inside the lock keeps two racing threads from creating two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag makes a repeated onCreate on the same instance skip injection and keep
        // the first set of dependencies.
        if (!this.injected) {
            this.injected = true;
            AudioServiceComponent injector = (AudioServiceComponent) generatedComponent();
            AudioService audioService = (AudioService) this;
            app.di.AppModule singleton = ((ComponentGraph) injector).app;
            audioService.bookRepository = (BookTranslationRepository) singleton.bookTranslationRepositoryProvider.get();
            // The player gets its own data source factory built from the application context and
            // the cache. The controller also receives the cache data source, the asset data source
            // and analytics from the singleton's providers.
            audioService.audioPlayer = new AudioPlaybackController(AppModule.createPlayer(AppModule.createDataSourceFactory(singleton.appContext, (CacheDataSource.Factory) singleton.cacheProvider.get())), (DataSource.Factory) singleton.cacheDataSourceProvider.get(), (AssetDataSource) singleton.dataSourceProvider.get(), (Analytics) singleton.analyticsProvider.get());
            audioService.bookContentRepository = singleton.bookContentRepository();
            audioService.juzRepository = singleton.juzRepository();
            audioService.bookChapterRepository = singleton.bookChapterRepository();
            audioService.settingRepository = singleton.settingRepository();
            audioService.bookReciterRepository = singleton.bookReciterRepository();
            audioService.downloadWorkerMonitor = singleton.downloadWorkerMonitor();
            audioService.fileManager = singleton.fileManager();
            // Injection finishes before super.onCreate(), so the fields are already set when the
            // LifecycleService base runs its own onCreate.
            audioService.ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        }
        super.onCreate();
    }
}
