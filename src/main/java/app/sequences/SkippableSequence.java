package app.sequences;

/**
 * Adds skip(count), which returns another SequenceSource; the empty sequence returns itself for
 * every count.
 */
public interface SkippableSequence extends SequenceSource {
    SequenceSource skip(int count);
}
