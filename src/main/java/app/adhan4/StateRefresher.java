/*
 * A Runnable that writes a fresh Boolean into a MutableState, using the held context. Ids 0 and 2
 * store BaseDecoder.isBatteryOptimizationEnabled; id 1 and any other id store
 * BaseDecoder.isAppOpAllowed.
 */
package app.adhan4;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.platform.BaseDecoder;

public final class StateRefresher implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final Context context;
    public final MutableState state;

    public /* synthetic */ StateRefresher(Context context, MutableState state, int classId) {
        this.$r8$classId = classId;
        this.context = context;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each run reads the value again, so the state is only as current as the last call to run.
        switch (this.$r8$classId) {
            case 0:
                this.state.setValue(Boolean.valueOf(BaseDecoder.isBatteryOptimizationEnabled(this.context)));
                return;
            case 1:
                this.state.setValue(Boolean.valueOf(BaseDecoder.isAppOpAllowed(this.context)));
                return;
            case 2:
                this.state.setValue(Boolean.valueOf(BaseDecoder.isBatteryOptimizationEnabled(this.context)));
                return;
            default:
                this.state.setValue(Boolean.valueOf(BaseDecoder.isAppOpAllowed(this.context)));
                return;
        }
    }
}
