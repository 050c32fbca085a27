package app.motion;

/**
 * Callback that receives one float value per call.
 */
public interface ProgressCallback {
    void accept(float value);
}
