package f0;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Adapter: {@code f0.c_2} is the shrinker's short name of LazyListScope's default-argument calls: {@code c} item(content), {@code d} items(count, itemContent), {@code e} items(count, key, contentType, itemContent). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class c_2 {
    private c_2() {}

    public static void c(LazyListScope scope, Function3 content) {
        scope.item(null, null, content);
    }

    public static void d(LazyListScope scope, int count, Function4 itemContent) {
        // items' content type is a function (its default gives every item the null type).
        scope.items(count, null, (Function1) index -> null, itemContent);
    }

    public static void e(LazyListScope scope, int count, Function1 key, Function1 contentType, Function4 itemContent) {
        scope.items(count, key, contentType, itemContent);
    }
}
