/*
 * Adapts a collection into a Kotlin one-argument function; kinds 0 and 1 answer whether the
 * argument is an element of the collection.
 */
package app.collections.persistent;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

public final class ElementPredicate implements Function1 {
    public final int kind;
    public final Collection elements;

    public ElementPredicate(int kind, Collection elements) {
        this.kind = kind;
        this.elements = elements;
    }

    @Override
    public final Object invoke(Object o) {
        boolean result;

        switch (this.kind) {
            case 0:
                result = this.elements.contains(o);
                break;
            case 1:
                result = this.elements.contains(o);
                break;
            default:
                Collection elements = this.elements;

                // Any other kind casts the argument to a List and removes from it every element
                // not in the collection; the result is whether that list changed.
                result = ((List)o).retainAll(elements);

        }

        return result;
    }
}
