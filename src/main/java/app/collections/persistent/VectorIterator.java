/*
 * Read-only list iterator over a persistent vector stored as a trie of full 32-element leaves plus
 * a tail array. The first positions come from a TrieIterator over the root; after it is exhausted,
 * the rest are read from the tail at the cursor minus the trie's size.
 */
package app.collections.persistent;

import java.util.NoSuchElementException;

public final class VectorIterator extends PersistentIteratorBase {
    public final Object[] tail;
    public final TrieIterator trieIterator;

    public VectorIterator(int i, int n, int height, Object[] root, Object[] tail) {
        super(i, n);

        this.tail = tail;
        // Elements before this index live in the trie, the rest in the tail.
        int rootSize = n - 1 & ~31;
        // A start inside the tail is clamped to the trie's end; for example, n = 40 and i = 38
        // give 32 trie elements and a trie iterator at 32, while the cursor stays at 38.
        int index = i > rootSize ? rootSize : i;

        this.trieIterator = new TrieIterator(root, index, rootSize, height);
    }

    public final Object next() {
        boolean result = this.hasNext();

        if (result) {
            TrieIterator it = this.trieIterator;

            if (it.hasNext()) {
                ++this.index;

                return it.next();
            } else {
                int i = this.index++ - it.size;

                return this.tail[i];
            }
        } else {
            throw new NoSuchElementException();
        }
    }

    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }

        int i = this.index;
        TrieIterator it = this.trieIterator;
        int j = it.size;

        // Past the trie end the preceding element is tail[index - 1 - size]; at exactly size it is
        // the trie's last element, so the trie iterator steps back.
        if (i > j) {
            i = this.index - 1;
            this.index = i;

            return this.tail[i - j];
        } else {
            i = this.index - 1;
            this.index = i;

            return it.previous();
        }
    }
}
