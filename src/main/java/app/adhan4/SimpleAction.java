/*
 * Ten shared constants, each a separate instance with no fields, all created once when the class
 * loads. equals is not overridden, so two constants match only when they are the same object.
 */
package app.adhan4;

public final class SimpleAction extends AdhanAction {
    public static final SimpleAction Idle;
    public static final SimpleAction Loading;
    public static final SimpleAction Ready;
    public static final SimpleAction Error;
    public static final SimpleAction Empty;
    public static final SimpleAction Success;
    public static final SimpleAction Started;
    public static final SimpleAction Stopped;
    public static final SimpleAction Paused;
    public static final SimpleAction Resumed;

    static {
        // Each constant gets its own new instance, so Idle and Loading, for example, never compare
        // equal.
        SimpleAction idle = new SimpleAction();
        Idle = idle;
        SimpleAction loading = new SimpleAction();
        Loading = loading;
        SimpleAction ready = new SimpleAction();
        Ready = ready;
        SimpleAction error = new SimpleAction();
        Error = error;
        SimpleAction empty = new SimpleAction();
        Empty = empty;
        SimpleAction success = new SimpleAction();
        Success = success;
        SimpleAction started = new SimpleAction();
        Started = started;
        SimpleAction stopped = new SimpleAction();
        Stopped = stopped;
        SimpleAction paused = new SimpleAction();
        Paused = paused;
        SimpleAction resumed = new SimpleAction();
        Resumed = resumed;
    }
}
