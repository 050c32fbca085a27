package y0;

import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Adapter: {@code y0.l0_2} is the shrinker's short name of Compose material's (Material 2) ColorsKt;
 * {@code a} is contentColorFor(backgroundColor), the colours as their packed Long. The library's JVM
 * name carries '-' (the Color parameter), so it is looked up once by name.
 */
public final class l0_2 {
    private l0_2() {}

    private static final MethodHandle CONTENT_COLOR_FOR;

    static {
        try {
            CONTENT_COLOR_FOR = MethodHandles.publicLookup().findStatic(ColorsKt.class, "contentColorFor-ek8zF_U",
                    MethodType.methodType(long.class, long.class, Composer.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static long a(long backgroundColor, Composer composer) {
        try {
            // The changed mask is always 0. A checked Throwable from the library comes out wrapped
            // in IllegalStateException.
            return (long) CONTENT_COLOR_FOR.invokeExact(backgroundColor, composer, 0);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
