package app.navigation2;

import app.actions.NavigateAction;
import app.actions.PairRouteNavigator;
import app.actions.RouteNavigator;

import dynamite.ToggleAction;

import f1.r_2;
import f1.t_2;

import fk.e_2;
import fk.z_2;

import navgraph.NavGraphBuilder;

import app.book2.BookReaderScreenKt;

import s2.u0_2;

import uk.a_2;
import uk.c_2;
import uk.f_2;

import x7.i_2;

/**
 * Composable body for one navigation destination; kind picks the screen, and the casts of the
 * stored fields depend on it.
 */
public final class NavGraphAction implements f_2 {
    public final int kind;
    public final a_2 screen;
    public final e_2 route;
    public final c_2 navArgs;
    public final e_2 navHost;

    public NavGraphAction(a_2 screen, e_2 route, c_2 navArgs, e_2 navHost, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.route = route;
        this.navArgs = navArgs;
        this.navHost = navHost;
    }

    @Override // uk.f_2
    public final Object c(Object entry, Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                i_2 navBackStackEntry = (i_2) entry;
                r_2 composer = (r_2) composerArg;
                // The trace start is written only when u0_2.H says so, and t_2.d closes it only
                // when t_2.c holds, so this start/end pairing must stay around the screen call.
                if (u0_2.H((Integer) changed, navBackStackEntry, "it")) {
                    t_2.e("ir.obronix.android.feature.list.navigation.mostUsedListGraph.<anonymous> (FavoriteNavigation.kt:82)");
                }
                // Kind 0 needs route as NavGraphBuilder, navArgs as RouteNavigator and navHost as
                // PairRouteNavigator, or this cast fails.
                ToggleAction.show(this.screen, (NavGraphBuilder) this.route, (RouteNavigator) this.navArgs, (PairRouteNavigator) this.navHost, null, composer, 0);
                if (t_2.c()) {
                    t_2.d();
                }
                return z_2.a;
            default:
                // Any kind other than 0 shows the book reader, which needs route as NavigateAction
                // and both navArgs and navHost as RouteNavigator.
                i_2 readerEntry = (i_2) entry;
                r_2 readerComposer = (r_2) composerArg;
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
