package ck;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Adapter: {@code ck.e_2} is the shrinker's merged short name of kotlin.collections' facades:
 * {@code C} listOf(element), {@code D} listOf(elements) and, on a set, plus(element), {@code s}
 * lastIndex, {@code O} throwIndexOverflow.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 {
    private e_2() {}

    public static List C(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List D(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static Set D(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static int s(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void O() {
        CollectionsKt.throwIndexOverflow();
    }
}
