package di;

import il.m0_2;
import il.v_2;

import provider.ProviderFactory;

import ql.d_2;
import ql.e_2;

public abstract class DefaultDispatcherHolder implements ProviderFactory {

    /**
     * Returns the shared dispatcher singleton. The call on it before returning checks it is not
     * null.
     */
    public static v_2 provideDispatcher() {
        e_2 dispatchers = m0_2.a;
        d_2 dispatcher = d_2.c;
        wk.a_2.l(dispatcher);
        return dispatcher;
    }
}
