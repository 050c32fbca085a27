/*
 * Mutable holder for one float, the last smoothed heading.
 */
package app.sensors;

public final class AzimuthHolder {
    public float lastAzimuth;
}
