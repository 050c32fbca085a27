package app.books;

import app.adhan.SettingsFlowMapper;

/**
 * Holds resume state for the owner's suspending call.
 */
public final class CoverSuspendImpl extends mk.c_2 {
    public final SettingsFlowMapper owner;
    public Object result;
    public int label;
    public CoverSuspendImpl(final SettingsFlowMapper owner, final kk.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }
    @Override
    public final Object r(final Object result) {
        this.result = result;
        // Setting the top bit tells the owner this is a resumed call, not a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.i(null, this);
    }
}
