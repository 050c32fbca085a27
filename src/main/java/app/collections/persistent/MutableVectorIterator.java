/*
 * A list iterator over a PersistentVectorBuilder that can also add, remove and set through the
 * builder. Elements sit in a trie of 32-slot leaves plus a tail array, so reads go through a
 * TrieIterator for the trie part and index the tail for the rest. Each operation first compares
 * the builder's modCount with the count this iterator last saw, so edits made elsewhere throw
 * ConcurrentModificationException. After its own edits the iterator refreshes size and expected
 * count and rebuilds the trie path, because the builder's root may differ.
 */
package app.collections.persistent;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class MutableVectorIterator extends PersistentIteratorBase {
    public TrieIterator trieIterator;
    /**
     * Index of the element last returned by next or previous, or -1 when remove and set are not
     * allowed: initially and after add or remove.
     */
    public int lastReturned;
    public int expectedModCount;
    public final PersistentVectorBuilder vector;

    public MutableVectorIterator(PersistentVectorBuilder builder, int index) {
        super(index, builder.size);

        this.vector = builder;
        this.expectedModCount = this.vector.modCount();
        this.lastReturned = -1;
        this.resetTrieIterator();
    }

    public final void resetTrieIterator() {
        Object[] root = this.vector.root;

        // A null root means every element is in the tail, so next and previous index the tail
        // directly with the cursor.
        if (root == null) {
            this.trieIterator = null;
        } else {
            // Count of elements held in the trie, i.e. size - 1 rounded down to a multiple of 32,
            // which leaves 1 to 32 elements in the tail; for size 70, 69 & ~31 = 64, so 64 are in
            // the trie and 6 in the tail.
            int rootSize = this.vector.size - 1 & ~31;
            int index = this.index;
            // A cursor inside the tail is clamped to the trie's end, because positions past it are
            // served from the tail.
            if (index > rootSize) {
                index = rootSize;
            }
            // Each trie level consumes 5 bits of shift: shift 0 gives height 1, and shift 5 gives
            // height 2.
            int height = this.vector.shift / 5 + 1;
            TrieIterator it = this.trieIterator;

            if (it == null) {
                this.trieIterator = new TrieIterator(root, index, rootSize, height);
            } else {
                // Reuse the existing trie iterator instead of allocating a new one.
                it.index = index;
                it.size = rootSize;
                it.height = height;
                if (it.path.length < height) {
                    it.path = new Object[height];
                }

                Object[] path = it.path;
                int atTail = 0;
                path[0] = root;
                // At exactly the trie's end there is no trie element under the cursor, so the path
                // is filled for the element before it (index - 1) and atTail records that the
                // cursor sits past that element.
                if (index == rootSize) {
                    atTail = 1;
                }

                it.atTail = atTail != 0;
                it.fillPath(index - atTail, 1);
            }
        }
    }

    /**
     * Inserts at the cursor, so the new element goes before the one next would return. The cursor
     * then moves past it, so the following next returns the same element it would have returned
     * before the add.
     */
    public final void add(Object element) {
        this.checkModCount();
        int i = this.index;
        this.vector.add(i, element);
        ++this.index;
        this.size = this.vector.getSize();
        this.expectedModCount = this.vector.modCount();
        this.lastReturned = -1;
        this.resetTrieIterator();
    }

    public final void checkModCount() {
        if (this.expectedModCount != this.vector.modCount()) {
            throw new ConcurrentModificationException();
        }
    }

    public final Object next() {
        this.checkModCount();
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }

        int i = this.index;
        this.lastReturned = i;
        TrieIterator it = this.trieIterator;

        // Without a trie the cursor is itself the tail index.
        if (it == null) {
            Object[] tail = this.vector.tail;
            this.index = i + 1;

            return tail[i];
        } else if (it.hasNext()) {
            ++this.index;

            return it.next();
        } else {
            // Once the trie is exhausted, the tail offset is the cursor minus the trie size; for
            // example, cursor 66 with 64 trie elements reads tail[2].
            PersistentVectorBuilder builder = this.vector;
            i = this.index++;
            int rootSize = it.size;

            return builder.tail[i - rootSize];
        }
    }

    public final Object previous() {
        this.checkModCount();
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }

        int i = this.index;
        this.lastReturned = i - 1;
        TrieIterator it = this.trieIterator;

        if (it == null) {
            Object[] tail = this.vector.tail;
            i = this.index - 1;
            this.index = i;

            return tail[i];
        } else {
            int rootSize = it.size;

            // A cursor strictly past the trie end means the preceding element is in the tail. At
            // exactly the trie size the preceding element is the trie's last one, so the trie
            // iterator steps back.
            if (i > rootSize) {
                Object[] tail = this.vector.tail;
                i = this.index - 1;
                this.index = i;

                return tail[i - rootSize];
            } else {
                i = this.index - 1;
                this.index = i;

                return it.previous();
            }
        }
    }

    /**
     * Removes the element last returned and throws IllegalStateException when there is none.
     */
    public final void remove() {
        this.checkModCount();
        int i = this.lastReturned;
        boolean result = i != -1;

        if (result) {
            this.vector.removeAt(i);
            int removed = this.lastReturned;
            i = this.index;

            // After next the removed element lies before the cursor, so the cursor moves back onto
            // its slot and no element is skipped; after previous the cursor already equals that
            // index.
            if (removed < i) {
                this.index = removed;
            }

            this.size = this.vector.getSize();
            this.expectedModCount = this.vector.modCount();
            this.lastReturned = -1;
            this.resetTrieIterator();
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Replaces the last returned element and keeps lastReturned, so set may be called again. The
     * expected count is re-read so this iterator's own write does not fail the next check, and the
     * trie path is rebuilt from the builder's current root.
     */
    public final void set(Object element) {
        this.checkModCount();
        int i = this.lastReturned;
        boolean result = i != -1;

        if (result) {
            this.vector.set(i, element);
            this.expectedModCount = this.vector.modCount();
            this.resetTrieIterator();
        } else {
            throw new IllegalStateException();
        }
    }
}
