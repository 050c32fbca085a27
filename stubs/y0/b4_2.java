package y0;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Adapter: {@code y0.b4_2} is the shrinker's short name of material (Material 2) ScaffoldKt. The
 * shrunk call leaves out drawerGesturesEnabled and drawerShape, which the app never passes (their
 * default bits are set in the mask); they go to the library as true and null. Colours come in their
 * compiled Long form. The library's JVM name carries '-' (value-class parameters), so it is looked
 * up once by name.
 */
@SuppressWarnings("rawtypes")
public final class b4_2 {
    private b4_2() {}

    private static final MethodHandle SCAFFOLD;

    static {
        try {
            // If ScaffoldKt has no Scaffold-27mzLpw of exactly this type, the class fails to
            // initialise, and neither a nor d can be used.
            SCAFFOLD = MethodHandles.publicLookup().findStatic(ScaffoldKt.class, "Scaffold-27mzLpw",
                    MethodType.methodType(void.class, Modifier.class, ScaffoldState.class, Function2.class,
                            Function2.class, Function3.class, Function2.class, int.class, boolean.class,
                            Function3.class, boolean.class, Shape.class, float.class, long.class, long.class,
                            long.class, long.class, long.class, Function3.class, Composer.class, int.class,
                            int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void a(Modifier modifier, ScaffoldState scaffoldState, Function2 topBar, Function2 bottomBar,
            Function3 snackbarHost, Function2 floatingActionButton, int floatingActionButtonPosition,
            boolean isFloatingActionButtonDocked, Function3 drawerContent, float drawerElevation,
            long drawerBackgroundColor, long drawerContentColor, long drawerScrimColor, long backgroundColor,
            long contentColor, Function3 content, Composer composer, int changed, int changed1, int defaults) {
        try {
            // drawerGesturesEnabled always goes as true, whatever the caller wants. A checked
            // Throwable from the library comes out wrapped in IllegalStateException, unlike with a
            // direct call.
            SCAFFOLD.invokeExact(modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton,
                    floatingActionButtonPosition, isFloatingActionButtonDocked, drawerContent, true, (Shape) null,
                    drawerElevation, drawerBackgroundColor, drawerContentColor, drawerScrimColor, backgroundColor,
                    contentColor, content, composer, changed, changed1, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** rememberScaffoldState() with its default drawer and snackbar host states. */
    public static ScaffoldState d(Composer composer) {
        return ScaffoldKt.rememberScaffoldState(null, null, composer, 0, 3);
    }
}
