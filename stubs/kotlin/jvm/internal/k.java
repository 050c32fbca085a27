package kotlin.jvm.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: {@code kotlin.jvm.internal.k} is a class the shrinker made by merging outlined
 * Compose call sequences; each member runs the Composer calls it stands for.
 *
 * <p>The composer comes as an Object and its calls are looked up on its own class: a class in a
 * {@code kotlin} package is loaded outside an Android sandbox (Robolectric leaves those packages to
 * the JVM's loader), where naming Compose's classes would load a second, different Composer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class k {
    private k() {}

    /** The composite-key-hash update of a layout node: updateRememberedValue, then apply. */
    public static void z(int hash, Object composer, int value, Function2 block) {
        call(composer, "updateRememberedValue", new Class[] {Object.class}, hash);
        call(composer, "apply", new Class[] {Object.class, Function2.class}, value, block);
    }

    /** Two group or node ends (true: endNode, false: endReplaceGroup), then isTraceInProgress. */
    public static boolean D(Object composer, boolean firstIsNode, boolean secondIsNode) {
        end(composer, firstIsNode);
        end(composer, secondIsNode);
        try {
            Class<?> composerKt = Class.forName("androidx.compose.runtime.ComposerKt", true,
                    composer.getClass().getClassLoader());
            return (Boolean) invoke(composerKt.getMethod("isTraceInProgress"), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The opening of a compiled composable lambda with a scope receiver: the receiver ({@code name})
     * may not be null, then isTraceInProgress (the changed bits only go to the trace event).
     */
    public static boolean E(int changed, Object scope, String name) {
        Intrinsics.checkNotNullParameter(scope, name);
        try {
            Class<?> composerKt = Class.forName("androidx.compose.runtime.ComposerKt", true,
                    scope.getClass().getClassLoader());
            return (Boolean) invoke(composerKt.getMethod("isTraceInProgress"), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A state remembered anew for changed keys: mutableStateOf(value) (structural equality), then
     * updateRememberedValue; the state is returned.
     */
    public static Object n(Object value, Object composer) {
        try {
            Class<?> snapshotState = Class.forName("androidx.compose.runtime.SnapshotStateKt", true,
                    composer.getClass().getClassLoader());
            Class<?> policy = Class.forName("androidx.compose.runtime.SnapshotMutationPolicy", true,
                    composer.getClass().getClassLoader());
            Object state = invoke(snapshotState.getMethod("mutableStateOf$default", Object.class, policy, int.class,
                    Object.class), null, value, null, 2, null);
            call(composer, "updateRememberedValue", new Class[] {Object.class}, state);
            return state;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The hash step of a data class's Float field: add its hash, then multiply. */
    public static int k(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }

    /** An outlined string concatenation: prefix, the first number, the separator, the second number. */
    public static String p(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /** An outlined string concatenation: prefix, then the number. */
    public static String q(Object value, String prefix) {
        return prefix + value;
    }

    private static void end(Object composer, boolean isNode) {
        call(composer, isNode ? "endNode" : "endReplaceGroup", new Class[0]);
    }

    private static Object call(Object target, String name, Class[] types, Object... args) {
        try {
            return invoke(target.getClass().getMethod(name, types), target, args);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
