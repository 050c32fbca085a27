package w3;

import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Adapter: {@code w3.n_2} is a class of the shrinker's merged library functions; {@code b} is
 * Compose Material's (Material 2) SnackbarHost(hostState, modifier, snackbar) in its compiled shape
 * (the composer, changed bits and the defaults' mask).
 */
public final class n_2 {
    private n_2() {}

    @SuppressWarnings("unchecked")
    public static void b(SnackbarHostState hostState, Modifier modifier, Object snackbar, Composer composer, int changed, int defaults) {
        SnackbarHostKt.SnackbarHost(hostState, modifier, (Function3<? super SnackbarData, ? super Composer, ? super Integer, Unit>) snackbar,
                composer, changed, defaults);
    }
}
