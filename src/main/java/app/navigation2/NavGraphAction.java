/*
 * A Function3 called with a NavBackStackEntry, a Composer and an Integer of change flags that
 * renders one of two screens. Kind 0 calls ToggleAction.show, and every other kind calls
 * BookReaderScreen. The four function fields are passed through to that call, each cast to the
 * type its branch expects.
 */
package app.navigation2;

import app.actions.NavigateAction;
import app.actions.PairRouteNavigator;
import app.actions.RouteNavigator;

import dynamite.ToggleAction;

import androidx.compose.runtime.Composer;
import f1.t_2;

import kotlin.Function;
import kotlin.Unit;

import navgraph.NavGraphBuilder;

import app.book2.BookReaderScreenKt;

import s2.u0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavBackStackEntry;

public final class NavGraphAction implements Function3 {
    public final int kind;
    public final Function0 screen;
    public final Function route;
    public final Function1 navArgs;
    public final Function navHost;

    /**
     * Callers must pass objects whose runtime types match the casts in the branch for kind. For
     * example, route must be a NavGraphBuilder for kind 0 but a NavigateAction otherwise; a
     * mismatch throws ClassCastException only when c is invoked.
     */
    public NavGraphAction(Function0 screen, Function route, Function1 navArgs, Function navHost, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.route = route;
        this.navArgs = navArgs;
        this.navHost = navHost;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object c(Object entry, Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerArg;
                // When u0_2.H returns true, t_2.e receives a label naming the source location.
                // After the screen call, t_2.d runs only if t_2.c() is true. Both branches return
                // z_2.a.
                if (u0_2.H((Integer) changed, navBackStackEntry, "it")) {
                    t_2.e("ir.obronix.android.feature.list.navigation.mostUsedListGraph.<anonymous> (FavoriteNavigation.kt:82)");
                }
                ToggleAction.show(this.screen, (NavGraphBuilder) this.route, (RouteNavigator) this.navArgs, (PairRouteNavigator) this.navHost, null, composer, 0);
                if (t_2.c()) {
                    t_2.d();
                }
                return z_2.a;
            default:
                NavBackStackEntry readerEntry = (NavBackStackEntry) entry;
                Composer readerComposer = (Composer) composerArg;
                if (u0_2.H((Integer) changed, readerEntry, "it")) {
                    t_2.e("ir.obronix.android.feature.book.reader.bookReaderGraph.<anonymous> (BookReaderNavigation.kt:40)");
                }
                BookReaderScreenKt.BookReaderScreen(this.screen, (NavigateAction) this.route, (RouteNavigator) this.navArgs, (RouteNavigator) this.navHost, null, readerComposer, 0);
                if (t_2.c()) {
                    t_2.d();
                }
                return z_2.a;
        }
    }
}
