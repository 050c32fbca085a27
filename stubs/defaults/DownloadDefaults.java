// Adapter: `defaults.DownloadDefaults` is the shrinker's name of Kotlin's empty list (kotlin.collections.EmptyList),
// which the stores' default values hold; INSTANCE hands on to emptyList().
package defaults;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DownloadDefaults {
    @SuppressWarnings("rawtypes")
    public static final List INSTANCE = CollectionsKt.emptyList();

    private DownloadDefaults() {}
}
