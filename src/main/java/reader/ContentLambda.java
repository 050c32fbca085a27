/*
 * Wraps a call to the RecentSearches composable as a function of a Composer and an Integer. It
 * captures the modifier, the recent list and the click and close callbacks when built. Both
 * branches of invoke make the identical call, so $r8$classId does not change behaviour.
 */
package reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentLambda implements Function2 {
    public final int $r8$classId;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final Function0 $onClose;
    public final List $recentList;

    public ContentLambda(Modifier composeModifier, List list, Function1 function1, Function0 function0, int i, int i2) {
        this.$r8$classId = i2;
        this.$modifier = composeModifier;
        this.$recentList = list;
        this.$onClick = function1;
        this.$onClose = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The second argument is cast to Integer and then dropped, so a null or
                // non-Integer value throws here.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed flags come from the constant 7, not from the Integer argument.
                int changed = ComposeUtils.updateChangedFlags(7);
                BookChapterComponentsKt.RecentSearches(this.$modifier, this.$recentList, this.$onClick, this.$onClose, composer, changed);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeUtils.updateChangedFlags(7);
                BookChapterComponentsKt.RecentSearches(this.$modifier, this.$recentList, this.$onClick, this.$onClose, composer2, changed2);
                break;
        }
        return unit;
    }
}
