/*
 * Inclusive long range with step 1, compared and hashed by first and last, with all empty ranges
 * equal.
 */
package app.range;

public final class LongRange extends LongProgression implements ClosedRange {
    public static final LongRange EMPTY = new LongRange(1L, 0L);
    public LongRange(long start, long endInclusive) {
        super(start, endInclusive, 1L);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LongRange)) return false;
        if (isEmpty() && ((LongRange)other).isEmpty()) return true;
        if (first != ((LongRange)other).first || last != ((LongRange)other).last) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) return -1;
        // Folds each bound's high and low 32 bits together, then combines them as first*31 + last;
        // for example 0..1 hashes to 1.
        return (int) ((first ^ (first >>> 32)) * 31 + (last ^ (last >>> 32)));
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
