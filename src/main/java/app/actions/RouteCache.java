package app.actions;

import n1.e_2;

/**
 * Holds one shared cached entry built once at class load.
 */
public abstract class RouteCache {
    public static final e_2 CACHE;

    static {
        RouteComposable composable = new RouteComposable(0);
        CACHE = new e_2(1117718088, composable, false);
    }
}
