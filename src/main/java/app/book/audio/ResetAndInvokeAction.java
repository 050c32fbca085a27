/*
 * Click callback built from a view model, a follow-up action and a Boolean state. The order in
 * invoke is fixed: the state change and the save happen before action, so the action sees the
 * state already false. An exception from the save call stops action from running.
 */
package app.book.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the visibility state to false, calls {@link QuranChapterViewModel#saveTelralorProgress()}
 * and then runs the given action.
 */
public final class ResetAndInvokeAction implements Function0 {
    public final int variant;

    public final QuranChapterViewModel viewModel;

    public final Function0 action;

    public final androidx.compose.runtime.MutableState visibleState;

    public ResetAndInvokeAction(QuranChapterViewModel viewModel, Function0 action, androidx.compose.runtime.MutableState visibleState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.action = action;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        QuranChapterViewModel viewModel = this.viewModel;
        androidx.compose.runtime.MutableState visibleState = this.visibleState;
        Function0 action = this.action;
        // Either variant value runs the same three steps, so the variant chosen at construction
        // does not alter behaviour.
        switch (variant) {
            case 0:
                visibleState.setValue(Boolean.FALSE);
                viewModel.saveTelralorProgress();
                action.invoke();
                break;
            default:
                visibleState.setValue(Boolean.FALSE);
                viewModel.saveTelralorProgress();
                action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
