package telralor;

import app.content.Telralor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;

/**
 * Click handler for a slot. It toggles the selected index and resets the progress state to the
 * telralor's current progress.
 */
public final class ToggleSlotAction implements Function0 {
    public final int index;
    public final Telralor telralor;
    public final MutableIntState selectedState;
    public final MutableIntState progressState;

    public ToggleSlotAction(int index, Telralor telralor, MutableIntState selectedState, MutableIntState progressState) {
        this.index = index;
        this.telralor = telralor;
        this.selectedState = selectedState;
        this.progressState = progressState;
    }

    // Selecting the already selected slot clears the selection (-1).
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The progress is read on each click, so a changed telralor object is not seen. The same
        // instance stays in this action.
        int progress = this.telralor.getCurrentProgress();
        MutableIntState intSink = this.selectedState;
        if (intSink.getIntValue() == this.index) {
            intSink.setIntValue(-1);
            this.progressState.setIntValue(progress);
        } else {
            int selected = this.index;
            intSink.setIntValue(selected);
            this.progressState.setIntValue(progress);
        }
        return Unit.INSTANCE;
    }
}
