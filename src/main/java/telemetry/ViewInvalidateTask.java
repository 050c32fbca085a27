/*
 * Runnable whose action depends on kind. Kind 0 stops the host only when its l is true. Kind 1
 * calls postInvalidate on each view key of host.d_3 while holding that map's lock. Kind 2 and
 * every other value stop the host unconditionally.
 */
package telemetry;

import android.view.View;

import java.util.Set;

import xe.h1_2;

public final class ViewInvalidateTask implements Runnable {

    public final int kind;
    public final te.h_2 host;

    /**
     * This constructor always sets kind 0, the stop that depends on l.
     */
    public ViewInvalidateTask(te.h_2 host, h1_2 extra, String label) {
        this.kind = 0;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                te.h_2 replay = this.host;
                if (replay.l) {
                    replay.stop();
                    break;
                } else {
                    break;
                }
            case 1:
                te.h_2 viewHost = this.host;
                // Holding d_3's lock keeps the key set from changing during iteration;
                // postInvalidate can be called from any thread.
                synchronized (viewHost.d_3) {
                    for (View view : (Set<View>) viewHost.d_3.keySet()) {
                        view.postInvalidate();
                    }
                }
                break;
            case 2:
                this.host.stop();
                break;
            default:
                this.host.stop();
                break;
        }
    }

    public ViewInvalidateTask(te.h_2 host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
