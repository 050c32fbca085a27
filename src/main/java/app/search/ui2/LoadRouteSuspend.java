package app.search.ui2;

/**
 * Suspend lambda that combines three inputs into a triple. The second input is ignored.
 */
public final class LoadRouteSuspend extends mk.i_2 implements uk.h_2 {

    public fk.j_2 state;
    public String bookId;
    public ContentItem item;

    public LoadRouteSuspend(int arity, kk.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object k(Object stateArg, Object second, Object bookIdArg, Object itemArg, Object continuationArg) {
        // A fresh instance is made on every call, so captured fields are never shared between
        // invocations.
        LoadRouteSuspend copy = new LoadRouteSuspend(5, (kk.c_2) continuationArg);
        copy.state = (fk.j_2) stateArg;
        copy.bookId = (String) bookIdArg;
        copy.item = (ContentItem) itemArg;
        return copy.r(fk.z_2.a);
    }

    @Override
    public final Object r(Object result) {
        fk.j_2 state = this.state;
        String bookId = this.bookId;
        ContentItem item = this.item;
        lk.a_2 coroutineSingletons = lk.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any work is done.
        rb.a_2.e0(result);
        return new fk.p_2(state, bookId, item);
    }
}
