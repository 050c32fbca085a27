/*
 * Gives a tile service lazy, thread-safe access to its Hilt ServiceComponentManager. onCreate
 * injects once, guarded by the injected flag, and only then calls super.onCreate. The kind value
 * decides which entry-point type and which concrete service the instance is cast to during that
 * injection.
 */
package app.lunar.tile;

import app.sync.TimeChangeMonitor;
import app.di.ComponentGraph;

import ir.obronix.android.services.GeorgianCalendarTileService;
import ir.obronix.android.services.PersianCalendarTileService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedTileService extends BaseTileService implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked first check in resolveComponent see a manager that another thread
     * has fully built.
     */
    public volatile ServiceComponentManager cachedComponent;
    /**
     * 0 selects the Georgian path in onCreate. Any other value selects the Persian path.
     */
    public final int kind;
    public final Object lock = new Object();
    /**
     * Makes sure the injection block in onCreate runs only once per instance.
     */
    public boolean injected = false;

    public InjectedTileService(int i) {
        this.kind = i;
    }

    private Object resolveComponent() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from each creating a manager.
        if (this.cachedComponent == null) {
            synchronized (this.lock) {
                if (this.cachedComponent == null) {
                    this.cachedComponent = new ServiceComponentManager(this);
                }
            }
        }
        return this.cachedComponent.generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        // Both branches resolve the same manager, so kind does not change the component returned.
        switch (this.kind) {
            case 0:
                return resolveComponent();
            default:
                return resolveComponent();
        }
    }

    @Override
    public final void onCreate() {
        switch (this.kind) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // Kind 0 requires the component to be both a TileEntryPoint and a
                    // ComponentGraph, and this instance to be a GeorgianCalendarTileService.
                    // Otherwise the casts throw ClassCastException.
                    TileEntryPoint component = (TileEntryPoint) generatedComponent();
                    GeorgianCalendarTileService service = (GeorgianCalendarTileService) this;
                    TimeChangeMonitor dataSource = ((ComponentGraph) component).app.provideTimeChangeMonitor();
                }
                super.onCreate();
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // Any other kind requires a TileServiceEntryPoint component and a
                    // PersianCalendarTileService instance.
                    TileServiceEntryPoint component = (TileServiceEntryPoint) generatedComponent();
                    PersianCalendarTileService service = (PersianCalendarTileService) this;
                    TimeChangeMonitor dataSource = ((ComponentGraph) component).app.provideTimeChangeMonitor();
                }
                super.onCreate();
                return;
        }
    }
}
