/*
 * Empty interface that declares no methods or constants.
 */
package app.download;

public interface WorkerStep {
}
