package app.lunar.tile;

/**
 * The entry point through which the component injects GeorgianCalendarTileService; ComponentGraph implements it.
 */
public interface TileEntryPoint {
}
