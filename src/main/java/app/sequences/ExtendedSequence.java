/*
 * Holds a source sequence, a transform and a NavSurveyMapper, the form that
 * MappedSequence.filtered produces. Each iterator() call returns a new ProviderLambda built on
 * this object.
 */
package app.sequences;

import app.navigation.NavSurveyMapper;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class ExtendedSequence implements SequenceSource {
    public final SequenceSource source;
    public final Function1 transform;
    public final NavSurveyMapper extra;

    public ExtendedSequence(SequenceSource sequenceSource, Function1 function1, NavSurveyMapper navSurveyMapper) {
        this.source = sequenceSource;
        this.transform = function1;
        this.extra = navSurveyMapper;
    }

    @Override
    public Iterator iterator() {
        return new ProviderLambda(this);
    }
}
