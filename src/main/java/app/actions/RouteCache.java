/*
 * Builds one shared composable lambda at class load from RouteComposable(0), under a fixed key and
 * with tracking off.
 */
package app.actions;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class RouteCache {
    public static final ComposableLambda CACHE;

    static {
        RouteComposable composable = new RouteComposable(0);
        CACHE = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1117718088, false, composable);
    }
}
