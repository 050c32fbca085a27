package app.lunar.tile;

/**
 * A tile entry point that ComponentGraph implements.
 */
public interface TileReceiverEntryPoint {
}
