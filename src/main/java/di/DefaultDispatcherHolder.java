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

    /** The same dispatcher, under the name the graph's worker factories and provide methods call. */
    public static CoroutineDispatcher dispatcher() {
        return provideDispatcher();
    }
}
