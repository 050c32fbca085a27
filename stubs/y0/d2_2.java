package y0;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Adapter: {@code y0.d2_2} is the shrinker's short name of Compose material's (Material 2) IconKt; {@code a} is
 * Icon(painter, contentDescription, modifier, tint). The library's JVM name carries '-' (the
 * Color parameter), so it is looked up once by name. Compiled-form Kotlin hands the tint sometimes as
 * its packed Long and sometimes as the Color itself; the Color overload passes on its value.
 */
public final class d2_2 {
    private d2_2() {}

    private static final MethodHandle ICON;
    private static final MethodHandle COLOR_VALUE;

    static {
        try {
            ICON = MethodHandles.publicLookup().findStatic(IconKt.class, "Icon-ww6aTOc", MethodType.methodType(
                    void.class, Painter.class, String.class, Modifier.class, long.class, Composer.class,
                    int.class, int.class));
            // If Icon-ww6aTOc or unbox-impl is missing, the class fails to initialise. That also
            // breaks every Color overload in i7_2, m5_2 and o3 that calls value.
            COLOR_VALUE = MethodHandles.publicLookup().findVirtual(Color.class, "unbox-impl",
                    MethodType.methodType(long.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        try {
            ICON.invokeExact(painter, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static void a(Painter painter, String contentDescription, Modifier modifier, Color tint,
            Composer composer, int changed, int defaults) {
        a(painter, contentDescription, modifier, value(tint), composer, changed, defaults);
    }

    /** The packed value of a Color handed in boxed (the library's Color.value). */
    static long value(Color color) {
        try {
            // A null Color throws NullPointerException here, before any library code runs.
            return (long) COLOR_VALUE.invokeExact(color);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
