/*
 * An immutable pair of a target index and monthStartJdn that is compared, hashed and printed by
 * both fields.
 */
package app.calendar;

public final class MonthBoundary {
    public final long monthStartJdn;
    public final int targetIndex;

    public MonthBoundary(int targetIndex, long monthStartJdn) {
        this.targetIndex = targetIndex;
        this.monthStartJdn = monthStartJdn;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonthBoundary)) {
            return false;
        }
        MonthBoundary monthBoundary = (MonthBoundary) obj;
        return this.targetIndex == monthBoundary.targetIndex && this.monthStartJdn == monthBoundary.monthStartJdn;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = this.targetIndex * 31;
        long start = this.monthStartJdn;
        // The long is folded into an int by XORing its high and low 32 bits, as Long.hashCode
        // does. For example, start 2460000 has zero high bits, so with targetIndex 2 the hash is
        // 62 + 2460000 = 2460062.
        return hash + ((int) (start ^ (start >>> 32)));
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MonthBoundaryResult(targetIndex=" + this.targetIndex + ", monthStartJdn=" + this.monthStartJdn + ")";
    }
}
