/*
 * No-argument callback that forwards to a one-argument action: kind 0 sends the audio id taken
 * from the state, and any other kind sends the whole state.
 */
package ui.adhan;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DownloadTaskAction implements Function0 {
    public final AdhanAudioUiState state;
    public final Function1 action;
    public final int kind;

    public DownloadTaskAction(Function1 action, AdhanAudioUiState state, int i) {
        this.kind = i;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The id is read from the state's audio when invoked, not when constructed.
                Integer index = this.state.getAudio().getId();
                this.action.invoke(index);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.state);
                return Unit.INSTANCE;
        }
    }
}
