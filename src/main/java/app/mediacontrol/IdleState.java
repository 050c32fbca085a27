/*
 * Provides one shared IdleState instance, built once at class initialization.
 */
package app.mediacontrol;

/** Singleton idle state. */
public final class IdleState implements ListState {
    public static final IdleState instance;

    static {
        IdleState state = new IdleState();
        instance = state;
    }
}
