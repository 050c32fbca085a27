/*
 * Holds a recording config, a GlobalLayoutListener and a ShareAction, together with mutable
 * active, paused and finished flags and the current RRWireframe. All three flags start false and
 * the wireframe starts null; nothing here changes them.
 */
package logcat;

import com.posthog.internal.replay.RRWireframe;

import telemetry.GlobalLayoutListener;

public final class RecordingState {
    public final RecordingConfig config;
    public final GlobalLayoutListener scheduler;
    public final ShareAction listener;
    public boolean active;
    public boolean paused;
    public boolean finished;
    public RRWireframe wireframe;

    public RecordingState(RecordingConfig riskFramework, GlobalLayoutListener seedProvider, ShareAction lifecycleEvents) {
        this.config = riskFramework;
        this.scheduler = seedProvider;
        this.active = false;
        this.paused = false;
        this.finished = false;
        this.wireframe = null;
        this.listener = lifecycleEvents;
    }
}
