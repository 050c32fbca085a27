/*
 * Lazy iterator over a ToggleAction that keeps only the source elements whose predicate result
 * equals the action's expected flag, looking one element ahead. nextState is -1 while the next
 * match is unknown, 1 when nextItem holds it, and 0 once the source is used up. For example, with
 * source 1, 2, 3, an is-even predicate and expected false, it yields 1 and then 3.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilterIterator implements Iterator, KMappedMarker {
    public Object nextItem;
    public final ToggleAction filter;
    public final Iterator iterator;
    public int nextState;

    public FilterIterator(ToggleAction toggleAction) {
        this.filter = toggleAction;
        this.iterator = toggleAction.source.iterator();
        this.nextState = -1;
    }

    public final void advance() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            ToggleAction toggleAction = this.filter;
            if (((Boolean) toggleAction.predicate.invoke(next)).booleanValue() == toggleAction.expected) {
                this.nextItem = next;
                this.nextState = 1;
                return;
            }
        }
        // This is reached only when the source runs dry without a match. From then on hasNext is
        // false and next throws, without touching the source again.
        this.nextState = 0;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState == -1) {
            advance();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (this.nextState == -1) {
            advance();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextItem;
        // Clearing the slot and resetting to -1 makes the next hasNext or next fetch a new match
        // instead of returning this one again.
        this.nextItem = null;
        this.nextState = -1;
        return obj;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
