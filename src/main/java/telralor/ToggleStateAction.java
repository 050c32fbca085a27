package telralor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * Resets the view model's form and then moves the screen's destination. Variant 0 opens the form
 * (creating a plan), any other variant returns to the plans' list.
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
                this.viewModel.resetForm();
                this.screenState.setValue(OverviewDestination.INSTANCE);
                break;
            default:
                this.viewModel.resetForm();
                this.screenState.setValue(ListDestination.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
