/*
 * Holds resumption state for MotionDriver.runSnap. It stores the resumed result, marks a
 * resumption by setting the sign bit of label, and calls runSnap again with a null argument and
 * itself.
 */
package app.motion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapContinuation extends ContinuationImpl {
    public final MotionDriver driver;
    public int label;
    public Object value;
    public SnapScope scope;

    public SnapContinuation(MotionDriver motionDriver, ContinuationImpl continuation) {
        super(continuation);
        this.driver = motionDriver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return MotionDriver.runSnap(this.driver, null, this);
    }
}
