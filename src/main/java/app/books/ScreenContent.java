/*
 * Defers a call to one of two screen composables so it can run later as a Function2 of composer
 * and flags. The first constructor sets kind 0 and stores the arguments for
 * QuranFavoriteScreenKt.FavoriteScreenContent; the second sets kind 1 and stores those for
 * QuranScreenKt.QuranScreenContent. invoke switches on kind, casts each stored field back to the
 * type its constructor took, and forwards the values with the given composer.
 */
package app.books;

import app.actions.NavigateAction;

import app.quran.QuranScreenKt;
import app.quran.QuranUiState;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * These fields are typed as Object and kotlin.Function so that either constructor can store
     * its own argument types. The casts in invoke depend on kind matching the constructor that
     * ran.
     */
    public final Object state;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.Function titleSlot;
    public final kotlin.Function actionSlot;
    public final kotlin.Function listSlot;
    public final kotlin.Function footerSlot;
    public final kotlin.Function modifierSlot;
    public final String route;
    public final kotlin.Function extraSlot;
    public final int changedFlags;
    public final int kind;
    /**
     * Kind 0 stores arguments that are later passed in constructor order, with onClick placed
     * after the slot functions and before modifierSlot.
     */
    public ScreenContent(final String route, final QuranFavoriteUiState state, final kotlin.jvm.functions.Function2 titleSlot, final kotlin.jvm.functions.Function1 listSlot, final kotlin.jvm.functions.Function1 actionSlot, final kotlin.jvm.functions.Function1 footerSlot, final kotlin.jvm.functions.Function1 extraSlot, final kotlin.jvm.functions.Function0 onClick, final kotlin.jvm.functions.Function1 modifierSlot, final int changedFlags) {
        kind = 0;
        this.route = route;
        this.state = state;
        this.titleSlot = titleSlot;
        this.listSlot = listSlot;
        this.actionSlot = actionSlot;
        this.footerSlot = footerSlot;
        this.extraSlot = extraSlot;
        this.onClick = onClick;
        this.modifierSlot = modifierSlot;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)composer;
                ((Integer)changed).intValue();
                // The changed argument is unboxed but not used. The flags saved at construction,
                // with bit 0x1 set, go through f1.z_2.G, and that result is passed on. For
                // example, stored flags 6 become 7 before the call.
                QuranFavoriteScreenKt.FavoriteScreenContent(this.route, (QuranFavoriteUiState)this.state, (kotlin.jvm.functions.Function2)this.titleSlot, (kotlin.jvm.functions.Function1)this.listSlot, (kotlin.jvm.functions.Function1)this.actionSlot, (kotlin.jvm.functions.Function1)this.footerSlot, (kotlin.jvm.functions.Function1)this.extraSlot, this.onClick, (kotlin.jvm.functions.Function1)this.modifierSlot, composer2, f1.z_2.G(this.changedFlags | 0x1));
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer)composer;
                ((Integer)changed).getClass();
                QuranScreenKt.QuranScreenContent(this.route, (QuranUiState)this.state, (NavigateAction)this.titleSlot, (NavigateAction)this.listSlot, this.onClick, (NavigateAction)this.actionSlot, (NavigateAction)this.footerSlot, (kotlin.jvm.functions.Function4)this.extraSlot, (kotlin.jvm.functions.Function4)this.modifierSlot, composer3, f1.z_2.G(this.changedFlags | 0x1));
                break;
            }
        }
        return fk.z_2.a;
    }
    /**
     * Kind 1 forwards in constructor order with onClick fifth. Changing either callee's parameters
     * means changing its constructor and its switch branch together.
     */
    public ScreenContent(final String route, final QuranUiState state, final NavigateAction titleSlot, final NavigateAction listSlot, final kotlin.jvm.functions.Function0 onClick, final NavigateAction actionSlot, final NavigateAction footerSlot, final kotlin.jvm.functions.Function4 extraSlot, final kotlin.jvm.functions.Function4 modifierSlot, final int changedFlags) {
        kind = 1;
        this.route = route;
        this.state = state;
        this.titleSlot = titleSlot;
        this.listSlot = listSlot;
        this.onClick = onClick;
        this.actionSlot = actionSlot;
        this.footerSlot = footerSlot;
        this.extraSlot = extraSlot;
        this.modifierSlot = modifierSlot;
        this.changedFlags = changedFlags;
    }
}
