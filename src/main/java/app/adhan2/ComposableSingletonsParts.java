/*
 * Creates composable lambda singletons once, in the class's static initializer, and keeps two of
 * them in static final fields so every reader shares the same instances.
 */
package app.adhan2;

/**
 * The home screen's composable singletons cut out of ComposableSingletons.java (built): the three
 * HomeContentLambda instances, whose bodies stand in no file (nothing reads these fields); this
 * file stays out of the build.
 */
public abstract class ComposableSingletonsParts {
    public static final androidx.compose.runtime.internal.ComposableLambda firstLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda seventhLambda;

    static {
        // composableLambdaInstance takes a key, a tracked flag (false here) and the block. Each
        // call wraps a HomeContentLambda of a different kind: 0, 1 or 2.
        firstLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1886646234, false, new HomeContentLambda(0));
        seventhLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-120879400, false, new HomeContentLambda(1));
        // This instance is built but never stored, so only its constructor's side effects remain.
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1783940557, false, new HomeContentLambda(2));
    }
}
