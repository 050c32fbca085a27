package app.books;

import app.actions.NavigateAction;

import app.quran.QuranScreenKt;
import app.quran.QuranUiState;

/**
 * Recomposition lambda that replays one of two screen functions with the arguments it captured.
 */
public final class ScreenContent implements uk.e_2 {
    public final Object state;
    public final uk.a_2 onClick;
    public final fk.e_2 titleSlot;
    public final fk.e_2 actionSlot;
    public final fk.e_2 listSlot;
    public final fk.e_2 footerSlot;
    public final fk.e_2 modifierSlot;
    public final String route;
    public final fk.e_2 extraSlot;
    /**
     * The changed flags recorded at the first call are reused when recomposing.
     */
    public final int changedFlags;
    public final int kind;
    /**
     * Kind 0 replays the favorites screen.
     */
    public ScreenContent(final String route, final QuranFavoriteUiState state, final uk.e_2 titleSlot, final uk.c_2 listSlot, final uk.c_2 actionSlot, final uk.c_2 footerSlot, final uk.c_2 extraSlot, final uk.a_2 onClick, final uk.c_2 modifierSlot, final int changedFlags) {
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
                f1.r_2 composer2 = (f1.r_2)composer;
                ((Integer)changed).intValue();
                // Setting the low bit of the changed flags before passing them on marks the call
                // as a recomposition of the same slot.
                QuranFavoriteScreenKt.FavoriteScreenContent(this.route, (QuranFavoriteUiState)this.state, (uk.e_2)this.titleSlot, (uk.c_2)this.listSlot, (uk.c_2)this.actionSlot, (uk.c_2)this.footerSlot, (uk.c_2)this.extraSlot, this.onClick, (uk.c_2)this.modifierSlot, composer2, f1.z_2.G(this.changedFlags | 0x1));
                break;
            }
            default: {
                f1.r_2 composer3 = (f1.r_2)composer;
                ((Integer)changed).getClass();
                // Slots are cast back to the types given to the kind 1 constructor, so the slot
                // fields must keep the order they were stored in.
                QuranScreenKt.QuranScreenContent(this.route, (QuranUiState)this.state, (NavigateAction)this.titleSlot, (NavigateAction)this.listSlot, this.onClick, (NavigateAction)this.actionSlot, (NavigateAction)this.footerSlot, (uk.g_2)this.extraSlot, (uk.g_2)this.modifierSlot, composer3, f1.z_2.G(this.changedFlags | 0x1));
                break;
            }
        }
        return fk.z_2.a;
    }
    /**
     * Kind 1 replays the Quran screen; its slots are navigation actions and two function slots.
     */
    public ScreenContent(final String route, final QuranUiState state, final NavigateAction titleSlot, final NavigateAction listSlot, final uk.a_2 onClick, final NavigateAction actionSlot, final NavigateAction footerSlot, final uk.g_2 extraSlot, final uk.g_2 modifierSlot, final int changedFlags) {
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
