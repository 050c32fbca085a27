/*
 * StringProvider backed by three Kotlin lazies built from ServiceFactory with the arguments 6, 5
 * and 4; each getter reads its own lazy and casts the value to String.
 */
package app.strings;

import app.provider.ServiceFactory;
import kotlin.LazyKt;

import kotlin.Lazy;

public final class LazyStringProvider extends StringProvider {
    // Each value is computed on first access
    public final Lazy firstText$delegate = LazyKt.lazy(new ServiceFactory(6));

    public final Lazy secondText$delegate = LazyKt.lazy(new ServiceFactory(5));

    public final Lazy thirdText$delegate = LazyKt.lazy(new ServiceFactory(4));

    @Override
    public final String getFirstText() {
        // A value from the factory that is not a String fails here with ClassCastException.
        return (String) firstText$delegate.getValue();
    }

    @Override
    public final String getSecondText() {
        return (String) secondText$delegate.getValue();
    }

    @Override
    public final String getThirdText() {
        return (String) thirdText$delegate.getValue();
    }
}
