package y0;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Adapter: {@code y0.o3} is the shrinker's short name of material (Material 2) ProgressIndicatorKt:
 * {@code a} the determinate CircularProgressIndicator(progress, modifier, color, strokeWidth,
 * backgroundColor), {@code b} the indeterminate one, its values in the shrunk call's order (strokeWidth,
 * strokeCap, changed, defaults, color, backgroundColor, composer, modifier). The shrunk calls leave out
 * what they don't pass (the determinate stroke cap, left to its default); colours arrive as Color and
 * go on as their packed values. The library's JVM names carry '-', so they are looked up once by name.
 */
public final class o3 {
    private o3() {}

    private static final MethodHandle DETERMINATE;
    private static final MethodHandle INDETERMINATE;

    static {
        try {
            DETERMINATE = MethodHandles.publicLookup().findStatic(ProgressIndicatorKt.class,
                    "CircularProgressIndicator-DUhRLBM", MethodType.methodType(void.class, float.class, Modifier.class,
                            long.class, float.class, long.class, int.class, Composer.class, int.class, int.class));
            INDETERMINATE = MethodHandles.publicLookup().findStatic(ProgressIndicatorKt.class,
                    "CircularProgressIndicator-LxG7B9w", MethodType.methodType(void.class, Modifier.class, long.class,
                            float.class, long.class, int.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * No defaults mask is taken, so every argument except the stroke cap is used as passed. A null
     * color or backgroundColor throws NullPointerException in d2_2.value.
     */
    public static void a(float progress, Modifier modifier, Color color, float strokeWidth, Color backgroundColor,
            Composer composer, int changed) {
        try {
            // The stroke cap (bit 5) is left to its default.
            DETERMINATE.invokeExact(progress, modifier, d2_2.value(color), strokeWidth, d2_2.value(backgroundColor), 0,
                    composer, changed, 32);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static void b(float strokeWidth, int strokeCap, int changed, int defaults, Color color,
            long backgroundColor, Composer composer, Modifier modifier) {
        try {
            // Only color is unpacked here; backgroundColor already comes as its Long.
            INDETERMINATE.invokeExact(modifier, d2_2.value(color), strokeWidth, backgroundColor, strokeCap, composer,
                    changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
