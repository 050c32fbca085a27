/*
 * Closed interval of floats that boxes its bounds for the ClosedRange contract and treats every
 * range whose start lies above its end as one empty value.
 */
package app.range;

public final class FloatRange implements ClosedRange {
    public final float start;
    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public final Comparable getStart() {
        return Float.valueOf(start);
    }

    @Override
    public final Comparable getEndInclusive() {
        return Float.valueOf(endInclusive);
    }

    /**
     * Compares any two Numbers by float value; arguments that are not Numbers throw
     * ClassCastException.
     */
    public final boolean lessThanOrEqual(Comparable a, Comparable b) {
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }

    public final boolean isEmpty() {
        // A NaN bound also makes this comparison false, so such a range counts as empty.
        if (start <= endInclusive) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FloatRange)) return false;
        // All empty ranges are equal whatever their bounds, matching the -1 that hashCode gives
        // them; for example 2..1 equals 5..3.
        if (isEmpty() && ((FloatRange)other).isEmpty()) return true;
        if (start != ((FloatRange)other).start || endInclusive != ((FloatRange)other).endInclusive) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) return -1;
        return Float.floatToIntBits(this.start) * 31 + Float.floatToIntBits(this.endInclusive);
    }

    @Override
    public final String toString() {
        return this.start + ".." + endInclusive;
    }

}
