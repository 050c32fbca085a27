package ui.window;

import fk.h_2;

public abstract class Sentinels {
    /**
     * Holds one shared value built once at class load from the initializer in Initializers.
     */
    public static final Object sentinel = qc.b_2.t(h_2.NONE, Initializers.sentinelInitializer);
}
