/*
 * Supplies a list lazily: kind 0 yields its current size boxed as an Integer, and any other kind
 * yields the list itself.
 */
package app.adhan2;

import kotlin.jvm.functions.Function0;
import java.util.List;

public final class ListSupplier implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    public final List list;

    public ListSupplier(int i, List list) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The size is read on each call, so changes to the list show up, e.g. 0 for an
                // empty list.
                return Integer.valueOf(this.list.size());
            default:
                return this.list;
        }
    }
}
