/*
 * Replays one of two list composables with a stored list, click callback and modifier. The
 * constructor used fixes the kind. The (items, onItemClick, modifier) constructor gives 0, which
 * renders QuickAccessDashboard. The (modifier, items, onItemClick) constructor gives 1, which
 * renders CommonComponents.ImagePager.
 */
package app.adhan2;

import app.ui.components.CommonComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ListItemRenderer implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    public final List items;
    public final Function1 onItemClick;
    public final Modifier modifier;

    public ListItemRenderer(List items, Function1 onItemClick, Modifier modifier, int i) {
        this.kind = 0;
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Both callees take the restart flags and the composer first, then the list, modifier and
        // callback; the second invoke argument is not read.
        switch (i) {
            case 0:
                List list = this.items;
                Function1 function1 = this.onItemClick;
                Modifier composeModifier = this.modifier;
                // changedFlags(1) is passed instead of an incoming mask, so the callee gets the
                // same fixed flag value on every restart.
                HomeScreenKt.QuickAccessDashboard(ComposeUtils.changedFlags(1), composer, list, composeModifier, function1);
                break;
            default:
                Modifier composeModifier2 = this.modifier;
                List list2 = this.items;
                Function1 function12 = this.onItemClick;
                CommonComponents.ImagePager(ComposeUtils.changedFlags(1), composer, list2, composeModifier2, function12);
                break;
        }
        return Unit.INSTANCE;
    }

    public ListItemRenderer(Modifier modifier, List items, Function1 onItemClick, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.items = items;
        this.onItemClick = onItemClick;
    }
}
