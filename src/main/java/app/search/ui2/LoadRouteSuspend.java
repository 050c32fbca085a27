/*
 * Coroutine lambda that packs a Pair state, a book id and a ContentItem into a Triple. invoke
 * builds a fresh copy with arity 5 for each call, stores the values it keeps, and runs
 * invokeSuspend at once. invokeSuspend never suspends.
 */
package app.search.ui2;

public final class LoadRouteSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {

    public kotlin.Pair state;
    public String bookId;
    public ContentItem item;

    public LoadRouteSuspend(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object stateArg, Object second, Object bookIdArg, Object itemArg, Object continuationArg) {
        // Arity 5 counts the four value arguments plus the continuation.
        LoadRouteSuspend copy = new LoadRouteSuspend(5, (kotlin.coroutines.Continuation) continuationArg);
        copy.state = (kotlin.Pair) stateArg;
        copy.bookId = (String) bookIdArg;
        copy.item = (ContentItem) itemArg;
        return copy.invokeSuspend(fk.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.Pair state = this.state;
        String bookId = this.bookId;
        ContentItem item = this.item;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        rb.a_2.e0(result);
        // Triple order is state, bookId, item; consumers read them back by position.
        return new kotlin.Triple(state, bookId, item);
    }
}
