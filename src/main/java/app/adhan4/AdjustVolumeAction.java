/*
 * Action value carrying a single overall volume level.
 */
package app.adhan4;

public final class AdjustVolumeAction extends AdhanAction {
    public final float volume;

    public AdjustVolumeAction(float volume) {
        this.volume = volume;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AdjustVolumeAction) {
            // Float.compare makes NaN equal to itself and keeps 0.0 apart from -0.0, matching
            // hashCode's bit pattern.
            return Float.compare(this.volume, ((AdjustVolumeAction) obj).volume) == 0;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.floatToIntBits(this.volume);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AdjustVolumeAction(volume=" + this.volume + ")";
    }
}
