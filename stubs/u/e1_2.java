package u;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function1;

/**
 * Adapter: {@code u.e1_2.a} is compose-animation's animateColorAsState(targetValue, animationSpec,
 * label, finishedListener) in its compiled form; the shrunk call leaves out the label, whose default
 * bit its mask sets. The colour arrives as Color and goes on as its packed value; the library's JVM
 * name carries '-', so it is looked up once by name.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class e1_2 {
    private e1_2() {}

    private static final MethodHandle ANIMATE;
    private static final MethodHandle COLOR_VALUE;

    static {
        try {
            ANIMATE = MethodHandles.publicLookup().findStatic(SingleValueAnimationKt.class, "animateColorAsState-euL9pac",
                    MethodType.methodType(State.class, long.class, AnimationSpec.class, String.class, Function1.class,
                            Composer.class, int.class, int.class));
            COLOR_VALUE = MethodHandles.publicLookup().findVirtual(Color.class, "unbox-impl",
                    MethodType.methodType(long.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The call that gives the label and leaves out the finished listener, the colour packed. */
    public static State<Color> a(long targetValue, AnimationSpec animationSpec, String label, Composer composer,
            int changed, int defaults) {
        try {
            // The finished listener is always handed on as null, so this call never gets one.
            return (State<Color>) ANIMATE.invokeExact(targetValue, animationSpec, label, (Function1) null, composer,
                    changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static State a(Color targetValue, AnimationSpec animationSpec, Function1 finishedListener, Composer composer,
            int changed, int defaults) {
        try {
            long target = (long) COLOR_VALUE.invokeExact(targetValue);
            // The label is always handed on as null here.
            return (State) ANIMATE.invokeExact(target, animationSpec, (String) null, finishedListener, composer, changed,
                    defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
