/*
 * Holds resumption state for ScrollHelper.scroll. After recording the resumed result and setting
 * the sign bit of label, it calls scroll again with null, false, null and itself. flag, source and
 * target are extra slots that it carries.
 */
package app.motion;

import kotlin.coroutines.Continuation;

import input.EventSource;
import input.InputEvent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollContinuation extends ContinuationImpl {
    public boolean flag;
    public int label;
    public Object value;
    public EventSource source;
    public InputEvent target;

    public ScrollContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return ScrollHelper.scroll(null, false, null, this);
    }
}
