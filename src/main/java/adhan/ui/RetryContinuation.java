/*
 * Holds the state of a suspended AdhanReminderViewModel.retry call. invokeSuspend stores the
 * delivered result, sets the top bit of label and calls retry again with the view model, two nulls
 * and this object.
 */
package adhan.ui;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AdhanReminderViewModel viewModel;

    public RetryContinuation(AdhanReminderViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    // Resumes the suspended call with the given result.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return AdhanReminderViewModel.retry(this.viewModel, null, null, this);
    }
}
