/*
 * Adapts the graph's ten home openers into a content lambda that composes HomeDestination. Only
 * the deep-link handler, the nav controller and the chapter opener are kept; the other seven are
 * accepted and then dropped. Each invoke casts the entry and the composer before passing them on,
 * so a value of another type fails at that call.
 */
package ei;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The content of the graph's home destination ("home", AppRoute.HOME): its arguments are the
 * content lambda's (animated scope, back stack entry, composer, changed flags). The home screen
 * opens its links through {@code navigateToDeepLink}; an app link that no deep link matches opens
 * its route through {@code navController}.
 */
public final class d_2 implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Receives a view intent; an answer of true means the activity handled the link.
     */
    private final Function1<Object, Object> navigateToDeepLink;
    private final NavController navController;
    private final Function1<Object, Object> openChapter;

    /**
     * The graph hands the home its openers in this order: the top bar's (tj.c_2 kind 1), the
     * themes, calendar and support screens (NavigateAction kinds 19 to 21), the chapter
     * opener (Navigator kind 2), the widgets' settings (RouteNavigator kind 17), the permissions (NavigateAction kind 18) and the message box
     * (NavigateAction kind 23); the home screen opens its links through navigateToDeepLink, an
     * app route through navController and a quick-access chapter through the chapter opener, so it
     * keeps those three.
     */
    @SuppressWarnings("unchecked")
    public d_2(Object openTopBar, Object openThemes, Object openCalendar, Object openChapter, NavController navController,
            Object openSupport, Object openWidgetSettings, Object openPermissions, Object navigateToDeepLink, Object openMessageBox) {
        // Only the Function1 type is checked here, not its argument and result types, so a
        // mismatch there surfaces only when the function is called.
        this.navigateToDeepLink = (Function1<Object, Object>) navigateToDeepLink;
        this.navController = navController;
        this.openChapter = (Function1<Object, Object>) openChapter;
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // The trailing 0 fills HomeDestination's changed-flags parameter, which follows the
        // composer.
        HomeDestinationKt.HomeDestination(navigateToDeepLink, openChapter, navController, (androidx.navigation.NavBackStackEntry) entry, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
