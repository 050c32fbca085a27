/*
 * List iterator over a one-element sequence: with size fixed at 1 the cursor is only 0 or 1, next
 * returns the element while moving from 0 to 1, and previous returns it while moving from 1 to 0.
 */
package app.collections.persistent;

import java.util.NoSuchElementException;

public final class SingleElementIterator extends PersistentIteratorBase {
    public final Object element;

    public SingleElementIterator(int i, Object element) {
        super(i, 1);

        this.element = element;
    }

    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }

        int i = this.index;
        this.index = i + 1;

        return this.element;
    }

    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }

        int i = this.index - 1;
        this.index = i;

        return this.element;
    }
}
