package app.book.audio;

import app.adhan.BookTranslationRepository;
import registry.Analytics;
import app.di.ServiceComponentImpl;
import app.di.SingletonComponentImpl;
import app.dispatchers.DispatcherModule;
import app.module.AppModule;
import playback.AudioPlaybackController;
import ir.obronix.android.feature.book.content.AudioService;
import qf.ServiceComponentManager;
import sf.GeneratedComponentManager;

public abstract class AudioServiceBase extends androidx.lifecycle.d0_2 implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets threads read a built manager without
        // taking the lock, and the lock ensures only one manager is built.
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
        // Injection runs once even if onCreate is called again, and it happens before
        // super.onCreate so fields are set when the base class starts.
        if (!this.injected) {
            this.injected = true;
            AudioServiceInjector injector = (AudioServiceInjector) generatedComponent();
            AudioService audioService = (AudioService) this;
            SingletonComponentImpl singleton = ((ServiceComponentImpl) injector).singletonComponent;
            audioService.bookRepository = (BookTranslationRepository) singleton.bookTranslationRepositoryProvider.get();
            // The player is built fresh for each service, while the cache, data sources and
            // analytics come from the singleton providers.
            audioService.audioPlayer = new AudioPlaybackController(AppModule.createPlayer(AppModule.createDataSourceFactory(singleton.applicationContextModule.applicationContext, (t5.c_2) singleton.cacheProvider.get())), (s5.e_2) singleton.cacheDataSourceProvider.get(), (s5.a_2) singleton.dataSourceProvider.get(), (Analytics) singleton.analyticsProvider.get());
            audioService.bookContentRepository = singleton.bookContentRepository();
            audioService.juzRepository = singleton.juzRepository();
            audioService.bookChapterRepository = singleton.bookChapterRepository();
            audioService.settingRepository = singleton.settingRepository();
            audioService.bookReciterRepository = singleton.bookReciterRepository();
            audioService.quranRepository = singleton.quranRepository();
            audioService.downloadWorkerMonitor = singleton.downloadWorkerMonitor();
            audioService.fileManager = singleton.fileManager();
            Analytics analytics = (Analytics) singleton.analyticsProvider.get();
            audioService.ioDispatcher = DispatcherModule.provideIoDispatcher();
            ql.e_2 defaultDispatcher = il.m0_2.a;
            jl.d_2 mainDispatcher = ol.m_2.a;
            // Fails before assignment if the main dispatcher is null.
            wk.a_2.l(mainDispatcher);
            audioService.mainDispatcher = mainDispatcher;
            audioService.audioFocusManager = (bm.a0_2) singleton.audioFocusManagerProvider.get();
        }
        super.onCreate();
    }
}
