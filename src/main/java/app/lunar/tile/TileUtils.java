/*
 * Static helpers with no shared state. They read FrameMetrics values by numeric id, wrap the
 * MediaCodec encryption Pattern constructor, fetch the Quick Settings tile from each calendar
 * service, launch an activity while collapsing the panel, and set a tile's state.
 */
package app.lunar.tile;

import android.content.Intent;
import android.media.MediaCodec;
import android.service.quicksettings.Tile;
import android.view.FrameMetrics;

import ir.obronix.android.services.GeorgianCalendarTileService;
import ir.obronix.android.services.LunarCalendarTileService;
import ir.obronix.android.services.PersianCalendarTileService;

public abstract class TileUtils {

    public static long getInputTime(FrameMetrics frameMetrics) {
        // Metric ids come from FrameMetrics: 1 is input handling duration.
        long metric = frameMetrics.getMetric(1);
        return metric;
    }

    public static long getAnimationTime(FrameMetrics frameMetrics) {
        // Id 2 is animation duration.
        long metric = frameMetrics.getMetric(2);
        return metric;
    }

    public static long getLayoutTime(FrameMetrics frameMetrics) {
        // Id 3 is layout and measure duration.
        long metric = frameMetrics.getMetric(3);
        return metric;
    }

    public static long getDrawTime(FrameMetrics frameMetrics) {
        // Id 4 is draw duration.
        long metric = frameMetrics.getMetric(4);
        return metric;
    }

    public static MediaCodec.CryptoInfo.Pattern createPattern(int a, int b) {
        // The first argument is the number of encrypted blocks and the second the number of clear
        // blocks in each repeat of the pattern.
        MediaCodec.CryptoInfo.Pattern p = new MediaCodec.CryptoInfo.Pattern(a, b);
        return p;
    }

    public static Tile getGeorgianTile(GeorgianCalendarTileService georgianCalendarTileService) {
        // getQsTile can return null while the tile is not active, so callers must check the
        // result, as BaseTileService does.
        Tile tile = georgianCalendarTileService.getQsTile();
        return tile;
    }

    public static Tile getLunarTile(LunarCalendarTileService lunarCalendarTileService) {
        Tile tile = lunarCalendarTileService.getQsTile();
        return tile;
    }

    public static Tile getPersianTile(PersianCalendarTileService persianCalendarTileService) {
        Tile tile = persianCalendarTileService.getQsTile();
        return tile;
    }

    public static void doNothing() {
        return;
    }

    public static void launchActivity(BaseTileService baseTileService, Intent intent) {
        // Starts the activity and collapses the Quick Settings panel in one call. It is used by
        // BaseTileService.onClick.
        baseTileService.startActivityAndCollapse(intent);
    }

    public static void setActiveState(Tile tile) {
        // Changes only the local Tile object. Nothing is shown until updateTile is called on it.
        tile.setState(2);
    }

    public static long getFrameStart(FrameMetrics frameMetrics) {
        // Returns exactly what FrameMetrics reports for id 0. The id, not the method name, decides
        // which metric this is.
        long metric = frameMetrics.getMetric(0);
        return metric;
    }

    public static long getFrameDuration(FrameMetrics frameMetrics) {
        // Returns exactly what FrameMetrics reports for id 10.
        long metric = frameMetrics.getMetric(10);
        return metric;
    }

    public static long getVsyncTime(FrameMetrics frameMetrics) {
        // Id 11 is the vsync timestamp.
        long metric = frameMetrics.getMetric(11);
        return metric;
    }
}
