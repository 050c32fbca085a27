/*
 * Re-enters SettingsFlowMapper.i when resumed. invokeSuspend stores the result and sets the sign
 * bit of label, leaving the lower bits unchanged, then passes null and this object to owner.i.
 */
package app.books;

import app.adhan.SettingsFlowMapper;

public final class CoverSuspendImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SettingsFlowMapper owner;
    public Object result;
    public int label;
    public CoverSuspendImpl(final SettingsFlowMapper owner, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.i(null, this);
    }
}
