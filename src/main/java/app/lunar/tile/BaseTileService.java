/*
 * Base class for Quick Settings tiles. A tap opens MainActivity through startActivityAndCollapse,
 * which also closes the panel. When the tile is added, it gets a fixed state and pushes it to the
 * system.
 */
package app.lunar.tile;

import android.content.Intent;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import ir.obronix.android.MainActivity;

public abstract class BaseTileService extends TileService {
    @Override // android.service.quicksettings.TileService
    public final void onClick() {
        Intent addFlags = new Intent(this, (Class<?>) MainActivity.class).addFlags(268435456);
        TileUtils.launchActivity(this, addFlags);
    }

    @Override // android.service.quicksettings.TileService
    public final void onTileAdded() {
        super.onTileAdded();
        Tile qsTile = getQsTile();
        if (qsTile != null) {
            qsTile.setState(2);
        }
        // setState only changes the local Tile object. updateTile is what makes the change
        // visible, and the tile is fetched and null-checked again before it is called.
        Tile qsTile2 = getQsTile();
        if (qsTile2 != null) {
            qsTile2.updateTile();
        }
    }
}
