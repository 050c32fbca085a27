/*
 * Adds handwriting gesture support to the content-committing wrapper. Both gesture calls forward
 * to the current target when one is set, and do nothing useful otherwise.
 */
package app.rendering;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import app.session.InputSession;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import app.text.TextSettingUiState;

public final class HandwritingWrapper extends CommitContentWrapper {


    public HandwritingWrapper(final TextSettingUiState target, final InputSession inputSession) {
        super(target, inputSession);
    }

    @Override
    public final void performHandwritingGesture(final HandwritingGesture handwritingGesture, final Executor executor, final IntConsumer consumer) {
        final TextSettingUiState target = this.target;
        if (target != null) {
            target.performHandwritingGesture(handwritingGesture, executor, consumer);
        }
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        final TextSettingUiState target = this.target;
        if (target != null) {
            return target.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal);
        }
        return false;
    }
}
