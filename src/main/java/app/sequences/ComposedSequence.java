/*
 * Sequence whose iterator type depends on variant: variant 0 yields a CopyEvent and any other
 * value an rk.f_2. Each is built over this object, and a new one is made on every iterator() call.
 */
package app.sequences;

import java.util.Iterator;

public final class ComposedSequence implements SequenceSource {
    public final int variant;
    public final Object reader;
    public final Object sourceB;

    public ComposedSequence(int i8, Object obj, Object obj2) {
        this.variant = i8;
        this.reader = obj;
        this.sourceB = obj2;
    }

    @Override
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                return new CopyEvent(this);
            default:
                return new rk.f_2(this);
        }
    }
}
