/*
 * Immutable event identifying content by its int id. Equality and hashCode depend only on that id,
 * so two removals of the same item compare equal.
 */
package app.book.audio;

/**
 * Event that removes a content item from the favorites.
 */
public final class RemoveFavoriteContent extends BookContentEvent {
    public final int id;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveFavoriteContent)) {
            return false;
        }
        return this.id == ((RemoveFavoriteContent) obj).id;
    }

    public int hashCode() {
        return this.id;
    }

    public String toString() {
        // The printed label is contentId although the field is named id, which matters when
        // searching logs.
        return "RemoveFavoriteContent(contentId=" + this.id + ")";
    }

    public RemoveFavoriteContent(int id) {
        this.id = id;
    }
}
