package di;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import provider.ProviderFactory;

public abstract class DefaultDispatcherHolder implements ProviderFactory {

    /**
     * Returns the shared dispatcher singleton. The call on it before returning checks it is not
     * null.
     */
    public static CoroutineDispatcher provideDispatcher() {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNull(dispatcher);
        return dispatcher;
    }
}
