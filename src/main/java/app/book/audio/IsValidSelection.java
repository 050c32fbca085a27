/*
 * Three-argument suspend lambda that combines a Boolean and a String into one Boolean. invoke
 * builds a new instance per call, stores both values in its fields, and runs invokeSuspend once
 * without suspending, so no state carries over between calls.
 */
package app.book.audio;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Combines an enabled flag and a query: true when the flag is set and the query is not empty.
 */
public final class IsValidSelection extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean isEnabled;

    public String query;

    public IsValidSelection(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean enabled = (Boolean) obj;
        String text = (String) obj2;
        Continuation continuation = (Continuation) obj3;
        IsValidSelection selection = new IsValidSelection(3, continuation);
        selection.isEnabled = enabled;
        selection.query = text;
        return selection.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean enabled = this.isEnabled;
        String text = this.query;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        rb.a_2.e0(obj);
        // When enabled is false the length is not read, so a null query only throws when enabled
        // is true. Examples: (true, "abc") gives true, true with a query of length 0 gives false,
        // and (false, "abc") gives false.
        return Boolean.valueOf(enabled && text.length() > 0);
    }
}
