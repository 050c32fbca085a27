package l0;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Adapter: {@code l0.f_2} is the shrinker's short name of Compose foundation's RoundedCornerShapeKt:
 * {@code a} is CircleShape, {@code b(dp)} RoundedCornerShape(size), {@code c(topStart, topEnd,
 * bottomEnd, bottomStart, defaults)} RoundedCornerShape with its default mask (corners left out are
 * 0.dp). The library's JVM names carry '-' (Dp parameters), so they are looked up once by name.
 */
public final class f_2 {
    private f_2() {}

    public static final RoundedCornerShape a = RoundedCornerShapeKt.getCircleShape();

    private static final MethodHandle SIZE = find("RoundedCornerShape-0680j_4",
            MethodType.methodType(RoundedCornerShape.class, float.class));
    private static final MethodHandle CORNERS = find("RoundedCornerShape-a9UjIt4$default",
            MethodType.methodType(RoundedCornerShape.class, float.class, float.class, float.class, float.class,
                    int.class, Object.class));

    public static RoundedCornerShape b(float size) {
        try {
            return (RoundedCornerShape) SIZE.invokeExact(size);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static RoundedCornerShape c(float topStart, float topEnd, float bottomEnd, float bottomStart, int defaults) {
        try {
            return (RoundedCornerShape) CORNERS.invokeExact(topStart, topEnd, bottomEnd, bottomStart, defaults, (Object) null);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static MethodHandle find(String name, MethodType type) {
        try {
            return MethodHandles.publicLookup().findStatic(RoundedCornerShapeKt.class, name, type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
