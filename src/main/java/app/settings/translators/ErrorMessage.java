/*
 * DrawerActions case carrying an int message; two instances are equal exactly when their messages
 * match, and the hash is the message itself.
 */
package app.settings.translators;

public final class ErrorMessage extends DrawerActions {
    public final int message;

    public ErrorMessage(final int message) {
        this.message = message;
    }

    public boolean equals(final Object other) {
        // Any object that is not an ErrorMessage, null included, is never equal.
        if (this != other) {
            if (!(other instanceof ErrorMessage)) {
                return false;
            } else {
                ErrorMessage that = (ErrorMessage) other;
                return this.message == that.message;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.message;
    }

    public String toString() {
        return "ErrorMessage(message=" + this.message + ")";
    }
}
