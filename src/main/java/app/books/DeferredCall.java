/*
 * Defers a single call: invoke passes the stored BookContentAndBookChapter to function and returns
 * fk.z_2.a, so the call can be handed around as a no-argument Function0.
 */
package app.books;

import app.content.BookContentAndBookChapter;

public final class DeferredCall implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 function;
    public final BookContentAndBookChapter argument;
    public final int kind;
    public DeferredCall(kotlin.jvm.functions.Function1 feeOnlyOnSecondPurchaseCondition, BookContentAndBookChapter _bookContentAndBookChapter, int _kind) {
        kind = _kind;
        function = feeOnlyOnSecondPurchaseCondition;
        argument = _bookContentAndBookChapter;
    }
    @Override
    public final Object invoke() {
        // Both branches make the same call, so the value of kind does not change what invoke does.
        switch (kind) {
            case 0: {
                function.invoke(argument);
                break;
            }
            default: {
                function.invoke(argument);
                break;
            }
        }
        return fk.z_2.a;
    }
}
