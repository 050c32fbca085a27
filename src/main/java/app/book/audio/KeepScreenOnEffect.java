/*
 * Disposal result for a Compose effect. When the effect leaves composition, dispose clears the
 * window flag it was built for.
 */
package app.book.audio;

import android.view.Window;

/**
 * Clears the keep-screen-on flag (128) of the window when disposed.
 */
public final class KeepScreenOnEffect implements androidx.compose.runtime.DisposableEffectResult {
    public final int variant;

    public final Window window;

    public KeepScreenOnEffect(Window window, int variant) {
        this.variant = variant;
        this.window = window;
    }

    @Override
    public final void dispose() {
        int variant = this.variant;
        Window window = this.window;
        // Both variant values end in the same clearFlags(128) call, so the variant passed to the
        // constructor does not change the outcome.
        switch (variant) {
            case 0:
                window.clearFlags(128);
                break;
            default:
                window.clearFlags(128);
                break;
        }
    }
}
