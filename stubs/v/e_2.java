package v;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function1;

/**
 * Adapter: {@code v.e_2} is the shrinker's short name of animation-core's AnimateAsStateKt:
 * {@code a} animateDpAsState (the target in dp), {@code b} animateFloatAsState. The shrunk calls
 * leave out what the app never passes (the float visibility threshold and the finished listener;
 * their default bits are set in the mask); they go to the library as its default and null. The Dp
 * function's JVM name carries '-', so it is looked up once by name.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 {
    private e_2() {}

    private static final MethodHandle ANIMATE_DP;

    static {
        try {
            ANIMATE_DP = MethodHandles.publicLookup().findStatic(AnimateAsStateKt.class, "animateDpAsState-AjpBEmI",
                    MethodType.methodType(State.class, float.class, AnimationSpec.class, String.class,
                            Function1.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static State<Dp> a(float targetValue, AnimationSpec animationSpec, String label, Composer composer,
            int changed, int defaults) {
        try {
            return (State<Dp>) ANIMATE_DP.invokeExact(targetValue, animationSpec, label, (Function1) null, composer,
                    changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static State<Float> b(float targetValue, AnimationSpec animationSpec, String label, Composer composer,
            int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer,
                changed, defaults);
    }
}
