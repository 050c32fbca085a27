/*
 * Iterator with two modes that share the stack and current fields. In variant 0, stack is the
 * MappedSequence and current is its source's iterator, and next returns transform applied to each
 * element. In variant 1, current starts as an iterator over views, and stack is a list of
 * suspended parent iterators. next then walks the view tree depth first, returning each view
 * before its children. In both modes hasNext checks only current. That works because variant 1's
 * next never leaves an exhausted current while parents remain in the list.
 */
package app.sequences;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ViewTreeIterator implements Iterator, KMappedMarker {
    public final int variant;
    public final Object stack;
    public Iterator current;

    public ViewTreeIterator(MultiSourceIterator multiSourceIterator) {
        this.variant = 1;
        this.stack = new ArrayList();
        this.current = multiSourceIterator;
    }

    @Override
    public final boolean hasNext() {
        switch (this.variant) {
            case 0:
                return this.current.hasNext();
            default:
                return this.current.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.variant) {
            case 0:
                return ((MappedSequence) this.stack).transform.invoke(this.current.next());
            default:
                // Depth-first walk: descends into view groups and resumes the parent iterator when a child list ends.
                Object next = this.current.next();
                ArrayList arrayList = (ArrayList) this.stack;
                View view = (View) next;
                ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
                // Only a view group with at least one child gets its child iterator pushed. A leaf
                // or an empty group falls through to the unwinding loop.
                Iterator multiSourceIterator = viewGroup != null ? new MultiSourceIterator(6, viewGroup) : null;
                if (multiSourceIterator != null && multiSourceIterator.hasNext()) {
                    // The current iterator is saved before switching, so the walk can later come
                    // back to the remaining siblings.
                    arrayList.add(this.current);
                    this.current = multiSourceIterator;
                } else {
                    while (!this.current.hasNext() && !arrayList.isEmpty()) {
                        this.current = (Iterator) gk.n_2.m0(arrayList);
                        gk.n_2.A0(arrayList);
                    }
                }
                // The view is returned before any of its children, so a group always comes before
                // its descendants.
                return next;
        }
    }

    @Override
    public final void remove() {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ViewTreeIterator(MappedSequence mappedSequence) {
        this.variant = 0;
        this.stack = mappedSequence;
        this.current = mappedSequence.source.iterator();
    }
}
