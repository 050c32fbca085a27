/*
 * Shared empty sequence: skipping any count returns the same INSTANCE, and iterator() returns the
 * shared gk.r_2.a.
 */
package app.sequences;

import java.util.Iterator;

public final class EmptySequence implements SequenceSource, SkippableSequence {

    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final SequenceSource skip(int count) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return gk.r_2.a;
    }
}
