/*
 * Function0 that derives a value from one State. Kind 0 reports whether the BookContentUiState's
 * player is playing, giving false when there is no player state. Any other kind returns a new Size
 * with the same packed value as the held Size.
 */
package app.book.audio;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;
import app.size.Size;
import app.ui.DisplayDefaults;
import playback.PlayerState;

public final class BookStateSelector implements Function0 {

    public final int kind;

    public final State state;

    public BookStateSelector(State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PlayerState playerState = ((BookContentUiState) state.getValue()).playerState;
                boolean isPlaying;
                if (playerState != null) {
                    isPlaying = playerState.isPlaying;
                } else {
                    isPlaying = false;
                }
                return Boolean.valueOf(isPlaying);
            }
            case 1: {
                // Callers get a new object built from the packed long, not the held instance.
                long packedValue = ((Size) this.state.getValue()).packedValue;
                return new Size(packedValue);
            }
            default: {
                Object defaults = DisplayDefaults.DEFAULT;
                long packedValue = ((Size) this.state.getValue()).packedValue;
                return new Size(packedValue);
            }
        }
    }
}
