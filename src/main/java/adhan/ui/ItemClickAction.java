/*
 * Zero-argument action bound to one adhan audio item. Kind 0 passes the item's audio id to
 * onClick, and any other kind passes the whole AdhanAudioUiState. LazyItemContent builds kind 0
 * for selection and kind 1 for the item click.
 */
package adhan.ui;

import kotlin.Unit;

public final class ItemClickAction implements kotlin.jvm.functions.Function0 {

    // Selects which of the merged actions runs.
    public final int kind;
    public final kotlin.jvm.functions.Function1 onClick;
    public final AdhanAudioUiState uiState;

    public ItemClickAction(kotlin.jvm.functions.Function1 onClick, AdhanAudioUiState uiState, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Integer audioId = this.uiState.getAudio().getId();
                this.onClick.invoke(audioId);
                return Unit.INSTANCE;
            }
            default:
                this.onClick.invoke(this.uiState);
                return Unit.INSTANCE;
        }
    }
}
