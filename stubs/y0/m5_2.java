package y0;

import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: {@code y0.m5_2} is the shrinker's short name of material (Material 2) SnackbarKt; {@code b}
 * is Snackbar(modifier, action, actionOnNewLine, shape, backgroundColor, contentColor, elevation,
 * content). The shrunk call leaves out actionOnNewLine, whose default bit its mask sets; the
 * background arrives as Color and goes on as its packed value. The library's JVM name carries '-',
 * so it is looked up once by name.
 */
@SuppressWarnings("rawtypes")
public final class m5_2 {
    private m5_2() {}

    private static final MethodHandle SNACKBAR;

    static {
        try {
            SNACKBAR = MethodHandles.publicLookup().findStatic(SnackbarKt.class, "Snackbar-7zSek6w",
                    MethodType.methodType(void.class, Modifier.class, Function2.class, boolean.class, Shape.class,
                            long.class, long.class, float.class, Function2.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void b(Modifier modifier, Function2 action, Shape shape, Color backgroundColor, long contentColor,
            float elevation, Function2 content, Composer composer, int changed, int defaults) {
        try {
            // The background goes through d2_2.value, so d2_2's lookups must succeed too, and a
            // null backgroundColor throws NullPointerException before Snackbar runs.
            SNACKBAR.invokeExact(modifier, action, false, shape, d2_2.value(backgroundColor), contentColor, elevation,
                    content, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
