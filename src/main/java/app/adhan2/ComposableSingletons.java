package app.adhan2;

/**
 * Holds composable lambdas built once when the class loads. Each int key must stay unique and
 * stable so the composer can match groups across recompositions.
 */
public abstract class ComposableSingletons {
    public static final int seedA = 0;
    public static final int seedB = 0;
    public static final n1.e_2 firstLambda;
    public static final n1.e_2 secondLambda;
    public static final n1.e_2 thirdLambda;
    public static final n1.e_2 fourthLambda;
    public static final n1.e_2 fifthLambda;
    public static final n1.e_2 sixthLambda;
    public static final n1.e_2 seventhLambda;
    public static final n1.e_2 eighthLambda;

    static {
        firstLambda = new n1.e_2(1886646234, new HomeContentLambda(0), false);
        secondLambda = new n1.e_2(1623634749, new app.actions.SingletonLambda(1), false);
        thirdLambda = new n1.e_2(-160500647, new app.actions.SingletonLambda(2), false);
        fourthLambda = new n1.e_2(-614846010, new app.actions.SingletonLambda(3), false);
        fifthLambda = new n1.e_2(1011783575, new HomeSectionLambda(), false);
        sixthLambda = new n1.e_2(965013585, new app.actions.SingletonLambda(4), false);
        seventhLambda = new n1.e_2(-120879400, new HomeContentLambda(1), false);
        eighthLambda = new n1.e_2(1529768235, new app.actions.SingletonLambda(5), false);
        // This instance is built but never stored, so only its constructor's side effects remain.
        new n1.e_2(1783940557, new HomeContentLambda(2), false);
    }
}
