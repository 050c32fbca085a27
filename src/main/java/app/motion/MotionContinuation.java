/*
 * Holds resumption state for MotionDriver.runWithSpec. After recording the resumed result, it
 * calls that static method again with a null argument and itself. scope and spec are extra slots
 * that it carries.
 */
package app.motion;

import app.paging.PagingSpec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MotionContinuation extends ContinuationImpl {
    public final MotionDriver driver;
    public int label;
    public Object value;
    public MotionScope scope;
    public PagingSpec spec;

    public MotionContinuation(MotionDriver motionDriver, ContinuationImpl continuation) {
        super(continuation);
        this.driver = motionDriver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit of label marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return MotionDriver.runWithSpec(this.driver, null, this);
    }
}
