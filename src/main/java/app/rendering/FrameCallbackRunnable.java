package app.rendering;

import android.view.Choreographer;

// frame callback do Choreographer que executa um runnable
public final class FrameCallbackRunnable implements Choreographer.FrameCallback{

    public final Runnable runnable;

    /**
     * The runnable is not null-checked; a null one fails only when the frame arrives.
     */
    public FrameCallbackRunnable(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(final long frameTimeNanos) {
        // The frame time is ignored; the task runs with no arguments on the Choreographer's
        // thread.
        runnable.run();
    }
}
