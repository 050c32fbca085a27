package app.di;

import app.book.audio.AudioServiceComponent;

import app.lunar.tile.TileEntryPoint;
import app.lunar.tile.TileReceiverEntryPoint;
import app.lunar.tile.TileServiceEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import component.GeneratedMarker;

/**
 * The services' component: a single object serves every listed entry point for audio and tiles.
 * All of them draw dependencies from the same AppModule, which builds one per service.
 */
public final class ComponentGraph implements GeneratedMarker, ServiceComponent, AudioServiceComponent, TileEntryPoint,
        TileServiceEntryPoint, TileReceiverEntryPoint, AppServiceComponent, oj.AdhanWidgetComponentOwner, pj.DailyWidgetComponentOwner {

    public final AppModule app;

    /** The same graph, under the name the widget and tile services read it by. */
    public final AppModule appModule;

    public ComponentGraph(AppModule appModule) {
        this.app = appModule;
        this.appModule = appModule;
    }

    @Override
    public AppModule getGraph() {
        return app;
    }
}
