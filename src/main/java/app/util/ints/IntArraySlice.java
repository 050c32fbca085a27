/*
 * Presents the part of an int array from start (inclusive) to end (exclusive) as a List of
 * Integer. It reads and writes the backing array directly, shifting indexes by start. Lookups scan
 * only that range and report positions relative to start. subList makes a new slice over the same
 * array. equals and hashCode follow the List rules, so slices compare equal to other lists with
 * the same elements.
 */
package app.util.ints;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import com.google.common.base.Preconditions;

/**
 * A list view of the range {@code [start, end)} of an {@code int} array.
 */
public final class IntArraySlice extends AbstractList<Integer> implements RandomAccess, Serializable
{
    public final int[] array;
    public final int start;
    public final int end;

    /**
     * Callers must pass 0 <= start <= end <= values.length. The array is kept by reference, so
     * writes through set reach it and any slice sharing it.
     */
    public IntArraySlice(int start, int end, int[] values)
    {
        this.array = values;
        this.start = start;
        this.end = end;
    }

    public boolean isEmpty() { return false; }

    @Override
    public int size() { return end - start; }

    public Integer get(int index)
    {
        Preconditions.checkElementIndex(index, size());
        return array[start + index];
    }

    @Override
    public boolean contains(Object target)
    {
        if (target instanceof Integer) {
            int value= (Integer) target;
            int i;
            // The loop stops at the first match, so i equals end only when nothing in the range
            // matched. For example, for array {5, 6, 7} with start 1 and end 3, contains(7) stops
            // at i = 2 and returns true.
            for (i = start;
                    i < end && array[i] != value;
                    i++) {
                ;
            }
            return i != end;
        }
        return false;
    }

    @Override
    public int indexOf(Object target) {
        if (target instanceof Integer) {
            int value= (Integer) target;
            for (int i = start; i < end; i++) {
                if (array[i] == value) {
                    // Converts back to a slice position: in the same example, indexOf(7) gives 2 -
                    // 1 = 1.
                    return i - start;
                }
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object target)
    {
        if (target instanceof Integer) {
            int value= (Integer) target;
            // Scans backward from end - 1, so the first hit is the last occurrence.
            for (int i = end - 1;
                    i >= start;
                    i--) {
                if (array[i] == value) {
                    return i - start;
                }
            }
        }
        return -1;
    }

    public Integer set(int index,Integer element)
    {
        Preconditions.checkElementIndex(index, size());
        int oldValue = array[start + index];
        array[start + index] = element;
        return oldValue;
    }

    public List<Integer> subList(int fromIndex, int toIndex) {
       // Accepts fromIndex equal to toIndex, and toIndex equal to size, which are the usual
       // half-open bounds.
       Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        return (fromIndex == toIndex)
                ? Collections.<Integer>emptyList()
                : new IntArraySlice(start + fromIndex, start + toIndex, array);
    }

    @Override
    public boolean equals(Object object)
    {
        if (object == this) {
            return true;
        }
        if (object instanceof IntArraySlice) {
            IntArraySlice that = (IntArraySlice) object;
            int size = size();
            if (that.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (this.array[this.start + i] != that.array[that.start + i]) {
                    return false;
                }
            }
            return true;
        }
        // Other lists go through AbstractList's element-by-element comparison. This agrees with
        // hashCode below, since an Integer hashes to its own value.
        return super.equals(object);
    }

    @Override
    public int hashCode()
    {
        int hash = 1;
        for (int i = start; i < end; i++) {
            hash *= 31;
            hash += array[i];
        }
        return hash;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder(size() * 5);
        builder.append('[').append(array[start]);
        for (int i = start + 1; i < end; i++) {
            builder.append(", ").append(array[i]);
        }
        builder.append(']');
        return builder.toString();
    }

}
