/*
 * ContentItem value carrying one int, messageTitle. Its equality, hash and text all come from that
 * number alone.
 */
package app.book.audio;


public final class DismissInvitationBanner extends ContentItem {

    public final int messageTitle;

    public DismissInvitationBanner(int num) {
        this.messageTitle = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DismissInvitationBanner other)) {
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
        // The hash is messageTitle itself, so two equal banners always hash alike.
        int i = this.messageTitle;
        return i;
    }

    @Override
    public final String toString() {
        int i = this.messageTitle;
        return "DismissInvitationBanner(messageTitle=" + i + ")";
    }
}
