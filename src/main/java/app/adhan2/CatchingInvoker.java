package app.adhan2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * $r8$classId 0 and any unknown id just run the operation and return Unit; id 1 returns its result
 * as a List.
 */
public final class CatchingInvoker implements Function0 {
    public final int $r8$classId;
    public final Function0 $operation;

    public CatchingInvoker(int classId, Function0 operation) {
        this.$r8$classId = classId;
        this.$operation = operation;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$operation.invoke();
                return Unit.INSTANCE;
            case 1:
                Function0 operation = this.$operation;
                try {
                    // the call may throw this checked exception without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    return (List) operation.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    // On an unverified peer, the fallback empty list is returned in place of the
                    // list.
                    return kotlin.collections.CollectionsKt.emptyList();
                }
            default:
                this.$operation.invoke();
                return Unit.INSTANCE;
        }
    }
}
