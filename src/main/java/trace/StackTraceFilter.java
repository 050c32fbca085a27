package trace;

/**
 * Contract that takes a stack trace array and returns a filtered array.
 */
public interface StackTraceFilter {

    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTraceElements);

}
