/*
 * Immutable pair of resource ids, lightRes and nightRes, with value equality over both.
 */
package app.adhan2;

public final class UiIcon {
    public final int lightRes;
    public final int nightRes;

    public UiIcon(int lightRes, int nightRes) {
        this.lightRes = lightRes;
        this.nightRes = nightRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof UiIcon) && this.lightRes == ((UiIcon) other).lightRes && this.nightRes == ((UiIcon) other).nightRes;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For (2, 5) this gives 2 * 31 + 5 = 67; equal pairs always hash alike, since equals
        // compares the same two fields.
        return (this.lightRes * 31) + this.nightRes;
    }

    @Override
    public final String toString() {
        return "UiIcon(lightRes=" + this.lightRes + ", nightRes=" + this.nightRes + ")";
    }
}
