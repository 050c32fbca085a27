/*
 * Immutable event carrying one float progress value, with value-based equality for use in
 * comparisons and logs.
 */
package app.book.audio;

/**
 * Event that seeks the audio to the given progress.
 */
public final class SeekAudio extends BookContentEvent {
    public final float progress;

    public SeekAudio(float progress) {
        this.progress = progress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeekAudio)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. This matches
        // hashCode built on floatToIntBits, so equal events hash alike.
        return Float.compare(this.progress, ((SeekAudio) obj).progress) == 0;
    }

    public int hashCode() {
        return Float.floatToIntBits(this.progress);
    }

    public String toString() {
        return "SeekAudio(progress=" + this.progress + ")";
    }
}
