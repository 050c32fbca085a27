/*
 * Adapts a Choreographer to the Executor interface. Each submitted runnable is wrapped in a frame
 * callback, so it runs when the next frame is dispatched rather than at submission time.
 */
package app.rendering;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {

    public final Choreographer choreographer;

    public ChoreographerExecutor(final Choreographer choreographer) {
        this.choreographer = choreographer;
    }


    @Override
    public final void execute(final Runnable runnable) {
        // A new wrapper is posted on every call, so submitting the same runnable twice runs it
        // twice.
        FrameCallbackRunnable result = new FrameCallbackRunnable(runnable);

        choreographer.postFrameCallback(result);
    }
}
