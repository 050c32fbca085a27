/*
 * Immutable event naming an audio item by int index. Two events are equal when their indices
 * match, and the index doubles as the hash code. No range check is made, so negative values are
 * accepted.
 */
package app.book.audio;

/**
 * Event that selects the audio at the given index.
 */
public final class SelectAudio extends BookContentEvent {
    public final int index;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectAudio)) {
            return false;
        }
        return this.index == ((SelectAudio) obj).index;
    }

    public int hashCode() {
        return this.index;
    }

    public String toString() {
        return "SelectAudio(index=" + this.index + ")";
    }

    public SelectAudio(int index) {
        this.index = index;
    }
}
