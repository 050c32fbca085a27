package wf;

import kotlin.ranges.RangesKt;

/**
 * Adapter: {@code wf.p0_2} is the shrinker's merged short name of kotlin.ranges' coerceIn: {@code h}
 * for ints, {@code g} for floats, {@code f} for doubles.
 */
public final class p0_2 {
    private p0_2() {}

    public static int h(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float g(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double f(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
