/*
 * Lifecycle observer that runs onResume when the owner resumes and onPause when it pauses.
 */
package app.sensors;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleCallbacks implements LifecycleEventObserver {
    public final Function0 onPause;
    public final Function0 onResume;

    public LifecycleCallbacks(Function0 onResume, Function0 onPause) {
        this.onResume = onResume;
        this.onPause = onPause;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Only these two events trigger a call; every other lifecycle event returns without
        // calling either function.
        switch (event) {
            case ON_RESUME:
                this.onResume.invoke();
                return;
            case ON_PAUSE:
                this.onPause.invoke();
                return;
            default:
                return;
        }
    }
}
