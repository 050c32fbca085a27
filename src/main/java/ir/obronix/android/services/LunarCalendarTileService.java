/*
 * Quick Settings tile for the lunar calendar that gets its dependencies from a Hilt component and
 * refreshes itself in background coroutines. The component is created lazily on first demand, and
 * fields are injected once in onCreate before the superclass runs. Each onStartListening launches
 * a LunarTileUpdater in a scope on the default dispatcher, and onDestroy cancels that scope so no
 * update outlives the service.
 */
package ir.obronix.android.services;

import app.lunar.tile.BaseTileService;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.core.util.ArabicDateProvider;

import app.di.AppModule;
import app.di.ComponentGraph;

import app.lunar.tile.LunarTileUpdater;

import registry.Analytics;

public final class LunarCalendarTileService extends BaseTileService implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a component built under the lock is visible to threads reading it without
     * locking.
     */
    public volatile ServiceComponentManager component;
    public ArabicDateProvider preferences;
    public final CoroutineScope scope;
    public final Object lock = new Object();
    public boolean injected = false;

    public LunarCalendarTileService() {
        // A SupervisorJob keeps one failed update from cancelling the scope and every later
        // launch.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(job.plus(dispatcher));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer check skips the lock once the component exists, and
        // the inner check stops two threads that both saw null from each building one.
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }

        return component.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag limits injection to one run per instance and must be set before the
        // superclass's onCreate uses the injected fields.
        if (!injected) {
            injected = true;
            AppModule appModule = ((ComponentGraph) generatedComponent()).app;
            Analytics analytics = (Analytics) appModule.analyticsProvider.get();
            preferences = appModule.arabicDateProvider();
        }

        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        // Cancelling first stops running updater coroutines before the service tears down.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    @Override
    public final void onStartListening() {
        LunarTileUpdater updater = new LunarTileUpdater(this);
        // Each call launches a separate coroutine, so updates started by quick successive calls
        // can overlap.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> updater.run(continuation));
    }
}
