package ei;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The content of the graph's home destination ("home", AppRoute.HOME): its arguments are the
 * content lambda's (animated scope, back stack entry, composer, changed flags). The home screen
 * opens its links through {@code navigateToDeepLink}; the other callbacks that the graph hands the
 * home destination open screens that are not built yet; an app link that no deep link matches opens
 * its route through {@code navController}.
 */
public final class d_2 implements Function4<Object, Object, Object, Object, Object> {
    private final Function1<Object, Object> navigateToDeepLink;
    private final NavController navController;

    @SuppressWarnings("unchecked")
    public d_2(Object navigateToDeepLink, NavController navController) {
        this.navigateToDeepLink = (Function1<Object, Object>) navigateToDeepLink;
        this.navController = navController;
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        HomeDestinationKt.HomeDestination(navigateToDeepLink, navController, (androidx.navigation.NavBackStackEntry) entry, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
