package y0;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Adapter: {@code y0.y2_2} is the shrinker's short name of material (Material 2) ModalBottomSheetKt:
 * {@code c} is rememberModalBottomSheetState, {@code a} ModalBottomSheetLayout (colours in their
 * compiled Long form; the library's JVM name carries '-', so it is looked up once by name).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class y2_2 {
    private y2_2() {}

    private static final MethodHandle LAYOUT;

    static {
        try {
            // A missing ModalBottomSheetLayout-Gs3lGvM of this type makes the class fail to
            // initialise, which takes c down with it.
            LAYOUT = MethodHandles.publicLookup().findStatic(ModalBottomSheetKt.class, "ModalBottomSheetLayout-Gs3lGvM",
                    MethodType.methodType(void.class, Function3.class, Modifier.class, ModalBottomSheetState.class,
                            boolean.class, Shape.class, float.class, long.class, long.class, long.class,
                            Function2.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ModalBottomSheetState c(ModalBottomSheetValue initialValue, AnimationSpec animationSpec,
            Function1 confirmValueChange, boolean skipHalfExpanded, Composer composer, int changed, int defaults) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(initialValue, animationSpec, confirmValueChange,
                skipHalfExpanded, composer, changed, defaults);
    }

    public static void a(Function3 sheetContent, Modifier modifier, ModalBottomSheetState sheetState,
            boolean sheetGesturesEnabled, Shape sheetShape, float sheetElevation, long sheetBackgroundColor,
            long sheetContentColor, long scrimColor, Function2 content, Composer composer, int changed, int defaults) {
        try {
            // This handle is called with invoke rather than invokeExact. A checked Throwable still
            // comes out wrapped in IllegalStateException.
            LAYOUT.invoke(sheetContent, modifier, sheetState, sheetGesturesEnabled, sheetShape, sheetElevation,
                    sheetBackgroundColor, sheetContentColor, scrimColor, content, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
