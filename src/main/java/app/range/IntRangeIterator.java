/*
 * Iterates ints from start toward end by step, stopping after it has returned end.
 */
package app.range;

import collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int end;
    public final int step;
    public boolean hasNextValue;
    public int next;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        // Positive steps need start <= end and other steps need start >= end; otherwise hasNext is
        // false from the start.
        boolean z = start <= end;
        if (step <= 0) {
            z = start >= end;
        }
        this.hasNextValue = z;
        this.next = z ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // The end is detected only by equality, so it must be reachable from start in whole steps;
        // (1, 5, 2) yields 1, 3, 5.
        if (value == this.end) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
            return value;
        }
       this.next = step + value;
        return value;
    }
}
