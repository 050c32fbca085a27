/*
 * Wraps an exception as a ToggleAction. Equality and hash are taken from the wrapped exception, so
 * for exception classes that keep Throwable's equals, two instances match only when they hold the
 * same exception object.
 */
package app.books;

public final class ErrorState extends ToggleAction {
    public final Exception throwable;
    public ErrorState(Exception throwable) {
        super();
        this.throwable = throwable;
    }
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ErrorState) {
                ErrorState errorState = (ErrorState) object;
                if (throwable.equals(errorState.throwable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // A null throwable makes this call throw NullPointerException.
        return throwable.hashCode();
    }
    @Override
    public final String toString() {
        return "Error(throwable=" + throwable + ")";
    }
}
