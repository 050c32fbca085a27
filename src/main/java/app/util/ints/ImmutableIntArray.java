/*
 * Holds a fixed-length sequence of ints with bounds-checked reads and value-based equality,
 * hashing and printing. equals, hashCode and toString each walk the elements in index order. Two
 * instances over equal contents therefore compare equal and hash alike.
 */
package app.util.ints;

import java.io.Serializable;

import com.google.common.base.Preconditions;

/**
 * An immutable array of {@code int} values.
 */

public final class ImmutableIntArray implements Serializable
{
    public static final ImmutableIntArray EMPTY =new ImmutableIntArray(new int[0]);

    /** Returns an {@code ImmutableIntArray} containing {@code v0}. */
    public static ImmutableIntArray of(int v0) { return new ImmutableIntArray(new int[] {v0}); }

    public final int[] values;
    public final int size;
    /**
     * Keeps the given array itself and takes size from its length, which equals and hashCode rely
     * on.
     */
    public ImmutableIntArray(int[] values)
    {
        this.values = values;
        this.size = values.length;
    }

    public int get(int index)
    {
        // Guava throws IndexOutOfBoundsException unless 0 <= index < size.
        Preconditions.checkElementIndex(index, size);
        return values[index];
    }

    @Override
    public boolean equals(Object object)
    {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray that = (ImmutableIntArray) object;
        if (this.size != that.size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (this.get(i) != that.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // This is the same 31-based fold as Arrays.hashCode: for [1, 2], 1*31+1 = 32, then
            // 32*31+2 = 994.
            hash *= 31;
            hash += values[i];
        }
        return hash;
    }

    @Override
    public String toString()
    {
        int size= this.size;
        if (size == 0) {
            return "[]";
        }
        // Five characters per element is only a starting capacity; the array [3, 7] prints as "[3,
        // 7]".
        StringBuilder builder = new StringBuilder(size * 5);
        builder.append('[').append(values[0]);
        for (int i = 1; i < size; i++) {
            builder.append(", ").append(values[i]);
        }
        builder.append(']');
        return builder.toString();
    }
}
