package app.data.lists;

import java.util.List;

/**
 * Index callback over a list; the index must be in range or get throws.
 */
public final class ListItemAccessor implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final List items;

    public ListItemAccessor(int variant, List items) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // every variant does the same lookup; the item itself is discarded
        int index = ((Number) obj).intValue();
        // The call only checks the index; its result is not used.
        this.items.get(index);
        return null;
    }
}
