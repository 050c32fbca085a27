/*
 * Counts down once and then resumes a waiting coroutine with a Boolean, true or false depending on
 * the mode given at construction.
 */
package app.sync;

import android.os.CountDownTimer;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;

public final class BooleanTimer extends CountDownTimer {
    public final CancellableContinuation callback;
    public final int mode;

    public BooleanTimer(long j, CancellableContinuation callback, int i) {
        // The duration is also the tick interval, so ticks carry no work, and nothing runs until
        // start() is called on the timer.
        super(j, j);
        this.mode = i;
        this.callback = callback;
    }

    private final void onTickStart(long j) {
    }

    private final void onTickEnd(long j) {
    }

    // Mode 0 reports true when the timer finishes, any other mode reports false.
    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                Boolean bool = Boolean.TRUE;
                ((Continuation) this.callback).resumeWith(bool);
                return;
            default:
                bool = Boolean.FALSE;
                ((Continuation) this.callback).resumeWith(bool);
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        // Reads the mode but does nothing with it; only onFinish resumes the callback.
        int i = this.mode;
    }
}
