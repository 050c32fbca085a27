package n1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Adapter: {@code n1.f_2} is the shrinker's short name of ComposableLambdaKt; {@code d} is rememberComposableLambda (tracked). */
public final class f_2 {
    private f_2() {}

    public static ComposableLambda d(int key, Object block, Composer composer) {
        // The changed flags are always 0 here, and tracked is always true.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
