/*
 * Holds a copy-on-write listener list and a recorder built with this holder.
 */
package replay;

import io.sentry.android.replay.s_2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ReplayListeners {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    public final s_2 recorder = new s_2(1, this);
}
