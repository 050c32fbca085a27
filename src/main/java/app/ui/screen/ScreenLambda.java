/*
 * One Function2 that replays one of two captured composable calls, chosen by kind: kind 0 calls
 * FavoriteListScreenKt.FavoriteItem and kind 1 calls j0_2.a. The owner and handler fields are
 * typed Object, and invoke casts them back to the types the matching constructor stored. Both
 * calls take the composer from p1 and ignore p2.
 */
package app.ui.screen;

import app.content.IndexedItem;

import androidx.compose.runtime.Composer;
import f1.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import y0.j0_2;
import y0.y0_2;

public final class ScreenLambda implements Function2 {
    public final int kind;

    public final Object owner;
    public final boolean enabledFlag;
    public final boolean activeFlag;
    public final Object handler;
    public final int level;

    // Constructor for kind 1
    public ScreenLambda(boolean enabled, Modifier modifier, boolean active, y0_2 sheetState, int level) {
        this.kind = 1;
        this.enabledFlag = enabled;
        this.owner = modifier;
        this.activeFlag = active;
        this.handler = sheetState;
        this.level = level;
    }

    // Constructor for kind 0 (FavoriteItem)
    public ScreenLambda(IndexedItem item, boolean enabled, boolean active, Function0 updateAction, int unused, int level) {
        this.kind = 0;
        this.owner = item;
        this.enabledFlag = enabled;
        this.activeFlag = active;
        this.handler = updateAction;
        this.level = level;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Only 0 is matched explicitly; any other kind, including the 1 set by the first
        // constructor, takes the default branch.
        switch (kind) {
            case 0:
                // FavoriteItem case
                IndexedItem item = (IndexedItem) owner;
                boolean enabled = enabledFlag;
                boolean active = activeFlag;
                Function0 updateAction = (Function0) handler;
                Composer $composer = (Composer) p1;
                int i = 1;
                int $changed = z_2.G(i);
                int level = this.level;
                // Here level is passed unchanged as a separate final argument, while the changed
                // value comes from z_2.G(1).
                FavoriteListScreenKt.FavoriteItem(item, enabled, active, updateAction, $composer, $changed, level);
                break;

            default:
                y0_2 sheetState = (y0_2) handler;
                // Unlike kind 0, level is merged into the changed value with bit 0 set, e.g. level
                // 6 becomes 7 before z_2.G.
                j0_2.a(enabledFlag, (Modifier) owner, activeFlag, sheetState, (Composer) p1, z_2.G(this.level | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
