package app.content;

/**
 * Marker interface for downloadable items.
 */
public interface DownloadItem {
}
