/*
 * Read-only iterator over longs from start toward end by step, boxing each value as it is
 * returned.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.contract.CoreContract;

public final class LongRangeIterator implements Iterator, CoreContract {
    public final long end;
    public final long step;
    public boolean hasNextValue;
    public long next;

    public LongRangeIterator(long start, long end, long step) {
        this.step = step;
        this.end = end;
        boolean z = start <= end;
        if (step <= 0) {
            z = start >= end;
        }
        this.hasNextValue = z;
        // When empty, next is parked at end, so the first next() call finds end with hasNextValue
        // false and throws NoSuchElementException.
        this.next = z ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final Object next() {
        long value = this.next;
        // Only reaching end exactly stops iteration; (10, 4, -3) returns 10, 7, 4.
        if (value == this.end) {
            if (this.hasNextValue) {
                this.hasNextValue = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
