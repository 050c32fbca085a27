package app.adhan2;

/**
 * Holds composable lambdas built once when the class loads. Each int key must stay unique and
 * stable so the composer can match groups across recompositions. Its three HomeContentLambda
 * instances (keys 1886646234, -120879400 and 1783940557) stand in ComposableSingletonsParts.java:
 * their bodies stand in no file.
 */
public abstract class ComposableSingletons {
    public static final int seedA = 0;
    public static final int seedB = 0;
    public static final androidx.compose.runtime.internal.ComposableLambda secondLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda thirdLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda fourthLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda fifthLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda sixthLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda eighthLambda;

    static {
        secondLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1623634749, false, new app.actions.SingletonLambda(1));
        thirdLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-160500647, false, new app.actions.SingletonLambda(2));
        fourthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-614846010, false, new app.actions.SingletonLambda(3));
        fifthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1011783575, false, new LoadingPlaceholderLambda());
        sixthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(965013585, false, new app.actions.SingletonLambda(4));
        eighthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1529768235, false, new app.actions.SingletonLambda(5));
    }
}
