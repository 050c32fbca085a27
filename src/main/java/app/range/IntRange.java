/*
 * Inclusive int range built on IntProgression's first and last, with equality, hashing and text
 * based only on those two bounds.
 */
package app.range;

public final class IntRange extends IntProgression implements ClosedRange {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);
    public IntRange(int start, int end, int step) {
        super(start, end, step);
    }

    public final boolean contains(int value) {
        // Tests the bounds only; the step is not consulted.
        return first <= value && value <= last;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntRange)) return false;
        if (isEmpty() && ((IntRange)other).isEmpty()) return true;
        if (first != ((IntRange)other).first || last != ((IntRange)other).last) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) return -1;
        // For example 1..5 hashes to 1*31 + 5 = 36, while every empty range hashes to -1 so
        // hashing stays consistent with equals.
        return this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        if (first <= last) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

}
