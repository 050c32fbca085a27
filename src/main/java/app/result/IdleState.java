/*
 * Non-terminal state; IDLE is a shared instance with a null value.
 */
package app.result;

public final class IdleState extends Chapter {
    public static final IdleState IDLE = new IdleState(null, false);

    public IdleState(Object value, boolean isTerminal) {
        super(value, isTerminal);
    }
}
