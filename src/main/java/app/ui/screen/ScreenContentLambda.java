/*
 * Captures the arguments of a FavoriteListScreenKt.FavoriteHeader call so it can run later as a
 * Kotlin function of a Composer and an int, forwarding every captured value in constructor order.
 */
package app.ui.screen;

import d0.h2_2;

import androidx.compose.runtime.Composer;
import f1.z_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final h2_2 state;
    public final String label;
    public final List items;
    public final boolean selected;
    public final boolean visible;
    public final Function1 onAction;
    public final int flags;

    public ScreenContentLambda(h2_2 state, String label, List items, boolean selected, boolean visible, Function1 onAction, int flags) {
        this.state = state;
        this.label = label;
        this.items = items;
        this.selected = selected;
        this.visible = visible;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 must be a non-null Integer, or the cast or unboxing throws.
        invoke((Composer) p1, (int) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changedRaw) {
        // The incoming changed value is ignored; flags with bit 0 forced on goes to z_2.G instead,
        // e.g. flags 4 becomes 5.
        int changed = z_2.G(flags | 1);
        FavoriteListScreenKt.FavoriteHeader(state, label, items, selected, visible, onAction, $composer, changed);
    }
}
