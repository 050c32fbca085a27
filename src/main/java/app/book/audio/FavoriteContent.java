/*
 * ContentItem value holding a content id. Two instances are equal exactly when their ids match,
 * and the id is also the hash code.
 */
package app.book.audio;

public final class FavoriteContent extends ContentItem {

    public final int contentId;

    public FavoriteContent(int num) {
        this.contentId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteContent other)) {
            return false;
        }
        int i2 = this.contentId;
        int i3 = other.contentId;
        if (i2 != i3) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, new FavoriteContent(7) equals another FavoriteContent(7), and both hash to
        // 7.
        int i = this.contentId;
        return i;
    }

    @Override
    public final String toString() {
        int i = this.contentId;
        return "FavoriteContent(contentId=" + i + ")";
    }
}
