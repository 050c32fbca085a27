/*
 * Three fixed StatusBase instances, IDLE, RUNNING and FINISHED, that carry no fields, so only
 * reference identity tells them apart.
 */
package app.download;

public final class LoadStatus extends StatusBase {

    public static final LoadStatus IDLE = new LoadStatus();

    public static final LoadStatus RUNNING = new LoadStatus();

    public static final LoadStatus FINISHED = new LoadStatus();
}
