/*
 * Wraps an existing source. Variant 0 holds an Iterator and returns that same object from every
 * iterator() call, so it can be walked only once. Other variants hold an Iterable and ask it for a
 * new iterator each time.
 */
package app.sequences;

import java.util.Iterator;

public final class IterableSequence implements SequenceSource {
    public final int variant;
    public final Object source;

    public IterableSequence(int i8, Object obj) {
        this.variant = i8;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                return (Iterator) this.source;
            default:
                return ((Iterable) this.source).iterator();
        }
    }
}
