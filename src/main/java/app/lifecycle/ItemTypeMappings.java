/*
 * Table from ItemType ordinal to a switch case number: ordinal 0 gives 1, ordinal 1 gives 2, and
 * any other slot stays 0.
 */
package app.lifecycle;

import app.content.ItemType;

public abstract class ItemTypeMappings {
    public static final int[] $SwitchMap$content$ItemType;

    static {
        int[] mapping = new int[ItemType.values().length];
        try {
            ItemType.Companion companion = ItemType.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ItemType.Companion companion = ItemType.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$content$ItemType = mapping;
    }
}
