/*
 * Base for immutable lists whose edit operations return new PersistentList values. contains,
 * containsAll and iteration are derived here from indexOf and listIterator(int). Bulk appends go
 * through a mutable PersistentVectorBuilder: take a builder, add everything to it, then build a
 * new list.
 */
package app.collections.persistent;

import app.adhan.Helpers;

import base.AbstractImmutableList;

import app.contract.CoreContract;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentList extends AbstractImmutableList implements List,Collection, CoreContract {
    @Override
    public final boolean contains(Object element) {
        // Relies on indexOf returning -1 when the element is absent.
        return this.indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        boolean isCollection = elements instanceof Collection;
        boolean result;

        // An empty argument is contained trivially; otherwise the loop stops at the first element
        // this list lacks.
        if (isCollection && elements.isEmpty()) {
            result = true;
        } else {
            result = true;
            Iterator it = elements.iterator();

            while (it.hasNext()) {
                Object element = it.next();
                if (!this.contains(element)) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public final Iterator iterator() {
        // Plain iteration is the list iterator started at position 0, so both directions share one
        // implementation.
        return this.listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Bounds are passed through unchanged, and the returned window is built over this list.
        return Helpers.createWindow(this, fromIndex, toIndex);
    }

    public abstract PersistentList filter(ElementPredicate predicate);

    public abstract PersistentList insertAt(int i, Object element);

    public abstract PersistentVectorBuilder builder();

    public abstract PersistentList plus(Object element);

    public abstract PersistentList removeAt(int i);

    /**
     * Appends by filling a builder and building once, instead of creating a new list with plus for
     * each element.
     */
    public PersistentList plusAll(Collection elements) {
        PersistentVectorBuilder builder = this.builder();
        builder.addAll(elements);

        return builder.build();
    }

    public abstract PersistentList setAt(int i, Object element);

    public PersistentList() {
        super(0);
    }
}
