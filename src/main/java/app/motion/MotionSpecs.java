package app.motion;

import lambdas.IndexedLambda;

import runtime.LocalValue;

/**
 * Static defaults: a LocalValue wrapping IndexedLambda(5), and a FlingEasing of kind 1, which uses
 * fixed-fraction positioning.
 */
public abstract class MotionSpecs {
    public static final LocalValue defaultSpring;
    public static final FlingEasing defaultEasingSpec;

    static {
        defaultSpring = new LocalValue(new IndexedLambda(5));
        defaultEasingSpec = new FlingEasing(1);
    }
}
