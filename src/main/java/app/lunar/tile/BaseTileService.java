package app.lunar.tile;

import android.content.Intent;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

public abstract class BaseTileService extends TileService {
    @Override // android.service.quicksettings.TileService
    public final void onClick() {
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed to start an activity from a service. MainActivity
        // is named by its class name: the same component, without a build-time link to the activity.
        Intent addFlags = new Intent().setClassName(this, "ir.obronix.android.MainActivity").addFlags(268435456);
        TileUtils.launchActivity(this, addFlags);
    }

    @Override // android.service.quicksettings.TileService
    public final void onTileAdded() {
        // The tile can be null when not bound, so both reads are checked.
        super.onTileAdded();
        Tile qsTile = getQsTile();
        if (qsTile != null) {
            // New tiles are shown as active; the change only appears after updateTile.
            qsTile.setState(2);
        }
        Tile qsTile2 = getQsTile();
        if (qsTile2 != null) {
            qsTile2.updateTile();
        }
    }
}
