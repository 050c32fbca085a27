/*
 * Carries one message resource id as an event; two ErrorMessage events are equal exactly when
 * their ids match, and hashCode returns the id itself, consistent with equals.
 */
package app.book.audio;

public final class ErrorMessage extends BookContentEvent {
    public final int messageRes;

    public ErrorMessage(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorMessage)) {
            return false;
        }
        ErrorMessage other = (ErrorMessage) o;
        return messageRes == other.messageRes;
    }

    @Override
    public final int hashCode() {
        return messageRes;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d_2.x("ErrorMessage(message=", messageRes, ")");
    }
}
