/*
 * Coroutine continuation that saves the resumed result and re-enters
 * AdhanAlarmViewModel.loadAudioMetadata with itself.
 */
package ui.adhan;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadContinuation extends ContinuationImpl {
    public final AdhanAlarmViewModel repository;
    public int label;
    public Object result;

    public DownloadContinuation(AdhanAlarmViewModel adhanAlarmViewModel, ContinuationImpl value) {
        super(value);
        repository = adhanAlarmViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws IOException {
        this.result = $result;
        // The sign bit marks resumption, so loadAudioMetadata reuses this continuation instead of
        // creating another.
        this.label |= Integer.MIN_VALUE;
        return AdhanAlarmViewModel.loadAudioMetadata(this.repository, null, null, null, this);
    }
}
