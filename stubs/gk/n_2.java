package gk;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Adapter: {@code gk.n_2} is the shrinker's merged short name of kotlin.collections'
 * CollectionsKt: {@code g0} firstOrNull, {@code n0} lastOrNull, {@code e0} first, {@code m0} last,
 * {@code b0} drop(1) (all but the first), {@code u0} plus, {@code I0} toIntArray, {@code J0} toList.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class n_2 {
    private n_2() {}

    public static Object g0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object n0(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static Object e0(List list) {
        return CollectionsKt.first(list);
    }

    public static Object m0(List list) {
        return CollectionsKt.last(list);
    }

    public static List b0(Iterable iterable) {
        return CollectionsKt.drop(iterable, 1);
    }

    public static List u0(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static int[] I0(Collection collection) {
        return CollectionsKt.toIntArray(collection);
    }

    public static List J0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
