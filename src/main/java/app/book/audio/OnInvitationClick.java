/*
 * ContentItem value carrying an int messageTitle and compared, hashed and printed by that number
 * only. It has the same shape as DismissInvitationBanner, but the two are never equal because
 * equals checks the class.
 */
package app.book.audio;

public final class OnInvitationClick extends ContentItem {

    public final int messageTitle;

    public OnInvitationClick(int num) {
        this.messageTitle = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnInvitationClick other)) {
            return false;
        }
        int i3 = this.messageTitle;
        int i4 = other.messageTitle;
        if (i3 != i4) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.messageTitle;
        return i;
    }

    @Override
    public final String toString() {
        int i = this.messageTitle;
        return "OnInvitationClick(messageTitle=" + i + ")";
    }
}
