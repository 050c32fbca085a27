package app.motion;

/**
 * Single-method contract that maps one float value to another.
 */
public interface CounterState {
    float transform(float value);
}
