package ui.window;

import kotlin.LazyThreadSafetyMode;

/**
 * Holds one static value, computed once at class initialization from
 * Initializers.sentinelInitializer.
 */
public abstract class Sentinels {
    public static final Object sentinel = qc.b_2.t(LazyThreadSafetyMode.NONE, Initializers.sentinelInitializer);
}
