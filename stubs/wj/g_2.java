package wj;

import androidx.compose.material.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Adapter: {@code wj.g_2} is the shrinker's short name of Compose material's (Material 2) DividerKt;
 * {@code a} is Divider(modifier, color, thickness, startIndent) in its compiled form (the colour
 * packed, the sizes as Float dp, the changed and default bits). The library's JVM name carries '-',
 * so it is looked up once by name.
 */
public final class g_2 {
    private g_2() {}

    private static final MethodHandle DIVIDER;

    static {
        try {
            DIVIDER = MethodHandles.publicLookup().findStatic(DividerKt.class, "Divider-oMI9zvI", MethodType.methodType(
                    void.class, Modifier.class, long.class, float.class, float.class, Composer.class, int.class,
                    int.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void a(Modifier modifier, long color, float thickness, float startIndent, Composer composer,
            int changed, int defaults) {
        try {
            DIVIDER.invokeExact(modifier, color, thickness, startIndent, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
