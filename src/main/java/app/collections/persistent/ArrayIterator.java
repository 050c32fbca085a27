/*
 * Walks a plain array in both directions using the inherited cursor and size: next reads the slot
 * at the cursor and then advances, while previous steps back first and then reads, so next
 * followed by previous returns the same element.
 */
package app.collections.persistent;

import java.util.NoSuchElementException;

public final class ArrayIterator extends PersistentIteratorBase {
    public final Object[] array;


    public ArrayIterator(Object[] array, int i, int n) {
        super(i, n);

        this.array = array;
    }

    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }

        int i = this.index;
        this.index = i + 1;

        return this.array[i];
    }

    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }

        int i = this.index - 1;
        this.index = i;

        return this.array[i];
    }
}
