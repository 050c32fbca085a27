package telralor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * Resets the view model and then moves the screen state. Variant 0 moves to loading, and any other
 * variant to history.
 */
public final class ToggleStateAction implements Function0 {
    public final int variant;
    public final TelralorViewModel viewModel;
    public final MutableState screenState;

    public ToggleStateAction(TelralorViewModel telralorViewModel, MutableState mutableState, int variant) {
        this.variant = variant;
        this.viewModel = telralorViewModel;
        this.screenState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.resetState();
                this.screenState.setValue(LoadingState.INSTANCE);
                break;
            default:
                this.viewModel.resetState();
                this.screenState.setValue(HistoryScreen.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
