package ei;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The content of the graph's home destination ("home", AppRoute.HOME): its arguments are the
 * content lambda's (animated scope, back stack entry, composer, changed flags). The home screen
 * opens its links through {@code navigateToDeepLink}; the other callbacks that the graph hands the
 * home destination open screens that are not built yet.
 */
public final class d_2 implements Function4<Object, Object, Object, Object, Object> {
    private final Function1<Object, Object> navigateToDeepLink;

    @SuppressWarnings("unchecked")
    public d_2(Object navigateToDeepLink) {
        this.navigateToDeepLink = (Function1<Object, Object>) navigateToDeepLink;
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        HomeDestinationKt.HomeDestination(navigateToDeepLink, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
