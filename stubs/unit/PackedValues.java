package unit;

import androidx.compose.ui.unit.IntSize;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Adapter: the shrunk Java code reads a Compose value class's packed field ({@code Offset},
 * {@code Size}, {@code IntSize}) and boxes an {@code IntSize}; the library's JVM names
 * ({@code unbox-impl}, {@code box-impl}) carry '-', so they are looked up by name.
 */
public final class PackedValues {
    private PackedValues() {}

    private static final ClassValue<MethodHandle> UNBOX = new ClassValue<MethodHandle>() {
        @Override
        protected MethodHandle computeValue(Class<?> type) {
            try {
                return MethodHandles.publicLookup().findVirtual(type, "unbox-impl", MethodType.methodType(long.class));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    private static final MethodHandle BOX_INT_SIZE;

    static {
        try {
            BOX_INT_SIZE = MethodHandles.publicLookup().findStatic(IntSize.class, "box-impl",
                    MethodType.methodType(IntSize.class, long.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The packed value of a boxed Compose value class. */
    public static long of(Object boxed) {
        try {
            return (long) UNBOX.get(boxed.getClass()).invoke(boxed);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** The boxed IntSize of a packed value. */
    public static IntSize intSize(long packed) {
        try {
            return (IntSize) BOX_INT_SIZE.invokeExact(packed);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
