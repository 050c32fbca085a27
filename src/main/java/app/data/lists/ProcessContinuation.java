package app.data.lists;

import app.adhan.SettingsFlowMapper;

/**
 * Holds the suspended state of emit; resuming reruns it with this object.
 */
public final class ProcessContinuation extends mk.c_2 {
    public final SettingsFlowMapper owner;
    public Object result;
    public int stateBits;

    public ProcessContinuation(SettingsFlowMapper settingsFlowMapper, kk.c_2 continuation) {
        super(continuation);
        this.owner = settingsFlowMapper;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
