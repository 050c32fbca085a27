package app.lunar.tile;

/**
 * The entry point through which the component injects PersianCalendarTileService; ComponentGraph implements it.
 */
public interface TileServiceEntryPoint {
}
