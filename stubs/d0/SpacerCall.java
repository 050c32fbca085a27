package d0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Part of the adapter {@code d0.k}: the composable Spacer, called with the composer. */
public final class SpacerCall {
    private SpacerCall() {}

    public static void spacer(Modifier modifier, Composer composer) {
        // Changed is always 0, whatever the caller's flags.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
