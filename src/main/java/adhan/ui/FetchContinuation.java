/*
 * Holds the state of a suspended AdhanReminderViewModel.fetchAudioDuration call. invokeSuspend
 * stores the delivered result, sets the top bit of label and calls fetchAudioDuration again with
 * the view model, 0 and this object.
 */
package adhan.ui;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AdhanReminderViewModel viewModel;

    public FetchContinuation(AdhanReminderViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    // Resumes the suspended call with the given result.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return AdhanReminderViewModel.fetchAudioDuration(this.viewModel, 0, this);
    }
}
