/*
 * Pairs a source sequence with a one-argument transform. Each iterator() call returns a new
 * ProviderLambda built on this object.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class ConvertedSequence implements SequenceSource {
    public final SequenceSource source;
    public final Function1 transform;

    public ConvertedSequence(SequenceSource sequenceSource, Function1 function1) {
        this.source = sequenceSource;
        this.transform = function1;
    }

    @Override
    public Iterator iterator() {
        return new ProviderLambda(this);
    }
}
