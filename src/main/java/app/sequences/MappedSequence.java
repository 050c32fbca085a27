/*
 * Lazy mapped sequence: iterator() returns a ViewTreeIterator in its mapping mode, which applies
 * transform to each source element as it is read. filtered wraps the same source and transform,
 * plus a NavSurveyMapper, in an ExtendedSequence without reading any element.
 */
package app.sequences;

import app.navigation.NavSurveyMapper;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class MappedSequence implements SequenceSource {
    public final SequenceSource source;
    public final Function1 transform;

    public MappedSequence(SequenceSource sequenceSource, Function1 function1) {
        this.source = sequenceSource;
        this.transform = function1;
    }

    public final ExtendedSequence filtered(NavSurveyMapper navSurveyMapper) {
        return new ExtendedSequence(this.source, this.transform, navSurveyMapper);
    }

    @Override
    public Iterator iterator() {
        return new ViewTreeIterator(this);
    }
}
