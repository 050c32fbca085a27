package gk;

import kotlin.collections.CollectionsKt;

/** Adapter: {@code gk.o_2} is the shrinker's merged short name of kotlin.collections' CollectionsKt; {@code T} is collectionSizeOrDefault. */
@SuppressWarnings("rawtypes")
public final class o_2 {
    private o_2() {}

    public static int T(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
