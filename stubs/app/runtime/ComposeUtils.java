package app.runtime;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Adapter: {@code app.runtime.ComposeUtils} is the half-restored name under which the design
 * system's compiled composables (app.designsystem.component) call Compose runtime's helpers; each
 * member hands on to the library's function.
 */
public final class ComposeUtils {
    private ComposeUtils() {}

    /** RecomposeScopeImplKt.updateChangedFlags */
    public static int normalizeChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** SnapshotStateKt.mutableStateOf with the structural equality policy */
    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
