package app.di;

import adhan.alarm.tasks.AlarmTaskEntryPoint;

import app.book.audio.AudioServiceComponent;

import app.lunar.tile.TileEntryPoint;
import app.lunar.tile.TileReceiverEntryPoint;
import app.lunar.tile.TileServiceEntryPoint;

import app.playback.PlaybackEntryPoint;

import app.service.injection.ServiceEntryPoint;

import app.widget.WidgetProviderEntryPoint;

import app.widget2.WidgetReceiverEntryPoint;

import app.widget3.WidgetServiceEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

/**
 * A single object serves every listed entry point for alarms, audio, playback, widgets, services
 * and tiles. All of them draw dependencies from the same AppModule.
 */
public final class ComponentGraph implements GeneratedComponent, AlarmTaskEntryPoint, AudioServiceComponent, PlaybackEntryPoint,
        WidgetProviderEntryPoint, WidgetReceiverEntryPoint, WidgetServiceEntryPoint, ServiceEntryPoint, TileEntryPoint,
        TileServiceEntryPoint, TileReceiverEntryPoint {

    public final AppModule app;

    public ComponentGraph(AppModule appModule) {
        this.app = appModule;
    }
}
