package ir.obronix.android.services;

import app.lunar.tile.BaseTileService;
import tile.GeneratedComponent;

import kotlinx.coroutines.BuildersKt;
import coroutines.Dispatchers;
import coroutines.SupervisorJobBuilder;

import util.concurrent.CoroutineScope;
import concurrent.SupervisorHolder;

import component.ComponentHolder;

import dispatchers.DispatcherProvider;

import result.ResultKt;

import components.ComponentProvider;

import app.core.util.ArabicDateProvider;

import app.di.AppModule;
import app.di.ComponentGraph;

import app.lunar.tile.LunarTileUpdater;

import registry.Analytics;

/**
 * Tile service that gets its dependencies from a lazily built component and runs each tile update
 * as a coroutine in its own scope.
 */
public final class LunarCalendarTileService extends BaseTileService implements ComponentProvider {
    public volatile ComponentHolder component;
    public ArabicDateProvider preferences;
    public final CoroutineScope scope;
    public final Object lock = new Object();
    public boolean injected = false;

    public LunarCalendarTileService() {
        SupervisorJobBuilder job = BuildersKt.supervisorJob();
        DispatcherProvider dispatcher = Dispatchers.defaultDispatcher;
        scope = BuildersKt.scopeOf(ResultKt.plusContext(job, SupervisorHolder.instance.job));
    }

    @Override
    public final Object getComponent() {
        // Double-checked locking. The field is volatile so a holder built by another thread is
        // seen, and at most one holder is ever created.
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = new ComponentHolder(this);
                }
            }
        }

        return component.getComponent();
    }

    @Override
    public final void onCreate() {
        // Injection runs once per instance, and the fields are filled before super.onCreate runs.
        if (!injected) {
            injected = true;
            AppModule appModule = ((ComponentGraph) (GeneratedComponent) getComponent()).appModule;
            Analytics analytics = (Analytics) appModule.analyticsProvider.get();
            preferences = appModule.arabicDateProvider();
        }

        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        // Cancelling the scope stops any tile update still running, so none outlives the service.
        BuildersKt.cancel(scope, null);
        super.onDestroy();
    }

    @Override
    public final void onStartListening() {
        LunarTileUpdater updater = new LunarTileUpdater(this, null, 1);
        // Each time the tile starts listening, a new update job is launched in the service scope.
        BuildersKt.launch(scope, null, null, updater, 3);
    }
}
