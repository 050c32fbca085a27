package app.sequences;

import java.util.Iterator;

/**
 * Minimal sequence contract: iterator() supplies the elements to walk.
 */
public interface SequenceSource {
    Iterator iterator();
}
