/*
 * Action value carrying a volume for one adhan type; equality needs the same type instance and the
 * same volume.
 */
package app.adhan4;

import app.content.AdhanType;

public final class AdjustPerAdhanVolumeAction extends AdhanAction {
    public final AdhanType type;
    public final float volume;

    public AdjustPerAdhanVolumeAction(AdhanType type, float volume) {
        this.type = type;
        this.volume = volume;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdjustPerAdhanVolumeAction)) {
            return false;
        }
        AdjustPerAdhanVolumeAction adjustPerAdhanVolumeAction = (AdjustPerAdhanVolumeAction) obj;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, unlike ==, so
        // equals stays in line with the bit-based hashCode.
        return this.type == adjustPerAdhanVolumeAction.type && Float.compare(this.volume, adjustPerAdhanVolumeAction.volume) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Adds the volume's raw bits to 31 times the type's hash; type must be non-null, because
        // its hashCode is called here.
        return Float.floatToIntBits(this.volume) + (this.type.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AdjustPerAdhanVolumeAction(type=" + this.type + ", volume=" + this.volume + ")";
    }
}
