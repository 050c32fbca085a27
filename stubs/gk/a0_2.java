package gk;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Adapter: {@code gk.a0_2} is the shrinker's merged short name of kotlin.collections' MapsKt: {@code c0} mapOf(pair), {@code d0} mapOf(pairs), {@code k0} toMutableMap. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class a0_2 {
    private a0_2() {}

    public static Map c0(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map d0(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static <K, V> Map<K, V> k0(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }
}
